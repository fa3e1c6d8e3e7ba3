package app.tasks;

import static app.tasks.ObjectGroup.SHORTCUT_GROUP;
import static app.tasks.ObjectGroup.WALK_GROUP;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

// The spots where a trail ends and the player searches, with the trails that lead to each
@Getter
public enum HerbiboarTrail {
    A_MUSHROOM(WALK_GROUP, new WorldPoint(3670, 3889, 0),
            new TrailToSpot(5742, 1, 31318), new TrailToSpot(5743, 1, 31321)),
    A_PATCH(WALK_GROUP, new WorldPoint(3672, 3890, 0),
            new TrailToSpot(5738, 2, 31306)),
    B_SEAWEED(SHORTCUT_GROUP, new WorldPoint(3728, 3893, 0),
            new TrailToSpot(5741, 2, 31315), new TrailToSpot(5742, 2, 31318), new TrailToSpot(5769, 1, 31336), new TrailToSpot(5770, 1, 31339)),
    C_MUSHROOM(WALK_GROUP, new WorldPoint(3697, 3875, 0),
            new TrailToSpot(5737, 2, 31303)),
    C_PATCH(WALK_GROUP, new WorldPoint(3699, 3875, 0),
            new TrailToSpot(5740, 1, 31312), new TrailToSpot(5741, 1, 31315)),
    D_PATCH(WALK_GROUP, new WorldPoint(3708, 3876, 0),
            new TrailToSpot(5746, 1, 31330), new TrailToSpot(5768, 1, 31333)),
    D_SEAWEED(WALK_GROUP, new WorldPoint(3710, 3877, 0),
            new TrailToSpot(5740, 2, 31312), new TrailToSpot(5770, 2, 31339)),
    E_MUSHROOM(WALK_GROUP, new WorldPoint(3668, 3865, 0),
            new TrailToSpot(5771, 1, 31342), new TrailToSpot(5772, 1, 31345)),
    E_PATCH(WALK_GROUP, new WorldPoint(3667, 3862, 0),
            new TrailToSpot(5743, 2, 31321)),
    F_MUSHROOM(WALK_GROUP, new WorldPoint(3681, 3860, 0),
            new TrailToSpot(5744, 1, 31324), new TrailToSpot(5745, 1, 31327), new TrailToSpot(5771, 2, 31342)),
    F_PATCH(WALK_GROUP, new WorldPoint(3681, 3859, 0),
            new TrailToSpot(5739, 2, 31309)),
    G_MUSHROOM(WALK_GROUP, new WorldPoint(3694, 3847, 0),
            new TrailToSpot(5768, 2, 31333), new TrailToSpot(5775, 1, 31354)),
    G_PATCH(WALK_GROUP, new WorldPoint(3698, 3847, 0),
            new TrailToSpot(5745, 2, 31327)),
    H_SEAWEED_EAST(WALK_GROUP, new WorldPoint(3715, 3851, 0),
            new TrailToSpot(5776, 1, 31357), new TrailToSpot(5777, 1, 31360)),
    H_SEAWEED_WEST(WALK_GROUP, new WorldPoint(3713, 3850, 0),
            new TrailToSpot(5746, 2, 31330), new TrailToSpot(5747, 1, 31363)),
    I_MUSHROOM(WALK_GROUP, new WorldPoint(3680, 3838, 0),
            new TrailToSpot(5773, 1, 31348), new TrailToSpot(5774, 1, 31351)),
    I_PATCH(WALK_GROUP, new WorldPoint(3680, 3836, 0),
            new TrailToSpot(5744, 2, 31324), new TrailToSpot(5772, 2, 31345)),
    J_PATCH(WALK_GROUP, new WorldPoint(3713, 3840, 0),
            new TrailToSpot(5776, 2, 31357), new TrailToSpot(5750, 1, 31372)),
    K_PATCH(WALK_GROUP, new WorldPoint(3706, 3811, 0),
            new TrailToSpot(5773, 2, 31348), new TrailToSpot(5748, 1, 31366), new TrailToSpot(5749, 1, 31369));

    // The footprints of all spots' trails, and the spots' points, gathered once for the object spawn events
    private static final Set<Integer> footprintIds = Arrays.stream(values()).flatMap(trail -> trail.trailSpots.stream())
            .flatMap(spot -> spot.getFootprints().stream()).collect(Collectors.toSet());
    private static final Set<WorldPoint> trailPoints = Arrays.stream(values()).map(trail -> trail.point)
            .collect(Collectors.toSet());

    private final ObjectGroup group;
    private final WorldPoint point;
    private final List<TrailToSpot> trailSpots;

    HerbiboarTrail(ObjectGroup group, WorldPoint point, TrailToSpot... trailSpots) {
        this.group = group;
        this.point = point;
        this.trailSpots = List.of(trailSpots);
    }

    // A footprint of any spot's trails
    public static boolean isTrailObject(int id) {
        return footprintIds.contains(id);
    }

    public static boolean isTrailLocation(WorldPoint point) {
        return trailPoints.contains(point);
    }
}

package app.tasks;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

// The trails by varbit: the spot that value 1 leads to, then the spot that value 2 leads to (null for a start location)
public enum TrapLocation {
    TRAIL_5737(5737, null, HerbiboarTrail.C_MUSHROOM),
    TRAIL_5738(5738, null, HerbiboarTrail.A_PATCH),
    TRAIL_5739(5739, null, HerbiboarTrail.F_PATCH),
    TRAIL_5740(5740, HerbiboarTrail.C_PATCH, HerbiboarTrail.D_SEAWEED),
    TRAIL_5741(5741, HerbiboarTrail.C_PATCH, HerbiboarTrail.B_SEAWEED),
    TRAIL_5742(5742, HerbiboarTrail.A_MUSHROOM, HerbiboarTrail.B_SEAWEED),
    TRAIL_5743(5743, HerbiboarTrail.A_MUSHROOM, HerbiboarTrail.E_PATCH),
    TRAIL_5744(5744, HerbiboarTrail.F_MUSHROOM, HerbiboarTrail.I_PATCH),
    TRAIL_5745(5745, HerbiboarTrail.F_MUSHROOM, HerbiboarTrail.G_PATCH),
    TRAIL_5746(5746, HerbiboarTrail.D_PATCH, HerbiboarTrail.H_SEAWEED_WEST),
    TRAIL_5747(5747, HerbiboarTrail.H_SEAWEED_WEST, null),
    TRAIL_5748(5748, HerbiboarTrail.K_PATCH, null),
    TRAIL_5749(5749, HerbiboarTrail.K_PATCH, null),
    TRAIL_5750(5750, HerbiboarTrail.J_PATCH, null),
    TRAIL_5768(5768, HerbiboarTrail.D_PATCH, HerbiboarTrail.G_MUSHROOM),
    TRAIL_5769(5769, HerbiboarTrail.B_SEAWEED, null),
    TRAIL_5770(5770, HerbiboarTrail.B_SEAWEED, HerbiboarTrail.D_SEAWEED),
    TRAIL_5771(5771, HerbiboarTrail.E_MUSHROOM, HerbiboarTrail.F_MUSHROOM),
    TRAIL_5772(5772, HerbiboarTrail.E_MUSHROOM, HerbiboarTrail.I_PATCH),
    TRAIL_5773(5773, HerbiboarTrail.I_MUSHROOM, HerbiboarTrail.K_PATCH),
    TRAIL_5774(5774, HerbiboarTrail.I_MUSHROOM, null),
    TRAIL_5775(5775, HerbiboarTrail.G_MUSHROOM, null),
    TRAIL_5776(5776, HerbiboarTrail.H_SEAWEED_EAST, HerbiboarTrail.J_PATCH),
    TRAIL_5777(5777, HerbiboarTrail.H_SEAWEED_EAST, null);

    @Getter
    private final int varbit;
    @Getter
    private final WorldPoint[] points;
    @Setter
    private int varbitValue;

    TrapLocation(int varbit, HerbiboarTrail first, HerbiboarTrail second) {
        this.varbit = varbit;
        this.points = new WorldPoint[] {pointOf(first), pointOf(second)};
    }

    private static WorldPoint pointOf(HerbiboarTrail trail) {
        return trail == null ? null : trail.getPoint();
    }
}

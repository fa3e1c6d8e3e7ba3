package app.tasks;

import net.runelite.api.coords.WorldPoint;

// The start locations of a hunt
public enum ActionHandler {
    MIDDLE(new WorldPoint(3686, 3870, 0)),
    LEPRECHAUN(new WorldPoint(3705, 3830, 0)),
    CAMP_ENTRANCE(new WorldPoint(3704, 3810, 0)),
    GHOST_MUSHROOM(new WorldPoint(3695, 3800, 0)),
    DRIFTWOOD(new WorldPoint(3751, 3850, 0));

    private final WorldPoint point;

    ActionHandler(WorldPoint point) {
        this.point = point;
    }

    public static ActionHandler fromPoint(WorldPoint point) {
        for (ActionHandler handler : values()) {
            if (handler.point.equals(point)) {
                return handler;
            }
        }
        return null;
    }
}

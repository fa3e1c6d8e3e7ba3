// Stand-in for the game client's API: the objects on the tiles around the player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Locatable;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjects {
    public static List<TileObject> getAll() {
        return List.copyOf(Client.current().getObjects());
    }

    /** The nearest to the player that the filter takes, or null. */
    public static TileObject getNearest(Predicate<TileObject> filter) {
        return getNearest(Players.getLocal(), filter);
    }

    /** The nearest to the point that the filter takes, or null. */
    public static TileObject getNearest(WorldPoint point, Predicate<TileObject> filter) {
        return getNearest((Locatable) point, filter);
    }

    public static TileObject getFirstAt(WorldPoint point, Predicate<TileObject> filter) {
        return getAll().stream().filter(object -> object.getWorldLocation().equals(point) && filter.test(object))
                .findFirst().orElse(null);
    }

    private static TileObject getNearest(Locatable to, Predicate<TileObject> filter) {
        return getAll().stream().filter(filter).min(Comparator.comparingInt(object -> object.distanceTo(to))).orElse(null);
    }
}

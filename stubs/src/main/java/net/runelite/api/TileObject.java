// Stand-in for the game client's API: an object on a tile.
package net.runelite.api;

import java.util.List;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

@Getter
public class TileObject extends Interactable implements Locatable {
    private final int id;
    private final WorldPoint worldLocation;

    public TileObject(int id, String name, List<String> actions, WorldPoint worldLocation) {
        super(name, actions);
        this.id = id;
        this.worldLocation = worldLocation;
    }

    public int distanceTo(Locatable other) {
        return worldLocation.distanceTo(other);
    }
}

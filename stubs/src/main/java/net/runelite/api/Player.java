// Stand-in for the game client's API: the local player.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Player implements Locatable {
    private WorldPoint worldLocation = new WorldPoint(0, 0, 0);

    public int distanceTo(WorldPoint point) {
        return worldLocation.distanceTo(point);
    }
}

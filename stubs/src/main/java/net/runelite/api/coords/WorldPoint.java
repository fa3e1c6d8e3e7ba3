// Stand-in for the game client's API: a point of the world.
package net.runelite.api.coords;

import lombok.Value;

import net.runelite.api.Client;
import net.runelite.api.Locatable;

@Value
public class WorldPoint implements Locatable {
    int x;
    int y;
    int plane;

    public static WorldPoint fromScene(Client client, int sceneX, int sceneY, int plane) {
        return new WorldPoint(client.getBaseX() + sceneX, client.getBaseY() + sceneY, plane);
    }

    @Override
    public WorldPoint getWorldLocation() {
        return this;
    }

    /** Tiles between the two: the larger of the two axis gaps. */
    public int distanceTo(Locatable other) {
        WorldPoint point = other.getWorldLocation();
        return Math.max(Math.abs(x - point.x), Math.abs(y - point.y));
    }

    @Override
    public String toString() {
        return x + "," + y + "," + plane;
    }
}

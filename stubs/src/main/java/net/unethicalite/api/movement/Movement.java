// Stand-in for the game client's API: the player's movement.
package net.unethicalite.api.movement;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Movement {
    /**
     * This only sets the destination and finds no path, whereas the library's walkTo plans a route
     * across the map.
     */
    public static void walkTo(WorldPoint point) {
        setDestination(point);
    }

    public static void setDestination(WorldPoint point) {
        Client.current().setDestination(point);
        Client.current().act("walk " + point);
    }

    /** A destination not reached yet. */
    public static boolean isWalking() {
        WorldPoint destination = Client.current().getDestination();
        return destination != null && !destination.equals(Players.getLocal().getWorldLocation());
    }

    public static boolean shouldWalk() {
        return !isWalking();
    }

    public static int getRunEnergy() {
        return Client.current().getRunEnergy();
    }

    public static boolean isStaminaBoosted() {
        return Client.current().isStaminaBoosted();
    }
}

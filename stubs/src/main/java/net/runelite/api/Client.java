// Stand-in for the game client's API: the one client, holding the game state that the plugin reads and changes.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
public class Client {
    private static Client current;

    private GameState gameState = GameState.LOGGED_IN;
    private final Player localPlayer = new Player();
    private final Map<Integer, Integer> varbits = new HashMap<>();
    private final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
    private final List<TileObject> objects = new ArrayList<>();
    private final List<NPC> npcs = new ArrayList<>();
    private final List<Item> inventory = new ArrayList<>();
    private final List<Item> bank = new ArrayList<>();
    private final List<String> acts = new ArrayList<>();
    private boolean bankOpen;
    private WorldPoint destination;
    private int runEnergy = 100;
    private boolean staminaBoosted;

    public Client() {
        current = this;
    }

    public static Client current() {
        return current;
    }

    /** Prints and records one act of the plugin in the game. */
    public void act(String text) {
        acts.add(text);
        System.out.println(text);
    }

    /** The region the player stands in. */
    public int[] getMapRegions() {
        WorldPoint at = localPlayer.getWorldLocation();
        return new int[] {(at.getX() >> 6) << 8 | (at.getY() >> 6)};
    }

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }

    public int getPlane() {
        return localPlayer.getWorldLocation().getPlane();
    }

    /** The scene's corner: the corner of the region the player stands in. */
    public int getBaseX() {
        return localPlayer.getWorldLocation().getX() >> 6 << 6;
    }

    public int getBaseY() {
        return localPlayer.getWorldLocation().getY() >> 6 << 6;
    }

    /** The player steps one tile toward the destination, diagonals allowed. */
    public void step() {
        WorldPoint at = localPlayer.getWorldLocation();
        if (destination != null) {
            localPlayer.setWorldLocation(new WorldPoint(at.getX() + Integer.signum(destination.getX() - at.getX()),
                    at.getY() + Integer.signum(destination.getY() - at.getY()), at.getPlane()));
        }
    }
}

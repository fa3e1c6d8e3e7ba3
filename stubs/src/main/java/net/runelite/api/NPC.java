// Stand-in for the game client's API: a non-player character.
package net.runelite.api;

import java.util.List;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;

@Getter
public class NPC extends Interactable implements Locatable {
    private final WorldPoint worldLocation;
    /**
     * Position and animation are fixed when the object is built, whereas RuneLite's NPC is an
     * interface whose position and animation change as the character moves and acts.
     */
    private final int animation;

    public NPC(String name, List<String> actions, WorldPoint worldLocation, int animation) {
        super(name, actions);
        this.worldLocation = worldLocation;
        this.animation = animation;
    }
}

// Stand-in for the game client's API: the non-player characters around the player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.NPC;

public class NPCs {
    /** The nearest to the player that the filter takes, or null. */
    public static NPC getNearest(Predicate<NPC> filter) {
        return Client.current().getNpcs().stream().filter(filter)
                .min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}

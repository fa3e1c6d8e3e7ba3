// Stand-in for the game client's API: the player's skills.
package net.unethicalite.api.game;

import net.runelite.api.Client;
import net.runelite.api.Skill;

public class Skills {
    public static int getBoostedLevel(Skill skill) {
        return Client.current().getBoostedLevels().getOrDefault(skill, 1);
    }
}

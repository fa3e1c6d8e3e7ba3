// Stand-in for the game client's API: the game's variables.
package net.unethicalite.api.game;

import net.runelite.api.Client;

public class Vars {
    public static int getBit(int varbit) {
        return Client.current().getVarbitValue(varbit);
    }
}

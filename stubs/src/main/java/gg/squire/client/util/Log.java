// Stand-in for the game client's API: the client's log, printed as the plugin's acts.
package gg.squire.client.util;

import net.runelite.api.Client;

public class Log {
    public static void info(String text) {
        Client.current().act("log " + text);
    }

    public static void debug(String text) {
        Client.current().act("debug " + text);
    }
}

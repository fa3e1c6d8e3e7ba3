// Stand-in for the game client's API: time helpers.
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time {
    /** The duration as HH:MM:SS. */
    public static String format(Duration duration) {
        return String.format("%02d:%02d:%02d", duration.toHours(), duration.toMinutesPart(), duration.toSecondsPart());
    }
}

// Stand-in for the game client's API: one task of a plugin's task loop; run() returns true when it took the tick.
package gg.squire.client.plugins.fw;

public abstract class Task {
    TaskManager manager;

    public abstract boolean run();

    /** Idles the task loop for the given ticks. */
    protected void sleep(int ticks) {
        manager.idle(ticks);
    }
}

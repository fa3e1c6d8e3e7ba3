// Stand-in for the game client's API: the client thread, which runs what it is handed at the next tick.
package net.runelite.client.callback;

import java.util.ArrayList;
import java.util.List;

public class ClientThread {
    private final List<Runnable> pending = new ArrayList<>();

    public void invokeLater(Runnable runnable) {
        pending.add(runnable);
    }

    public void runPending() {
        List<Runnable> now = new ArrayList<>(pending);
        pending.clear();
        now.forEach(Runnable::run);
    }
}

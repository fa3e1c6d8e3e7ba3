// Stand-in for the game client's API: a plugin that runs its tasks in the client's task loop.
package gg.squire.client.plugins;

import com.google.inject.Injector;

import gg.squire.client.SquireClient;
import gg.squire.client.plugins.fw.TaskManager;

import javax.inject.Inject;

import lombok.Getter;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Getter
    private final TaskManager manager = new TaskManager();
    @Inject
    private Injector injector;
    @Inject
    private SquireClient squireClient;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp() {
        manager.start(injector, tasks());
        onStart();
    }

    @Override
    public void shutDown() {
        onStop();
    }

    /** The client stops the plugin. */
    public void forceStop() {
        squireClient.stop();
    }

    public boolean isPaintDisabled() {
        return false;
    }
}

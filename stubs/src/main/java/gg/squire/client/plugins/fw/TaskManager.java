// Stand-in for the game client's API: the task loop, which runs the tasks by priority until one takes the tick.
package gg.squire.client.plugins.fw;

import com.google.inject.Injector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

import net.runelite.api.Client;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    @Getter
    private String currentTask;
    private int idle;

    public void start(Injector injector, Class<?>[] classes) {
        tasks.clear();
        for (Class<?> type : classes) {
            Task task = (Task) injector.getInstance(type);
            task.manager = this;
            tasks.add(task);
        }
        tasks.sort(Comparator.comparingInt((Task task) -> task.getClass().getAnnotation(TaskDesc.class).priority()).reversed());
        currentTask = null;
        idle = 0;
    }

    void idle(int ticks) {
        idle = ticks;
    }

    public void tick() {
        if (idle > 0) {
            idle--;
            return;
        }
        for (Task task : tasks) {
            String name = task.getClass().getAnnotation(TaskDesc.class).name();
            try {
                if (task.run()) {
                    currentTask = name;
                    return;
                }
            } catch (RuntimeException e) {
                Client.current().act("error in " + name + ": " + e);
                return;
            }
        }
        currentTask = null;
    }
}

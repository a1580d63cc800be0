// Stand-in for a Minecraft server: its scheduler queues tasks, and each tick runs the queued ones in
// order on the calling thread.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandInServer implements Server, BukkitScheduler {

    private record Task(Runnable runnable) implements BukkitTask {
    }

    private final List<Task> queue = new ArrayList<>();

    @Override
    public BukkitScheduler getScheduler()
    {
        return this;
    }

    @Override
    public List<BukkitTask> getPendingTasks()
    {
        return new ArrayList<>(queue);
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable runnable)
    {
        var task = new Task(runnable);
        queue.add(task);
        return task;
    }

    // Tasks queued while the tick runs wait for the next one.
    public void tick()
    {
        var tasks = new ArrayList<>(queue);
        queue.clear();
        for (var task : tasks) task.runnable().run();
    }
}

// Stand-in for the server's API.
package org.bukkit.scheduler;

import java.util.List;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    List<BukkitTask> getPendingTasks();

    BukkitTask runTask(Plugin plugin, Runnable task);
}

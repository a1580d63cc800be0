// Stand-in for the server's API: hands itself to the plug-in's server to run on its next tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public BukkitTask runTask(Plugin plugin)
    {
        // No already-scheduled check; Bukkit throws on a second call.
        return plugin.getServer().getScheduler().runTask(plugin, this);
    }
}

// Stand-in for the server's API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    BukkitScheduler getScheduler();
}

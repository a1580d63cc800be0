// Stand-in for the server's API: a plug-in's main class, run on the server Bukkit holds.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Built freely here; a real JavaPlugin needs the server's plug-in class loader.
 */
public abstract class JavaPlugin implements Plugin {

    @Override
    public final Server getServer()
    {
        return Bukkit.getServer();
    }

    public void onEnable()
    {
    }
}

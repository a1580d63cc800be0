/*
 * Plugin entry point that publishes itself and a packet counter through static getters, then
 * registers the placeholder expansion.
 */
package ru.privotec.advanceddebugplaceholders;

import org.bukkit.plugin.java.JavaPlugin;

public final class ADPStartup extends JavaPlugin {

    private static ADPStartup singleton;
    private static PacketsCounter packetsCounter;

    public static ADPStartup getSingleton()
    {
        return singleton;
    }

    public static PacketsCounter getPacketsCounter()
    {
        return packetsCounter;
    }

    @Override
    public void onEnable() {
        singleton = this;

        // This must come after the singleton assignment, because the counter's constructor passes
        // getSingleton() as the owner of its packet listener.
        packetsCounter = new PacketsCounter();

        new PlaceholdersExpansions().register();
    }
}

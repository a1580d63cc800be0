// Stand-in for the server's API: holds the one running server.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    public static Server getServer()
    {
        return server;
    }

    public static void setServer(Server server)
    {
        // Replaces any server; Bukkit throws once one is set.
        Bukkit.server = server;
    }
}

package ru.privotec.advanceddebugplaceholders;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Does the server's part: loads the plug-in, hands on INCOMING client and OUTGOING server packets,
 * and prints TEXT with its placeholders filled before and after one server tick.
 */
public class Example {

    public static void main(String[] args) throws Exception
    {
        var server = new StandInServer();
        Bukkit.setServer(server);
        enable();

        // args[0] and args[1] are how many client and server chat packets to hand on.
        for (int i = 0; i < Integer.parseInt(args[0]); i++) ProtocolLibrary.handOn(PacketType.CLIENT_CHAT);
        for (int i = 0; i < Integer.parseInt(args[1]); i++) ProtocolLibrary.handOn(PacketType.SERVER_CHAT);

        System.out.println(PlaceholderAPI.setPlaceholders(null, args[2]));
        // Runs the tasks the packets queued, so the second print shows counts that wait for the
        // tick.
        server.tick();
        System.out.println(PlaceholderAPI.setPlaceholders(null, args[2]));
    }

    // As a server does: creates the main class that plugin.yml names and enables it.
    static void enable() throws Exception
    {
        try (var pluginYml = Example.class.getResourceAsStream("/plugin.yml"))
        {
            // Takes the first line that starts with "main:" and throws if there is none; "main:
            // a.B" gives "a.B".
            var main = new String(pluginYml.readAllBytes()).lines()
                    .filter(line -> line.startsWith("main:")).findFirst().orElseThrow().substring(5).trim();
            ((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
        }
    }
}

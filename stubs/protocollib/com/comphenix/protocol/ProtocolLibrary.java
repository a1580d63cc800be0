// Stand-in for ProtocolLib at run time: one protocol manager, which keeps its listeners and hands
// each packet to those built with its type.
package com.comphenix.protocol;

import java.util.ArrayList;
import java.util.List;

import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;

public class ProtocolLibrary {

    private static final List<PacketListener> listeners = new ArrayList<>();

    private static final ProtocolManager manager = listeners::add;

    public static ProtocolManager getProtocolManager()
    {
        return manager;
    }

    // The server's part: a client's packet is received, a server's packet is sent.
    public static void handOn(PacketType type)
    {
        for (var listener : listeners)
        {
            if (!((PacketAdapter) listener).types.contains(type)) continue;
            if (type.isClient()) listener.onPacketReceiving(new PacketEvent(type));
            else listener.onPacketSending(new PacketEvent(type));
        }
    }
}

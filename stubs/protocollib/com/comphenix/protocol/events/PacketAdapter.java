// Stand-in for ProtocolLib at run time: a listener that keeps the packet types it was built with.
package com.comphenix.protocol.events;

import java.util.HashSet;
import java.util.Set;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {

    public final Set<PacketType> types = new HashSet<>();

    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, Iterable<? extends PacketType> types)
    {
        types.forEach(this.types::add);
    }

    @Override
    public void onPacketSending(PacketEvent event)
    {
    }

    @Override
    public void onPacketReceiving(PacketEvent event)
    {
    }
}

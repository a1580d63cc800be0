// Stand-in for ProtocolLib at run time: one packet of a type, handed to a listener.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

public class PacketEvent {

    private final PacketType packetType;

    public PacketEvent(PacketType packetType)
    {
        this.packetType = packetType;
    }

    public PacketType getPacketType()
    {
        return packetType;
    }
}

// Stand-in for ProtocolLib at run time: a few packet types, each sent by the client or by the
// server, and one of each kind that the running server does not support.
package com.comphenix.protocol;

import java.util.List;

public class PacketType {

    public static final PacketType CLIENT_CHAT = new PacketType(true, true);
    public static final PacketType CLIENT_RETIRED = new PacketType(true, false);
    public static final PacketType SERVER_CHAT = new PacketType(false, true);
    public static final PacketType SERVER_RETIRED = new PacketType(false, false);

    private final boolean client;
    private final boolean supported;

    private PacketType(boolean client, boolean supported)
    {
        this.client = client;
        this.supported = supported;
    }

    public static Iterable<PacketType> values()
    {
        return List.of(CLIENT_CHAT, CLIENT_RETIRED, SERVER_CHAT, SERVER_RETIRED);
    }

    public boolean isSupported()
    {
        return supported;
    }

    public boolean isClient()
    {
        return client;
    }
}

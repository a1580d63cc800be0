// Stand-in for ProtocolLib at run time.
package com.comphenix.protocol.events;

public enum ListenerPriority {
    NORMAL
}

package ru.privotec.advanceddebugplaceholders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.event.HandlerList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The plug-in keeps static state, as on a real server: it is enabled once, and each test compares
// counts before and after.
class PlaceholdersTest {

    /**
     * One shared server, because Bukkit holds a single server and the plug-in is enabled only
     * once.
     */
    static final StandInServer server = new StandInServer();

    @BeforeAll
    static void enable() throws Exception
    {
        // Must come before enabling, since JavaPlugin.getServer reads the server from Bukkit.
        Bukkit.setServer(server);
        Example.enable();
    }

    static long value(String params)
    {
        // An unfilled placeholder stays as its "%...%" text, so parseLong throws and the test
        // fails instead of comparing text.
        return Long.parseLong(PlaceholderAPI.setPlaceholders(null, "%advanceddebug_" + params + "%"));
    }

    static void handOn(PacketType type, int count)
    {
        for (int i = 0; i < count; i++) ProtocolLibrary.handOn(type);
    }

    @Test
    void packetsOfUnsupportedTypesAreNotCounted()
    {
        // Drains tasks left by earlier tests so that pendingtasks starts at 0.
        server.tick();
        long incoming = value("packets_incoming_total"), outgoing = value("packets_outgoing_total");
        handOn(PacketType.CLIENT_RETIRED, 2);
        handOn(PacketType.SERVER_RETIRED, 2);
        assertEquals(incoming, value("packets_incoming_total"));
        assertEquals(outgoing, value("packets_outgoing_total"));
        assertEquals(0, value("pendingtasks"));
    }

    @Test
    void totalsCountAtOnceAndPerSecondCountsWaitForTheTick()
    {
        // Ticking first brings the per-second counts up to date before the baselines are read.
        server.tick();
        long incoming = value("packets_incoming"), outgoing = value("packets_outgoing");
        long incomingTotal = value("packets_incoming_total"), outgoingTotal = value("packets_outgoing_total");
        handOn(PacketType.CLIENT_CHAT, 5);
        handOn(PacketType.SERVER_CHAT, 3);

        assertEquals(incomingTotal + 5, value("packets_incoming_total"));
        assertEquals(outgoingTotal + 3, value("packets_outgoing_total"));
        assertEquals(incomingTotal + outgoingTotal + 8, value("packets_all_total"));
        assertEquals(incoming, value("packets_incoming"));
        assertEquals(outgoing, value("packets_outgoing"));
        assertEquals(incoming + outgoing, value("packets_all"));
        // 5 + 3 packets give 8 queued tasks, one for each counted packet.
        assertEquals(8, value("pendingtasks"));

        server.tick();
        assertEquals(0, value("pendingtasks"));
    }

    @Test
    void perSecondCountsKeepTheLastSecondOnly() throws InterruptedException
    {
        // Waiting past one second drops packets from earlier tests, so after the tick the counts
        // are exactly 5 and 3.
        Thread.sleep(1100);
        long incomingTotal = value("packets_incoming_total"), outgoingTotal = value("packets_outgoing_total");
        handOn(PacketType.CLIENT_CHAT, 5);
        handOn(PacketType.SERVER_CHAT, 3);
        server.tick();
        assertEquals(5, value("packets_incoming"));
        assertEquals(3, value("packets_outgoing"));

        // This second wait drops the first 5 and 3, leaving 1 and 1, while the totals keep all of
        // them: 5 + 1 and 3 + 1.
        Thread.sleep(1100);
        handOn(PacketType.CLIENT_CHAT, 1);
        handOn(PacketType.SERVER_CHAT, 1);
        server.tick();
        assertEquals(1, value("packets_incoming"));
        assertEquals(1, value("packets_outgoing"));
        assertEquals(2, value("packets_all"));
        assertEquals(incomingTotal + outgoingTotal + 10, value("packets_all_total"));
        assertEquals(incomingTotal + 6, value("packets_incoming_total"));
        assertEquals(outgoingTotal + 4, value("packets_outgoing_total"));
    }

    @Test
    void eventListenersCountsTheHandlerLists()
    {
        long lists = value("eventlisteners");
        // The stub's HandlerList constructor records every list it makes, so one new list raises
        // the count by one.
        new HandlerList();
        assertEquals(lists + 1, value("eventlisteners"));
    }

    @Test
    void otherPlaceholdersStayAsWrittenAndCaseIsIgnored()
    {
        var others = "%advanceddebug_packets% %advanceddebug_packets_sideways% %advanceddebug_packets_incoming_x% "
                + "%advanceddebug_packets_outgoing_x% %advanceddebug_packets_all_x% %advanceddebug_version%";
        // None of these is answered, so the stub keeps each match as written.
        assertEquals(others, PlaceholderAPI.setPlaceholders(null, others));
        // Mixed case in both identifier and params gives the same value.
        assertEquals(PlaceholderAPI.setPlaceholders(null, "%advanceddebug_packets_incoming_total%"),
                PlaceholderAPI.setPlaceholders(null, "%AdvancedDebug_Packets_Incoming_TOTAL%"));
    }
}

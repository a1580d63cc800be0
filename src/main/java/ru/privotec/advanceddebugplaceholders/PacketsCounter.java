/*
 * Counts packets sent and received through ProtocolLib, keeping both a lifetime total and the
 * number seen within roughly the last second. The constructor registers one listener covering
 * every packet type the running server supports. Each event bumps an atomic total at once and
 * schedules a server-thread task. That task trims old timestamps from a LinkedList and pushes the
 * current time, so the list size is the recent count. Because the constructor asks ADPStartup for
 * its plugin instance, it must be built after that instance is set.
 */
package ru.privotec.advanceddebugplaceholders;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import java.time.Instant;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.bukkit.scheduler.BukkitRunnable;

public class PacketsCounter {

    /**
     * The totals are AtomicLong because ProtocolLib packet events can fire outside the server
     * thread. The lists are only touched inside tasks run on the server thread.
     */
    private final AtomicLong totalOutgoingPackets = new AtomicLong();
    public Long getTotalIncoming()
    {
        return totalIncomingPackets.get();
    }

    private final LinkedList<Long> outgoing = new LinkedList<>();
    public Long getTotalOutgoing()
    {
        return totalOutgoingPackets.get();
    }
    public Integer getOutgoing()
    {
        return outgoing.getSize();
    }

    private final AtomicLong totalIncomingPackets = new AtomicLong();
    private final LinkedList<Long> incoming = new LinkedList<>();
    public Integer getIncoming()
    {
        return incoming.getSize();
    }

    public PacketsCounter()
    {
        var values = PacketType.values();
        var supportedPackets = new ArrayList<PacketType>();

        for (PacketType value : values)
        {
            // Only packet types that the current server version supports are passed to the
            // listener.
            if (value.isSupported()) supportedPackets.add(value);
        }

        ProtocolLibrary.getProtocolManager().addPacketListener(
                new PacketAdapter(ADPStartup.getSingleton(), ListenerPriority.NORMAL, supportedPackets)
                {

                    @Override
                    public void onPacketSending(PacketEvent event) {
                        // The list update is deferred with runTask so that LinkedList, which has
                        // no locking, is changed from one thread only. As a result, the recorded
                        // time is when the task runs, not when the packet was sent.
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                var nowTime = Instant.now().toEpochMilli();

                                // Drop timestamps older than one second
                                var currentNode = outgoing.getHead();
                                while (currentNode != null)
                                {
                                    // Timestamps sit newest first, so the first node at least 1000
                                    // ms old marks where all older ones begin. For example, at now
                                    // 5000 with values 4800, 4500 and 3900, the loop stops at 3900
                                    // and cuts it off, leaving two nodes before 5000 is added.
                                    if(nowTime - currentNode.getValue() >= 1000) break;
                                    currentNode = currentNode.getNext();
                                }
                                if(currentNode != null) outgoing.removeChain(currentNode);
                                outgoing.addFirst(nowTime);
                            }
                        }.runTask(ADPStartup.getSingleton());

                        totalOutgoingPackets.incrementAndGet();
                    }

                    @Override
                    public void onPacketReceiving(PacketEvent event) {
                        // Mirrors the sending handler, but updates the incoming list and total.
                        new BukkitRunnable(){
                            @Override
                            public void run() {

                                var nowTime = Instant.now().toEpochMilli();

                                // Drop timestamps older than one second
                                var currentNode = incoming.getHead();
                                while (currentNode != null)
                                {
                                    if(nowTime - currentNode.getValue() >= 1000) break;
                                    currentNode = currentNode.getNext();
                                }
                                if(currentNode != null) incoming.removeChain(currentNode);
                                incoming.addFirst(nowTime);
                            }
                        }.runTask(ADPStartup.getSingleton());

                        totalIncomingPackets.incrementAndGet();
                    }
                }
        );
    }
}

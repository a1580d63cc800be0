/*
 * Serves PlaceholderAPI placeholders under the AdvancedDebug identifier by parsing the lowercased
 * parameter piece by piece. First comes the "packets" prefix, then a direction of "_incoming",
 * "_outgoing" or "_all", then an optional "_total" suffix. The suffix selects lifetime totals
 * instead of last-second counts. Two other exact names report the scheduler's pending task count
 * and the number of event handler lists. Anything unmatched falls through to the base class's
 * onRequest.
 */
package ru.privotec.advanceddebugplaceholders;

import java.util.Locale;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

public class PlaceholdersExpansions extends PlaceholderExpansion  {
    @Override
    public @NotNull String getIdentifier() {
        return "AdvancedDebug";
    }

    @Override
    public @NotNull String getAuthor() {
        return "ExampleAuthor";
    }

    @Override
    public @NotNull String getVersion() {
        return "1.0.0";
    }

    @Override
    public String onRequest(OfflinePlayer player, @NotNull String params) {
        // Using Locale.ROOT makes matching case-insensitive independent of the server's default
        // locale, so the later checks compare lowercase text only.
        params = params.toLowerCase(Locale.ROOT);

        if (params.startsWith("packets"))
        {
            // Seven is the length of "packets". For example, "packets_incoming_total" becomes
            // "_incoming_total", and stripping the nine characters of "_incoming" then leaves
            // "_total".
            params = params.substring(7);
            if (params.startsWith("_incoming"))
            {
                params = params.substring(9);
                if (params.equalsIgnoreCase("_total"))
                    return ADPStartup.getPacketsCounter().getTotalIncoming().toString();

                // An empty remainder means the bare direction was requested, which yields the
                // count from the last second.
                if(params.length() == 0)
                    return ADPStartup.getPacketsCounter().getIncoming().toString();

                // Other suffixes go to the base implementation with the trimmed remainder, not the
                // full parameter.
                return super.onRequest(player, params);
            }
            else if (params.startsWith("_outgoing"))
            {
                params = params.substring(9);

                if (params.equalsIgnoreCase("_total"))
                    return ADPStartup.getPacketsCounter().getTotalOutgoing().toString();

                if(params.length() == 0)
                    return ADPStartup.getPacketsCounter().getOutgoing().toString();

                return super.onRequest(player, params);
            }
            else if (params.startsWith("_all"))
            {
                // "_all_total" returns the sum of the two lifetime totals, "_all" the sum of the two
                // counts from the last second.
                params = params.substring(4);

                if (params.equalsIgnoreCase("_total"))
                {
                    Long allPackets = 0L;
                    allPackets += ADPStartup.getPacketsCounter().getTotalOutgoing();
                    allPackets += ADPStartup.getPacketsCounter().getTotalIncoming();
                    return allPackets.toString();
                }

                if(params.length() == 0)
                {
                    Long allPackets = 0L;
                    allPackets += ADPStartup.getPacketsCounter().getIncoming();
                    allPackets += ADPStartup.getPacketsCounter().getOutgoing();
                    return allPackets.toString();
                }

                return super.onRequest(player, params);
            }
            else return super.onRequest(player, params);
        }
        else if(params.equals("pendingtasks"))
        {
            // Counts the tasks queued in the Bukkit scheduler at the moment of the request.
            return Integer.toString(ADPStartup.getSingleton().getServer().getScheduler().getPendingTasks().size());
        }
        else if(params.equals("eventlisteners"))
        {
            // Bukkit keeps one HandlerList per event type, so this counts event types with handler
            // lists, not individual listeners.
            return Integer.toString(HandlerList.getHandlerLists().size());
        }
        else return super.onRequest(player, params);
    }
}

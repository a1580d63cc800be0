// Stand-in for the server's API: records every handler list made.
package org.bukkit.event;

import java.util.ArrayList;

public class HandlerList {

    private static final ArrayList<HandlerList> allLists = new ArrayList<>();

    public HandlerList()
    {
        allLists.add(this);
    }

    public static ArrayList<HandlerList> getHandlerLists()
    {
        return new ArrayList<>(allLists);
    }
}

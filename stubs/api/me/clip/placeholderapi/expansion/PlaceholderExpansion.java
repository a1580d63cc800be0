// Stand-in for PlaceholderAPI: an expansion answers the placeholders under its identifier.
package me.clip.placeholderapi.expansion;

import java.util.Locale;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public String onRequest(OfflinePlayer player, String params)
    {
        return null;
    }

    /**
     * Always succeeds in this stub; PlaceholderAPI's own register can refuse and return false.
     */
    public boolean register()
    {
        PlaceholderAPI.expansions.put(getIdentifier().toLowerCase(Locale.ROOT), this);
        return true;
    }
}

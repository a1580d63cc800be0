// Stand-in for PlaceholderAPI: fills each %identifier_params% from the expansion registered under
// that identifier.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;

public final class PlaceholderAPI {

    // Registered expansions by identifier, lower-cased.
    public static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

    private static final Pattern placeholder = Pattern.compile("%([^_%]+)_([^%]+)%");

    public static String setPlaceholders(OfflinePlayer player, String text)
    {
        return placeholder.matcher(text).replaceAll(match -> {
            var expansion = expansions.get(match.group(1).toLowerCase(Locale.ROOT));
            var value = expansion == null ? null : expansion.onRequest(player, match.group(2));
            return Matcher.quoteReplacement(value == null ? match.group() : value);
        });
    }
}

// Stand-in for the Bukkit API (org.bukkit.Bukkit): the server's plug-in manager, online players and logger.
package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final Map<UUID, Player> onlinePlayers = new LinkedHashMap<>();
    // Held here: java.util.logging keeps named loggers only weakly, and their handlers with them.
    private static final Logger logger = Logger.getLogger("Server");

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(onlinePlayers.values());
    }

    public static Logger getLogger() {
        return logger;
    }

    /** The host's side: the player comes online, in place of one with the same UUID, and the join event is fired. */
    public static void join(Player player) {
        onlinePlayers.put(player.getUniqueId(), player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }
}

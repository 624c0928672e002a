/*
 * Each joining player is handed to savePlayer.execute, which creates or updates both the
 * UUID-to-name and the name-to-UUID entries.
 */
package de.ralnovia.playerLogger.Listener;

import de.ralnovia.playerLogger.Main.savePlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
    @EventHandler
    public static void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        savePlayer.execute(p);
    }
}

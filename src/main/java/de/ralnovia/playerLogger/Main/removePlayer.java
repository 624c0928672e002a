/*
 * Deletes mapping entries by setting "Mappings.<key>" to null and saves the affected file right
 * away. Both execute overloads clear both files, writing each one separately.
 */
package de.ralnovia.playerLogger.Main;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class removePlayer extends JavaPlugin {
    public static void execute(Player pl){
        executeUUIDToPlayername(pl.getUniqueId().toString());
        executePlayernameToUUID(pl.getName());
    }

    /**
     * The name comes first, then the UUID. MainAPI.removeMapping takes them in the reverse order
     * and swaps them when it calls this.
     */
    public static void execute(String playername, String uuid){
        executeUUIDToPlayername(uuid);
        executePlayernameToUUID(playername);
    }

    public static void executeUUIDToPlayername(String uuid){
        Main.getUuidtoplayernameConfiguration().set("Mappings." + uuid, null);
        Main.saveUuidtoplayername();
    }

    public static void executePlayernameToUUID(String playername){
        Main.getPlayernametouuidConfiguration().set("Mappings." + playername, null);
        Main.savePlayernametouuid();
    }
}

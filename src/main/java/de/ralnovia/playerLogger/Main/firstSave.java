package de.ralnovia.playerLogger.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class firstSave extends JavaPlugin {
    //Diese Klasse wird ausgeführt, sobald das Plugin aktiviert bzw. neu geladen wird.

    public static void execute(){
        // Covers players who were already online when the plugin was enabled or reloaded, since
        // they fire no join event.
        for(Player pl : Bukkit.getOnlinePlayers()){
            // Players whose UUID is already stored are skipped, so a rename is not detected here,
            // only on their next join.
            if(Main.getUuidtoplayernameConfiguration().getString("Mappings." + pl.getUniqueId()) != null)continue;
            savePlayer.execute(pl);
        }
    }
}

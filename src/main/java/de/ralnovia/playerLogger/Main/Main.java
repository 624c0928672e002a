/*
 * Keeps two YAML stores loaded from fixed paths under plugins/Player-Logger, one mapping player
 * names to UUIDs and one mapping UUIDs to names, both under a "Mappings" section. Other classes
 * reach these shared configurations through the static getters. After changing one, they must call
 * the matching save method, because nothing is written to disk on its own. onEnable registers the
 * join listener, makes sure both files carry the section, and then records players who are already
 * online through firstSave. Failed saves are logged rather than thrown.
 */
package de.ralnovia.playerLogger.Main;

import de.ralnovia.playerLogger.Listener.JoinListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * This field is only set in onEnable. The static save helpers log errors through getPlugin, so
     * they rely on onEnable having run.
     */
    private static Main plugin;

    private static final File playernametouuidFile = new File("plugins//Player-Logger//PlayernameToUUID.yml");
    /**
     * The file is loaded when the class is initialized, before onEnable. A missing file yields an
     * empty configuration, which onEnable then fills with the section.
     */
    private static final YamlConfiguration playernametouuidConfiguration = YamlConfiguration.loadConfiguration(playernametouuidFile);

    private static final File uuidtoplayernameFile = new File("plugins//Player-Logger//UUIDToPlayername.yml");
    private static final YamlConfiguration uuidtoplayernameConfiguration = YamlConfiguration.loadConfiguration(uuidtoplayernameFile);

    @Override
    public void onEnable(){
        plugin = this;
        //Event Listener
        Bukkit.getPluginManager().registerEvents(new JoinListener(), this);

        //Config Zeugs
        if(!playernametouuidFile.exists() || !playernametouuidConfiguration.isSet("Mappings")){
            // The section is written both when the file is absent and when an existing file lacks
            // "Mappings". The API's storage methods call getKeys on this section directly.
            playernametouuidConfiguration.createSection("Mappings");
            try {
                playernametouuidConfiguration.save(playernametouuidFile);
            } catch (IOException e){
                getLogger().info("Fehler beim Erstellen der PlayernameToUUID.yml: " + e);
            }
        }
        if(!uuidtoplayernameFile.exists() || !uuidtoplayernameConfiguration.isSet("Mappings")){
            uuidtoplayernameConfiguration.createSection("Mappings");
            try {
                uuidtoplayernameConfiguration.save(uuidtoplayernameFile);
            } catch (IOException e){
                getLogger().info("Fehler beim Erstellen der UUIDToPlayername.yml: " + e);
            }
        }
        //alle derzeit auf dem Server befindlichen Spieler werden gespeichert.
        firstSave.execute();

        Bukkit.getLogger().info("Das Plugin wurde erfolgreich aktiviert!");
    }

    @Override
    public void onDisable(){
        Bukkit.getLogger().info("Das Plugin wurde erfolgreich deaktiviert!");
    }

    public static Main getPlugin(){
        return plugin;
    }

    public static YamlConfiguration getPlayernametouuidConfiguration() { return playernametouuidConfiguration; }

    public static YamlConfiguration getUuidtoplayernameConfiguration() { return uuidtoplayernameConfiguration; }

    /**
     * Writes the whole in-memory configuration, so all pending changes to it are saved at once.
     */
    public static void savePlayernametouuid(){
        try {
            playernametouuidConfiguration.save(playernametouuidFile);
        } catch (IOException e) {
            Main.getPlugin().getLogger().info("Fehler beim Erstellen der PlayernameToUUID.yml: " + e);
        }
    }
    public static void saveUuidtoplayername(){
        try {
            uuidtoplayernameConfiguration.save(uuidtoplayernameFile);
        } catch (IOException e) {
            Main.getPlugin().getLogger().info("Fehler beim Erstellen der UUIDToPlayername.yml: " + e);
        }
    }

}

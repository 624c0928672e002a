package de.ralnovia.playerLogger.Main;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class savePlayer extends JavaPlugin {
    public static void execute(Player p){
        String temp_playername = p.getName();
        String temp_uuid = p.getUniqueId().toString();

        YamlConfiguration nTOid_config = Main.getPlayernametouuidConfiguration();


        // The UUID map is updated first because its result decides whether the name map must
        // change.
        String result = saveUUIDToPlayername(temp_uuid, temp_playername);

        //Wenn sich der Spielername geändert hat (also, wenn sich ein Spieler umbenannt hat), dann wird die Zeile die den alten Spielernamen beinhaltet gelöscht.
        if(result.equals("CHANGED")) {
            // Stays empty if no key holds this UUID.
            String old_playername = "";
            // Scans for the first key whose value equals this UUID, ignoring case. getKeys(true)
            // also yields "Mappings" itself, whose value is not a string and never matches.
            for (String key : nTOid_config.getKeys(true)) {
                if (temp_uuid.equalsIgnoreCase(nTOid_config.getString(key))) {
                    old_playername = key.replace("Mappings.", "");
                    break;
                }
            }
            // This removal is not saved here. The save inside savePlayernametoUUID below writes it
            // to disk. With no such key there is nothing to remove.
            if(!old_playername.isEmpty()) nTOid_config.set("Mappings." + old_playername, null);
        }
        //Wenn der Eintrag neu ist oder geändert wurde, wird der Spielername zur UUID gespeichert.
        if(!result.equals("NOT_CHANGED")){
            // NEW and CHANGED both store the current name. NOT_CHANGED leaves the name file
            // untouched.
            savePlayernametoUUID(temp_playername, temp_uuid);
        }
    }

    /**
     *
     * @param temp_uuid UUID des Spielers, der gespeichert werden soll
     * @param temp_playername Name des Spielers, wird zur uuid zugewiesen, speichert sie zusammen als UUID  Spielername
     * @return gibt zurück, ob der Eintrag neu ist, geändert wurde oder nicht vorher geändert wurde und sich also nichts getan hat.
     */
    public static String saveUUIDToPlayername(String temp_uuid, String temp_playername){

        YamlConfiguration idTOn_config = Main.getUuidtoplayernameConfiguration();

        //bisher gespeicherter Spielername zur UUID
        String old_value = idTOn_config.getString("Mappings." + temp_uuid);

        //wenn noch kein Wert vorhanden ist oder sich der Wert geändert hat, dann speichere ihn
        if(old_value == null){
            // With no previous entry, the name is stored and the file is saved at once.
            idTOn_config.set("Mappings." + temp_uuid, temp_playername);
            Main.saveUuidtoplayername();
            return "NEW";
        } else if(!old_value.equalsIgnoreCase(temp_playername)){
            // The comparison ignores case, so a change from "Steve" to "steve" returns NOT_CHANGED
            // and keeps the stored casing.
            idTOn_config.set("Mappings." + temp_uuid, temp_playername);
            Main.saveUuidtoplayername();
            return "CHANGED";
        }
        return "NOT_CHANGED";
    }

    /**
     *
     * @param temp_playername Name des Spielers, der gespeichert werden soll
     * @param temp_uuid uuid des Spielers, wird zum Spielername zugewiesen, speichert sie zusammen als Spielername  UUID
     */
    public static void savePlayernametoUUID(String temp_playername, String temp_uuid){
        // Overwrites any existing entry for this name and saves the file immediately.
        Main.getPlayernametouuidConfiguration().set("Mappings." + temp_playername, temp_uuid);
        Main.savePlayernametouuid();
    }
}

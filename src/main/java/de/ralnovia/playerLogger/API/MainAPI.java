package de.ralnovia.playerLogger.API;

import de.ralnovia.playerLogger.Main.Main;
import de.ralnovia.playerLogger.Main.removePlayer;
import de.ralnovia.playerLogger.Main.savePlayer;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainAPI extends JavaPlugin {

    /**
     * Holds no state of its own. Every method goes straight to the two shared configurations kept
     * in Main, so all instances see and change the same data.
     */
    public static class PlayerLogger
    {
        /**
         * Methode um festzustellen, ob die UUID des Spielers gespeichert ist.
         * Achtung: Eine Prüfung ob der Spieler den jeweils nächsten Namen noch aufweist ist nötig!
         * @param pl Ein Spieler des Typen Player
         * @return true, wenn die UUID des Spielers bereits in der "UUIDToPlayername.yml" vorhanden ist, false wenn nicht.
         */
        public Boolean IsUUIDToPlayernameSet(Player pl)
        {
            // True only means some name is stored for this UUID. The stored name is not compared
            // with pl.getName().
            String output = Main.getUuidtoplayernameConfiguration().getString("Mappings." + pl.getUniqueId());
            return output != null;
        }

        /**
         * Methode um festzustellen, ob die UUID des Spielers gespeichert ist.
         * Achtung: Eine Prüfung ob der Spieler den jeweils nächsten Namen noch aufweist ist nötig!
         * @param uuid Eine UUID eines Spielers des Typen UUID
         * @return true, wenn die UUID des Spielers bereits in der "UUIDToPlayername.yml" vorhanden ist, false wenn nicht.
         */
        public Boolean IsUUIDToPlayernameSet(UUID uuid)
        {
            // uuid.toString() gives the lowercase, hyphenated form that savePlayer uses as the
            // key. Other spellings of the same UUID will not match.
            String output = Main.getUuidtoplayernameConfiguration().getString("Mappings." + uuid.toString());
            return output != null;
        }

        /**
         * Methode um festzustellen, ob die UUID des Spielers gespeichert ist.
         * Achtung: Eine Prüfung ob der Spieler den jeweils nächsten Namen noch aufweist ist nötig!
         * @param uuid Die UUID des Spielers des Typen String
         * @return true, wenn die UUID des Spielers bereits in der "UUIDToPlayername.yml" vorhanden ist, false wenn nicht.
         */
        public Boolean IsUUIDToPlayernameSet(String uuid)
        {
            // The string is used as given, so it must match the stored key exactly, for example
            // the lowercase, hyphenated form from UUID.toString().
            String output = Main.getUuidtoplayernameConfiguration().getString("Mappings." + uuid);
            return output != null;
        }

        /**
         * Methode um festzustellen, ob der Spielername des Spielers gespeichert ist.
         * Achtung: Eine Prüfung ob der Spieler bereits seinen nächsten Namen neugezogen hat ist nötig!
         * @param pl Ein Spieler des Typen Player
         * @return true, wenn der Name des Spielers bereits in der "PlayernameToUUID.yml" vorhanden ist, false wenn nicht.
         */
        public Boolean IsPlayernameToUUIDSet(Player pl)
        {
            // Keys are matched case-sensitively against the names as stored. True does not mean
            // this player still carries that name.
            String output = Main.getPlayernametouuidConfiguration().getString("Mappings." + pl.getName());
            return output != null;
        }

        /**
         * Methode um festzustellen, ob der Spielername des Spielers gespeichert ist.
         * Achtung: Eine Prüfung ob der Spieler bereits seinen nächsten Namen neugezogen hat ist nötig!
         * @param playername Der Spielername des Spielers des Typen String
         * @return true, wenn der Name des Spielers bereits in der "PlayernameToUUID.yml" vorhanden ist, false wenn nicht.
         */
        public Boolean IsPlayernameToUUIDSet(String playername)
        {
            // The name must match the stored key exactly, including case.
            String output = Main.getPlayernametouuidConfiguration().getString("Mappings." + playername);
            return output != null;
        }

        /**
         * Methode um den gespeicherten Spielername eines Spielers zu bekommen.
         * @param pl Ein Spieler des Typen Player.
         * @return Den gespeicherten Spielernamen des Spielers des Typen String.
         */
        public String getPlayername(Player pl)
        {
            // Returns null when no entry exists for this UUID. Callers must handle null or check
            // IsUUIDToPlayernameSet first.
            return Main.getUuidtoplayernameConfiguration().getString("Mappings." + pl.getUniqueId());
        }

        /**
         * Methode um den gespeicherten Spielername eines Spielers zu bekommen.
         * @param uuid Die UUID eines Spielers des Typen UUID.
         * @return Den gespeicherten Spielernamen des Spielers des Typen String.
         */
        public String getPlayername(UUID uuid)
        {
            return Main.getUuidtoplayernameConfiguration().getString("Mappings." + uuid.toString());
        }

        /**
         * Methode um den gespeicherten Spielername eines Spielers zu bekommen.
         * @param uuid Die UUID eines Spielers des Typen String.
         * @return Den gespeicherten Spielernamen des Spielers des Typen String.
         */
        public String getPlayername(String uuid)
        {
            // The string must match the stored key exactly, or null is returned.
            return Main.getUuidtoplayernameConfiguration().getString("Mappings." + uuid);
        }

        /**
         * Methode um die gespeicherte UUID eines Spielernamen zu bekommen.
         * @param pl Ein Spieler des Typen Player.
         * @return Die gespeicherte UUID des Spielernamens des Typen String.
         */
        public String getUUID(Player pl)
        {
            // Returns the UUID as a stored string, not as a UUID object. Returns null when the
            // name is unknown.
            return Main.getPlayernametouuidConfiguration().getString("Mappings." + pl.getName());
        }

        /**
         * Methode um die gespeicherte UUID eines Spielernamen zu bekommen.
         * @param playername Der gespeicherte Spielername einer UUID eines Spielers des Typen String.
         * @return Die gespeicherte UUID des Spielernamens des Typen String.
         */
        public String getUUID(String playername)
        {
            return Main.getPlayernametouuidConfiguration().getString("Mappings." + playername);
        }

        /**
         * Methode um alle Zuordnungen der "UUIDToPlayername.yml" als HashMap zu bekommen.
         * @return Eine HashMap mit allen Zuordnungen der "UUIDToPlayername.yml"
         */
        public HashMap<String, String> getUUIDToPlayernameStorage()
        {
            // This is a snapshot copy. Changes to the returned map are not written back to the
            // configuration.
            HashMap<String, String> hm = new HashMap<>();
            // getKeys(false) yields only the direct children of Mappings, one per stored entry.
            // Mappings must be a configuration section.
            for (String key : Main.getUuidtoplayernameConfiguration().getConfigurationSection("Mappings").getKeys(false))
            {
                hm.put(key, Main.getUuidtoplayernameConfiguration().getString("Mappings." + key));
            }
            return hm;
        }

        /**
         * Methode um alle Zuordnungen der "PlayernameToUUID.yml" als HashMap zu bekommen.
         * @return Eine HashMap mit allen Zuordnungen der "PlayernameToUUID.yml"
         */
        public HashMap<String, String> getPlayernameToUUIDStorage()
        {
            HashMap<String, String> hm = new HashMap<>();
            // This is a snapshot copy with one key per direct child of Mappings, so Mappings must
            // be a section.
            for (String key : Main.getPlayernametouuidConfiguration().getConfigurationSection("Mappings").getKeys(false))
            {
                hm.put(key, Main.getPlayernametouuidConfiguration().getString("Mappings." + key));
            }
            return hm;
        }

        /**
         * Speichere die UUID eines Spielers und den Spielernamen zusammen in der "UUIDToPlayername.yml"
         *
         * @param pl Ein Spieler des Typen Player
         * @return "NEW", wenn die UUID neu gespeichert wurde, "CHANGED", wenn sich der gespeicherte Name geändert hat, "NOT_CHANGED", wenn der Eintrag bereits so bestand.
         */
        public String SetUUIDToPlayername(Player pl){
            // Writes only the UUID-to-name file and leaves the name-to-UUID file unchanged, unlike
            // savePlayer.execute, which keeps both in step. A name that differs only in case
            // counts as NOT_CHANGED.
            return savePlayer.saveUUIDToPlayername(pl.getUniqueId().toString(), pl.getName());
        }

        /**
         * Speichere eine UUID und den Spielernamen zusammen in der "UUIDToPlayername.yml"
         *
         * @param uuid Die UUID eines Spielers des Typen UUID
         * @param playername Der Spielername eines Spielers des Typen String
         * @return "NEW", wenn die UUID neu gespeichert wurde, "CHANGED", wenn sich der gespeicherte Name geändert hat, "NOT_CHANGED", wenn der Eintrag bereits so bestand.
         */
        public String SetUUIDToPlayername(UUID uuid, String playername){
            return savePlayer.saveUUIDToPlayername(uuid.toString(), playername);
        }

        /**
         * Speichere eine UUID und den Spielernamen zusammen in der "UUIDToPlayername.yml"
         *
         * @param uuid Die UUID eines Spielers des Typen String
         * @param playername Der Spielername eines Spielers des Typen String
         * @return "NEW", wenn die UUID neu gespeichert wurde, "CHANGED", wenn sich der gespeicherte Name geändert hat, "NOT_CHANGED", wenn der Eintrag bereits so bestand.
         */
        public String SetUUIDToPlayername(String uuid, String playername){
            return savePlayer.saveUUIDToPlayername(uuid, playername);
        }

        /**
         * Speichere eine UUID und den Spielernamen zusammen in der "PlayernameToUUID.yml"
         *
         * @param pl Ein Spieler des Typen Player
         */
        public void SetPlayernameToUUID(Player pl){
            // Always overwrites the entry and saves the file. An older name that points to the
            // same UUID is not removed.
            savePlayer.savePlayernametoUUID(pl.getName(), pl.getUniqueId().toString());
        }

        /**
         * Speichere eine UUID und den Spielernamen zusammen in der "PlayernameToUUID.yml"
         *
         * @param playername Der Spielername eines Spielers des Typen String
         * @param uuid Die UUID eines Spielers des Typen UUID
         */
        public void SetPlayernameToUUID(String playername, UUID uuid){
            savePlayer.savePlayernametoUUID(playername, uuid.toString());
        }

        /**
         * Speichere eine UUID und den Spielernamen zusammen in der "PlayernameToUUID.yml"
         *
         * @param playername Der Spielername eines Spielers des Typen String
         * @param uuid Die UUID eines Spielers des Typen String
         */
        public void SetPlayernameToUUID(String playername, String uuid){
            savePlayer.savePlayernametoUUID(playername, uuid);
        }

        /**
         * Lösche das gespeicherte Mapping der UUIDToPlayername.yml- und der PlayernameToUUID.yml-Datei eines Spielers des Typen Player.
         * @param pl Ein Spieler des Typen Player
         */
        public void removeMapping(Player pl){
            // Clears both files, and each one is saved right after its own change.
            removePlayer.execute(pl);
        }

        /**
         * Lösche das gespeicherte Mapping der UUIDToPlayername.yml- und der PlayernameToUUID.yml-Datei mittels der UUID und des Spielernamens des Ziel-Spielers.
         * @param uuid Die UUID eines Spielers des Typen String
         * @param playername Der Spielername des Ziel-Spielers des Typen String
         */
        public void removeMapping(String uuid, String playername){
            // removePlayer.execute takes the name first, so the two arguments are passed in
            // swapped order.
            removePlayer.execute(playername, uuid);
        }

        /**
         * Lösche die gespeicherte Zuordnung des Spielernamen Spielers des Typen Player in der PlayernameToUUID.yml-Datei.
         * @param pl Ein Spieler des Typen Player
         */
        public void removePlayernameToUUID(Player pl){
            removePlayer.executePlayernameToUUID(pl.getName());
        }

        /**
         * Lösche die gespeicherte Zuordnung des Spielernamen eines Spielers in der PlayernameToUUID.yml-Datei.
         * @param playername Der Spielername des Ziel-Spielers des Typen String
         */
        public void removePlayernameToUUID(String playername){
            removePlayer.executePlayernameToUUID(playername);
        }

        /**
         * Lösche die gespeicherte Zuordnung UUID des Spielername Spielers des Typen Player in der UUIDToPlayername.yml-Datei.
         * @param pl Ein Spieler des Typen Player
         */
        public void removeUUIDToPlayername(Player pl){
            // Only the UUID-to-name file changes. The name entry for this player stays in place.
            removePlayer.executeUUIDToPlayername(pl.getUniqueId().toString());
        }

        /**
         * Lösche die gespeicherte Zuordnung der UUID eines Spielers in der UUIDToPlayername.yml-Datei.
         * @param uuid Die UUID eines Ziel-Spielers des Typen String
         */
        public void removeUUIDToPlayername(String uuid){
            removePlayer.executeUUIDToPlayername(uuid);
        }
    }
}

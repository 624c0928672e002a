/*
 * Checks that enabling takes in players who are already online when files exist. The files are
 * written by hand before the plug-in is enabled. Two players join while no listener is registered,
 * so Bukkit.join reaches nobody.
 */
package de.ralnovia.playerLogger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FirstSaveTest {
    @Test
    void enableKeepsStoredDataAndSavesOnlyOnlinePlayersNotYetStored() throws Exception {
        Host.clean();
        UUID stored = UUID.randomUUID();
        UUID unstored = UUID.randomUUID();
        YamlConfiguration uuids = new YamlConfiguration();
        uuids.set("Mappings." + stored, "Old");
        uuids.save(Host.UUIDS);
        YamlConfiguration names = new YamlConfiguration();
        names.set("Mappings.Old", stored.toString());
        names.save(Host.NAMES);
        // Online before the plug-in is enabled: no join event reaches it.
        Bukkit.join(new Player("Renamed", stored));
        Bukkit.join(new Player("Bea", unstored));

        Host.enable();

        // The stored UUID keeps Old in both files although its player is online as Renamed, so
        // enable is expected to leave stored entries as they are.
        assertEquals("Old", Host.read(Host.UUIDS, stored));
        assertEquals(stored.toString(), Host.read(Host.NAMES, "Old"));
        assertNull(Host.read(Host.NAMES, "Renamed"));
        // Only Bea, who is online but not stored, is saved, and in both files.
        assertEquals("Bea", Host.read(Host.UUIDS, unstored));
        assertEquals(unstored.toString(), Host.read(Host.NAMES, "Bea"));
    }
}

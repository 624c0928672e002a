/*
 * Checks the plug-in's lookup and storage API on one server, enabled once for the whole class
 * after both mapping files are deleted. Players reach the plug-in through Bukkit.join, which fires
 * the join event at the registered listener. API writes and removals are then checked straight in
 * the YAML files through Host.read, which loads the file anew on each call. Every test uses fresh
 * random UUIDs and its own names, so the tests share the files without depending on their order.
 */
package de.ralnovia.playerLogger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ralnovia.playerLogger.API.MainAPI;

import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApiTest {
    private final MainAPI.PlayerLogger api = new MainAPI.PlayerLogger();

    /**
     * Runs once before any test. Clean has to come first, so the files are gone and the log
     * handler is in place before enable creates the plugin.yml main class and enables it.
     */
    @BeforeAll
    static void enable() throws Exception {
        Host.clean();
        Host.enable();
    }

    @Test
    void lookUpAnswersForStoredAndUnknownPlayers() {
        UUID id = UUID.randomUUID();
        Player player = new Player("Lena", id);
        Bukkit.join(player);
        // Every overload is asked: Player, UUID and UUID text for the UUID side, and Player and
        // name for the name side.
        assertTrue(api.IsUUIDToPlayernameSet(player) && api.IsUUIDToPlayernameSet(id) && api.IsUUIDToPlayernameSet(id.toString()));
        assertTrue(api.IsPlayernameToUUIDSet(player) && api.IsPlayernameToUUIDSet("Lena"));
        assertEquals("Lena", api.getPlayername(player));
        assertEquals("Lena", api.getPlayername(id));
        assertEquals("Lena", api.getPlayername(id.toString()));
        assertEquals(id.toString(), api.getUUID(player));
        assertEquals(id.toString(), api.getUUID("Lena"));

        // This player never passes through Bukkit.join, so nothing records it: all checks are
        // false and the lookups give null.
        UUID unknownId = UUID.randomUUID();
        Player unknown = new Player("Unbekannt", unknownId);
        assertFalse(api.IsUUIDToPlayernameSet(unknown) || api.IsUUIDToPlayernameSet(unknownId) || api.IsUUIDToPlayernameSet(unknownId.toString()));
        assertFalse(api.IsPlayernameToUUIDSet(unknown) || api.IsPlayernameToUUIDSet("Unbekannt"));
        assertNull(api.getPlayername(unknownId));
        assertNull(api.getUUID("Unbekannt"));
    }

    @Test
    void storagesAreCopiesOfEveryMapping() {
        UUID id = UUID.randomUUID();
        Bukkit.join(new Player("Jonas", id));
        Map<String, String> uuids = api.getUUIDToPlayernameStorage();
        Map<String, String> names = api.getPlayernameToUUIDStorage();
        assertEquals("Jonas", uuids.get(id.toString()));
        assertEquals(id.toString(), names.get("Jonas"));
        // Clearing the returned map must not reach the stored mapping, so the getter is expected
        // to hand out a copy.
        uuids.clear();
        assertEquals("Jonas", api.getUUIDToPlayernameStorage().get(id.toString()));
    }

    @Test
    void setUUIDToPlayernameTellsNewChangedAndNotChangedAndWritesAtOnce() {
        UUID id = UUID.randomUUID();
        assertEquals("NEW", api.SetUUIDToPlayername(new Player("Emil", id)));
        // Emil to Emilia counts as a change. EMILIA after Emilia differs only in case and is
        // expected to give NOT_CHANGED, leaving Emilia in the file.
        assertEquals("CHANGED", api.SetUUIDToPlayername(id, "Emilia"));
        assertEquals("NOT_CHANGED", api.SetUUIDToPlayername(id.toString(), "EMILIA"));
        assertEquals("Emilia", Host.read(Host.UUIDS, id));
        // Setting the UUID side writes the UUID file only, so the name file gets no Emilia key.
        assertNull(Host.read(Host.NAMES, "Emilia"));

        // Three names for one UUID, one per overload: the name file keeps all three, each keyed by
        // its name.
        api.SetPlayernameToUUID(new Player("Ida", id));
        api.SetPlayernameToUUID("Ina", id);
        api.SetPlayernameToUUID("Isa", id.toString());
        for (String name : new String[] {"Ida", "Ina", "Isa"}) assertEquals(id.toString(), Host.read(Host.NAMES, name));
    }

    @Test
    void removeDeletesTheEntriesFromTheirFiles() {
        Player first = new Player("Tom", UUID.randomUUID());
        Player second = new Player("Tim", UUID.randomUUID());
        Player third = new Player("Tea", UUID.randomUUID());
        Bukkit.join(first);
        Bukkit.join(second);
        Bukkit.join(third);

        api.removeMapping(first);
        api.removeMapping(second.getUniqueId().toString(), "Tim");
        assertNull(Host.read(Host.UUIDS, first.getUniqueId()));
        assertNull(Host.read(Host.NAMES, "Tom"));
        assertNull(Host.read(Host.UUIDS, second.getUniqueId()));
        assertNull(Host.read(Host.NAMES, "Tim"));

        // Removing one side leaves the other, so Tea stays in the UUID file until
        // removeUUIDToPlayername.
        api.removePlayernameToUUID(third);
        assertNull(Host.read(Host.NAMES, "Tea"));
        assertEquals("Tea", Host.read(Host.UUIDS, third.getUniqueId()));
        api.removeUUIDToPlayername(third);
        assertNull(Host.read(Host.UUIDS, third.getUniqueId()));
    }
}

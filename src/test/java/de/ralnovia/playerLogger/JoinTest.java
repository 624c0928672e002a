/*
 * Checks the join listener end to end. The class enables the plug-in once on a cleaned folder, and
 * each test calls Bukkit.join, which hands the event to every registered handler. The files are
 * then read back through Host.read. UUIDs are random and each test uses its own names, so the
 * shared files don't tie the tests together.
 */
package de.ralnovia.playerLogger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JoinTest {
    @BeforeAll
    static void enable() throws Exception {
        Host.clean();
        Host.enable();
    }

    @Test
    void joinReachesTheRegisteredListenerAndRecordsANewPlayerInBothFiles() {
        UUID id = UUID.randomUUID();
        Bukkit.join(new Player("Nora", id));
        assertEquals("Nora", Host.read(Host.UUIDS, id));
        assertEquals(id.toString(), Host.read(Host.NAMES, "Nora"));
    }

    @Test
    void repeatJoinWritesNothing() {
        Player player = new Player("Finn", UUID.randomUUID());
        Bukkit.join(player);
        // With both files deleted, a second join of the unchanged player must not create them
        // again, which shows nothing is written.
        Host.UUIDS.delete();
        Host.NAMES.delete();
        Bukkit.join(player);
        assertFalse(Host.UUIDS.exists());
        assertFalse(Host.NAMES.exists());
    }

    @Test
    void renameReplacesTheNameAndMovesTheNameEntry() {
        UUID id = UUID.randomUUID();
        Bukkit.join(new Player("Mia", id));
        Bukkit.join(new Player("Mira", id));
        assertEquals("Mira", Host.read(Host.UUIDS, id));
        assertEquals(id.toString(), Host.read(Host.NAMES, "Mira"));
        assertNull(Host.read(Host.NAMES, "Mia"));
    }

    @Test
    void renameAfterAnotherPlayerTookTheOldNameStillRecordsTheNewName() {
        UUID id = UUID.randomUUID();
        UUID other = UUID.randomUUID();
        Bukkit.join(new Player("Lea", id));
        // Another UUID joins as Lea, so the Lea key now points to it. When the first player
        // renames to Lena, Lea must keep the other UUID.
        Bukkit.join(new Player("Lea", other));
        Bukkit.join(new Player("Lena", id));
        assertEquals(id.toString(), Host.read(Host.NAMES, "Lena"));
        assertEquals(other.toString(), Host.read(Host.NAMES, "Lea"));
    }
}

/*
 * Checks what the plug-in does on enable and disable, starting from a folder with neither mapping
 * file. The log messages are caught by the handler that Host.clean attaches to the server logger.
 */
package de.ralnovia.playerLogger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ralnovia.playerLogger.API.MainAPI;
import de.ralnovia.playerLogger.Main.Main;

import java.io.File;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnableTest {
    @BeforeAll
    static void freshServer() {
        Host.clean();
    }

    @Test
    void enableCreatesBothFilesWithEmptyMappings() throws Exception {
        Host.enable();
        for (File file : new File[] {Host.UUIDS, Host.NAMES}) {
            assertNotNull(YamlConfiguration.loadConfiguration(file).getConfigurationSection("Mappings"), file.getName());
        }
        // Host.log holds only records published to Bukkit.getLogger(), so the message must go to
        // the server logger.
        assertTrue(Host.log.contains("Das Plugin wurde erfolgreich aktiviert!"));
        MainAPI.PlayerLogger api = new MainAPI.PlayerLogger();
        assertEquals(Map.of(), api.getUUIDToPlayernameStorage());
        assertEquals(Map.of(), api.getPlayernameToUUIDStorage());
    }

    @Test
    void disableLogsItsMessage() {
        // A new Main that was never enabled is disabled directly, and only the log line is
        // checked.
        new Main().onDisable();
        assertTrue(Host.log.contains("Das Plugin wurde erfolgreich deaktiviert!"));
    }
}

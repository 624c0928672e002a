package de.ralnovia.playerLogger;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** The host's part in the tests: each test class runs in a JVM of its own, in a server folder of its own. */
class Host {
    static final File UUIDS = new File("plugins/Player-Logger/UUIDToPlayername.yml");
    static final File NAMES = new File("plugins/Player-Logger/PlayernameToUUID.yml");
    static final List<String> log = new ArrayList<>();

    /** Empties the plug-in's folder, before its classes first load their files, and listens to the server log. */
    static void clean() {
        UUIDS.delete();
        NAMES.delete();
        Bukkit.getLogger().addHandler(new Handler() {
            public void publish(LogRecord record) { log.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
    }

    /** Creates the class that plugin.yml names as main and enables it, as the host does. */
    static JavaPlugin enable() throws Exception {
        try (InputStream in = Host.class.getResourceAsStream("/plugin.yml")) {
            Map<String, Object> yml = new Yaml().load(in);
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
            plugin.onEnable();
            return plugin;
        }
    }

    static String read(File file, Object key) {
        return YamlConfiguration.loadConfiguration(file).getString("Mappings." + key);
    }
}

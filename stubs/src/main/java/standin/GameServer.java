// Stand-in for a game server, not one: it loads the plug-ins in plugins/*.jar by their plugin.yml, enables them,
// and takes console lines from standard input: "join <name> <uuid>", "reload" and "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class GameServer {
    private static final List<JavaPlugin> plugins = new ArrayList<>();
    private static URLClassLoader loader;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        load();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            UUID uuid = words.length == 3 && words[0].equals("join") ? parse(words[2]) : null;
            if (words.length == 1 && words[0].equals("reload")) {
                unload();
                load();
            } else if (uuid != null) {
                Bukkit.join(new Player(words[1], uuid));
            } else {
                System.out.println("usage: join <name> <uuid> | reload | stop");
            }
        }
        unload();
    }

    private static UUID parse(String uuid) {
        try {
            return UUID.fromString(uuid);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Loads every plugins/*.jar through one new class loader, creates the class each plugin.yml names as main, and enables it. */
    private static void load() throws Exception {
        List<URL> jars = new ArrayList<>();
        File[] files = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : files == null ? new File[0] : files) jars.add(jar.toURI().toURL());
        loader = new URLClassLoader(jars.toArray(new URL[0]), GameServer.class.getClassLoader());
        for (URL descriptor : Collections.list(loader.findResources("plugin.yml"))) {
            try (InputStream in = descriptor.openStream()) {
                Map<String, Object> yml = new Yaml().load(in);
                plugins.add((JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance());
            }
        }
        for (JavaPlugin plugin : plugins) plugin.onEnable();
    }

    /** Disables every plug-in and drops its listeners and classes; the online players stay. */
    private static void unload() throws Exception {
        for (JavaPlugin plugin : plugins) plugin.onDisable();
        plugins.clear();
        Bukkit.getPluginManager().clearPlugins();
        loader.close();
    }
}

// Stand-in for the Bukkit API (org.bukkit.configuration.ConfigurationSection): keys that hold values or nested sections,
// reached by dotted paths such as "Mappings.<name>", in the order they were set.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The value at the path as text, or null where nothing or a section stands. */
    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof ConfigurationSection ? null : value.toString();
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection section ? section : null;
    }

    public ConfigurationSection createSection(String path) {
        ConfigurationSection section = new ConfigurationSection();
        set(path, section);
        return section;
    }

    /** Sets the value at the path, making the sections on the way; a null value deletes the key. An empty key is refused. */
    public void set(String path, Object value) {
        if (path.isEmpty()) throw new IllegalArgumentException("Cannot set to an empty path");
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (value == null) values.remove(path);
            else values.put(path, value);
            return;
        }
        String key = path.substring(0, dot);
        ConfigurationSection section = getConfigurationSection(key);
        if (section == null) {
            if (value == null) return;
            section = createSection(key);
        }
        section.set(path.substring(dot + 1), value);
    }

    /** The keys of this section; deep adds the paths below each nested section. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values.forEach((key, value) -> {
            keys.add(key);
            if (deep && value instanceof ConfigurationSection section) {
                section.getKeys(true).forEach(path -> keys.add(key + "." + path));
            }
        });
        return keys;
    }

    private Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return values.get(path);
        ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
        return section == null ? null : section.get(path.substring(dot + 1));
    }

    /** Takes the keys of a loaded YAML mapping, nested mappings as sections. */
    protected void read(Map<?, ?> data) {
        data.forEach((key, value) -> {
            if (value instanceof Map<?, ?> map) createSection(key.toString()).read(map);
            else values.put(key.toString(), value);
        });
    }

    /** This section as nested maps, for writing as YAML. */
    protected Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.toMap() : value));
        return map;
    }
}

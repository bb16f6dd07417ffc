// Stand-in for the server's Bukkit API.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values read from YAML, found by dotted paths; keys are kept as strings. */
public class ConfigurationSection {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * A null map, which SnakeYAML gives for an empty file, throws here, whereas Bukkit loads an
     * empty file as an empty configuration.
     */
    public ConfigurationSection(Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            values.put(String.valueOf(entry.getKey()), value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : value);
        }
    }

    private Object get(String path) {
        String[] split = path.split("\\.", 2);
        Object value = values.get(split[0]);
        return split.length == 1 ? value : value instanceof ConfigurationSection ? ((ConfigurationSection) value).get(split[1]) : null;
    }

    public boolean getBoolean(String path) {
        // Missing or non-boolean values give false, with no fallback to defaults as Bukkit's
        // sections have.
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /** The keys of this section; deep adds the dotted paths inside nested sections. */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            keys.add(entry.getKey());
            if (deep && entry.getValue() instanceof ConfigurationSection) {
                for (String key : ((ConfigurationSection) entry.getValue()).getKeys(true)) {
                    keys.add(entry.getKey() + "." + key);
                }
            }
        }
        return keys;
    }
}

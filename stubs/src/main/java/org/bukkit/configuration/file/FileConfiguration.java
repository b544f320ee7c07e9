// Stand-in for the Bukkit API, not the real one: values under dotted paths, with defaults behind them.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
    final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() { return options; }

    /** The value at the path, else its default, else null. */
    public Object get(String path) {
        Object value = find(root, path);
        return value != null ? value : find(defaults, path);
    }

    /**
     * A null value is stored rather than removing the key as Bukkit does, so save writes it as
     * null.
     */
    public void set(String path, Object value) { put(root, path, value); }

    public void addDefault(String path, Object value) { put(defaults, path, value); }

    public boolean getBoolean(String path) { return get(path) instanceof Boolean value && value; }

    public int getInt(String path) { return get(path) instanceof Number value ? value.intValue() : 0; }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<?> getList(String path) { return get(path) instanceof List<?> value ? value : null; }

    public void save(File file) throws IOException {
        if (options.copyDefaults()) {
            merge(defaults, root);
        }
        StringBuilder text = new StringBuilder();
        if (options.header() != null) {
            for (String line : options.header().split("\n")) {
                text.append("# ").append(line).append('\n');
            }
            text.append('\n');
        }
        // Writes without making missing folders, unlike Bukkit's save, which creates the parent
        // directories first.
        Files.writeString(file.toPath(), text.append(saveToString()), StandardCharsets.UTF_8);
    }

    public abstract String saveToString();

    @SuppressWarnings("unchecked")
    private static Object find(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<String, Object>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> map, String path, Object value) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(map.get(keys[i]) instanceof Map)) {
                map.put(keys[i], new LinkedHashMap<String, Object>());
            }
            map = (Map<String, Object>) map.get(keys[i]);
        }
        map.put(keys[keys.length - 1], value);
    }

    /** Copies into "into" each key of "from" that it lacks, section by section. */
    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> from, Map<String, Object> into) {
        from.forEach((key, value) -> {
            if (value instanceof Map && into.get(key) instanceof Map) {
                merge((Map<String, Object>) value, (Map<String, Object>) into.get(key));
            } else {
                into.putIfAbsent(key, value);
            }
        });
    }
}

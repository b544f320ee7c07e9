// Stand-in for the Bukkit API, not the real one: a configuration read from and written to YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return root.isEmpty() ? "" : new Yaml(options).dump(root);
    }

    /** Reads the file: its leading "# " lines become the header. A file that can't be read gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
            StringBuilder header = new StringBuilder();
            for (String line : text.split("\n")) {
                if (!line.startsWith("#")) {
                    break;
                }
                header.append(header.length() > 0 ? "\n" : "").append(line.replaceFirst("^# ?", ""));
            }
            if (header.length() > 0) {
                config.options().header(header.toString());
            }
            Map<String, Object> values = new Yaml().load(text);
            if (values != null) {
                config.root.putAll(values);
            }
        } catch (Exception e) {
            System.out.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}

/*
 * Static front for one shared YamlFile; nothing is loaded until setup() runs, so get() returns
 * null before that.
 */
package belvevio.belvevio.files;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * config.yml in the plugin's data folder.
 */
public class Config {

    private static final YamlFile file = new YamlFile("config.yml");

    public static void setup() { file.setup(); }

    public static FileConfiguration get() { return file.get(); }

    public static void save() { file.save(); }

    public static void reload() { file.reload(); }
}

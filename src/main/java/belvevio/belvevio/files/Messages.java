package belvevio.belvevio.files;

import belvevio.belvevio.BelveVio;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * messages.yml in the plugin's data folder. setup() makes the file, and its folder, when missing.
 */
public class Messages {

    private static File file;
    private static FileConfiguration customFile;

    public static void setup() {
        file = new File(BelveVio.instance.getDataFolder(), "messages.yml");
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                System.out.println("Couldn't create messages.yml: " + e.getMessage());
            }
        }
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get() {
        return customFile;
    }

    public static void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            System.out.println("Couldn't save messages.yml: " + e.getMessage());
        }
    }

    public static void reload() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}

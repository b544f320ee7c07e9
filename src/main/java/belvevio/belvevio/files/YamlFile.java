/*
 * Keeps one YAML file's path and loaded configuration for a static wrapper. setup() must run first
 * and needs BelveVio.instance, whose data folder holds the file; get() then returns the same
 * object, whose edits reach disk only through save().
 */
package belvevio.belvevio.files;

import belvevio.belvevio.BelveVio;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin's data folder, behind Config and Messages. setup() makes the file, and its
 * folder, when missing.
 */
class YamlFile {

    private final String name;
    private File file;
    private FileConfiguration customFile;

    YamlFile(String name) {
        this.name = name;
    }

    void setup() {
        file = new File(BelveVio.instance.getDataFolder(), name);
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                // Failure is only printed; the file is still loaded below.
                System.out.println("Couldn't create " + name + ": " + e.getMessage());
            }
        }
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    FileConfiguration get() {
        return customFile;
    }

    void save() {
        try {
            customFile.save(file);
        } catch (IOException e) {
            System.out.println("Couldn't save " + name + ": " + e.getMessage());
        }
    }

    /**
     * Replaces the object, so anything kept from an earlier get() keeps the old values.
     */
    void reload() {
        customFile = YamlConfiguration.loadConfiguration(file);
    }
}

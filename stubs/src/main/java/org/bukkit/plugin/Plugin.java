// Stand-in for the Bukkit API, not the real one: a plug-in.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();

    void onEnable();

    void onDisable();
}

// Stand-in for the Bukkit API, not the real one: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;

    /** Called by the server that loads the plug-in, before onEnable. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public final Server getServer() { return server; }

    @Override
    public final File getDataFolder() { return dataFolder; }

    public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}

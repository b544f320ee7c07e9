// Stand-in for the Bukkit API, not the real one: a task a plug-in schedules.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public BukkitTask runTaskLater(Plugin plugin, long delay) { return Bukkit.getScheduler().runTaskLater(plugin, this, delay); }
}

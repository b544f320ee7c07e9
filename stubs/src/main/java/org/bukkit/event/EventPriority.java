// Stand-in for the Bukkit API, not the real one: the order in which handlers of an event are called, first to last.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

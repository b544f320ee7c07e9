// Stand-in for the Bukkit API, not the real one: what happens on the server.
package org.bukkit.event;

public abstract class Event {
    public String getEventName() { return getClass().getSimpleName(); }
}

// Stand-in for the Bukkit API, not the real one: what explodes.
package org.bukkit.entity;

public interface Explosive extends Entity {
}

// Stand-in for the Bukkit API, not the real one: primed TNT.
package org.bukkit.entity;

public interface TNTPrimed extends Explosive {
}

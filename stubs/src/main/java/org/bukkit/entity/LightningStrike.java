// Stand-in for the Bukkit API, not the real one: a lightning strike.
package org.bukkit.entity;

public interface LightningStrike extends Entity {
}

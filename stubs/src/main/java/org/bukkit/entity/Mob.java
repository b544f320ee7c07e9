// Stand-in for the Bukkit API, not the real one: a mob.
package org.bukkit.entity;

public interface Mob extends LivingEntity {
}

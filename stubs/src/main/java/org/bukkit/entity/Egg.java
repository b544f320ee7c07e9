// Stand-in for the Bukkit API, not the real one: a thrown egg.
package org.bukkit.entity;

public interface Egg extends Projectile {
}

// Stand-in for the Bukkit API, not the real one: a thrown snowball.
package org.bukkit.entity;

public interface Snowball extends Projectile {
}

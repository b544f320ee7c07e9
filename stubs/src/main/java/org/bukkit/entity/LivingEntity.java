// Stand-in for the Bukkit API, not the real one: a living entity.
package org.bukkit.entity;

import org.bukkit.attribute.Attributable;
import org.bukkit.projectiles.ProjectileSource;

public interface LivingEntity extends Attributable, Damageable, ProjectileSource {
}

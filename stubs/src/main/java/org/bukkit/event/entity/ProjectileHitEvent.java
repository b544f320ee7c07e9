// Stand-in for the Bukkit API, not the real one: a projectile lands.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent {
    public ProjectileHitEvent(Projectile projectile) { super(projectile); }

    @Override
    public Projectile getEntity() { return (Projectile) entity; }
}

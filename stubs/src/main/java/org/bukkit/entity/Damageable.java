// Stand-in for the Bukkit API, not the real one: what has health.
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();

    void setHealth(double health);

    double getMaxHealth();
}

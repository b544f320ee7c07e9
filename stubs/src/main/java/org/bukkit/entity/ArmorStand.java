// Stand-in for the Bukkit API, not the real one: an armour stand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    void setVisible(boolean visible);

    void setSmall(boolean small);
}

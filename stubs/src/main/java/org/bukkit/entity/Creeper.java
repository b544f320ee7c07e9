// Stand-in for the Bukkit API, not the real one: a creeper.
package org.bukkit.entity;

public interface Creeper extends Monster {
    boolean isPowered();

    void setPowered(boolean value);
}

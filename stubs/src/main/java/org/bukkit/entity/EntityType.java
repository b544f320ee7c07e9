// Stand-in for the Bukkit API, not the real one: the entity types the plug-in and its console use.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(false), CREEPER(true), ZOMBIE(true), ARMOR_STAND(true), PRIMED_TNT(true), FIREBALL(true), SNOWBALL(true),
    EGG(true), ENDER_PEARL(true), FIREWORK(true), LIGHTNING(false);

    private final boolean spawnable;

    EntityType(boolean spawnable) { this.spawnable = spawnable; }

    /** Whether a world can spawn it: not players, nor lightning. */
    public boolean isSpawnable() { return spawnable; }
}

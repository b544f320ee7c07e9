// Stand-in for the Bukkit API, not the real one: the materials the plug-in and its console use.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, SAND, GLOWSTONE, TNT, SNOWBALL, EGG, FIRE_CHARGE, CREEPER_HEAD, IRON_SWORD, DIAMOND_SWORD, NAME_TAG,
    LAVA_BUCKET, WATER_BUCKET, NETHER_STAR, FEATHER, BOOK, GRAY_STAINED_GLASS_PANE, BARRIER
}

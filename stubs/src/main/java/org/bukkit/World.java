// Stand-in for the Bukkit API, not the real one: a world.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

public interface World {
    String getName();

    Location getSpawnLocation();

    <T extends Entity> T spawn(Location location, Class<T> clazz);

    Entity spawnEntity(Location loc, EntityType type);

    boolean createExplosion(Location loc, float power, boolean setFire);

    boolean createExplosion(Location loc, float power, boolean setFire, boolean breakBlocks);

    LightningStrike strikeLightningEffect(Location loc);
}

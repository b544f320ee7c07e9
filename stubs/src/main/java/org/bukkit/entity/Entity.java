// Stand-in for the Bukkit API, not the real one: an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    Location getLocation();

    World getWorld();

    EntityType getType();

    String getCustomName();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);

    boolean isGlowing();

    void setGlowing(boolean flag);

    void setInvulnerable(boolean flag);

    void setGravity(boolean gravity);

    Entity getVehicle();

    boolean addPassenger(Entity passenger);

    void remove();

    boolean isDead();
}

/*
 * Makes a player ride their own thrown ender pearl when ride-pearl.enabled is true and the world
 * is listed under ride-pearl.worlds. The dismount handler removes the pearl when the rider gets
 * off.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class ridePearl implements Listener {
    @EventHandler public void projectileLaunch(ProjectileLaunchEvent e){
        if (Config.get().getBoolean("ride-pearl.enabled")){
            if (Config.get().getList("ride-pearl.worlds").contains(e.getEntity().getWorld().getName())){
                if (e.getEntity() instanceof EnderPearl && e.getEntity().getShooter() instanceof Player){
                    // The cast cannot fail, since the shooter was just checked to be a Player.
                    Entity shooter = (Entity) e.getEntity().getShooter();
                    e.getEntity().addPassenger(shooter);
                }
            }
        }
    }
}

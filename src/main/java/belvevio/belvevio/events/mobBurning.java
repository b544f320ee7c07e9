/*
 * Cancels combustion in worlds listed under mob-burning.worlds while mob-burning.enabled is false.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityCombustEvent;

public class mobBurning implements Listener {
    @EventHandler
    public void onCombust(EntityCombustEvent e){
        Entity entity = e.getEntity();
        if(!Config.get().getBoolean("mob-burning.enabled") && Config.get().getList("mob-burning.worlds").contains(e.getEntity().getWorld().getName())){
            // Only spawnable entity types count here, and players are not spawnable, so players
            // still burn.
            if(entity.getType().isSpawnable()){
                e.setCancelled(true);
            }
        }
    }

}

/*
 * Makes each creeper that spawns in a world listed under charged-creeper.worlds powered, while
 * charged-creeper.enabled is true.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

public class chargedcreeper implements Listener {

    @EventHandler
    public void creeperSpawn(EntitySpawnEvent e){
        Entity entity = e.getEntity();
        // The config and world checks run for every spawned entity, before the creeper type test.
        if(Config.get().getBoolean("charged-creeper.enabled") && Config.get().getList("charged-creeper.worlds").contains(e.getEntity().getWorld().getName())){
            if(entity.getType() == EntityType.CREEPER){
                Creeper creeper = ((Creeper) e.getEntity());
                // Creepers that are already powered are skipped.
                if(!creeper.isPowered()){
                    creeper.setPowered(true);
                }
            }
        }
    }
}

/*
 * Cancels damage that one player deals to another when no-pvp.enabled is true and the world is
 * listed under no-pvp.worlds.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class pvp implements Listener {
    @EventHandler public void onAttack(EntityDamageByEntityEvent event){
        if (Config.get().getBoolean("no-pvp.enabled")){
            if (Config.get().getList("no-pvp.worlds").contains(event.getEntity().getWorld().getName())){
                // Checks the direct damager's type, so an arrow or other projectile shot by a
                // player still hurts players.
                if (event.getDamager().getType() != EntityType.PLAYER){return;}
                if (event.getEntityType() == EntityType.PLAYER){event.setCancelled(true);}
            }
        }
    }
}

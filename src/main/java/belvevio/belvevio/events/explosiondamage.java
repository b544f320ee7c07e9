/*
 * Cancels entity and block explosion damage while explosion-damage.enabled is false, for entities
 * in a world listed under explosion-damage.worlds.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class explosiondamage implements Listener {

    @EventHandler
    public void onExplosionDamage(EntityDamageEvent e){
        // The world list is only read once the switch is off, as && stops at the first false.
        if(!Config.get().getBoolean("explosion-damage.enabled") && Config.get().getList("explosion-damage.worlds").contains(e.getEntity().getWorld().getName())){
            if(e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION || e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION){
                e.setCancelled(true);
            }
        }
    }
}

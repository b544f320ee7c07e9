/*
 * Cancels lava and fire-tick damage to any entity in worlds listed under lava-damage.worlds while
 * lava-damage.enabled is false.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class lavadamage implements Listener {

    @EventHandler
    public void onLavaDamage(EntityDamageEvent e){
        if(!Config.get().getBoolean("lava-damage.enabled") && Config.get().getList("lava-damage.worlds").contains(e.getEntity().getWorld().getName())){
            // Burning that goes on after leaving lava counts as fire tick, so it is blocked as
            // well.
            if(e.getCause() == EntityDamageEvent.DamageCause.LAVA || e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK){
                e.setCancelled(true);
            }
        }
    }
}

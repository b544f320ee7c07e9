/*
 * Cancels suffocation damage in the worlds listed under suffocation.worlds, but only while
 * suffocation.enabled is false; when it is true, suffocation damage passes through untouched.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class suffocation implements Listener {
    @EventHandler public void onSuffocation(EntityDamageEvent event){
        if (!Config.get().getBoolean("suffocation.enabled")){
            if (Config.get().getList("suffocation.worlds").contains(event.getEntity().getWorld().getName())){
                // Damage from any other cause is never cancelled here.
                if (event.getCause() == EntityDamageEvent.DamageCause.SUFFOCATION){
                    event.setCancelled(true);
                }
            }
        }
    }
}

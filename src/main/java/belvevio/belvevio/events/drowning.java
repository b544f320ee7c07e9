/*
 * Cancels drowning damage to any entity in worlds listed under drowning.worlds while
 * drowning.enabled is false. Other damage causes and unlisted worlds are left untouched.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class drowning implements Listener {

    @EventHandler
    public void onDrown(EntityDamageEvent e){
        if(!Config.get().getBoolean("drowning.enabled") && Config.get().getList("drowning.worlds").contains(e.getEntity().getWorld().getName()) && e.getCause() == EntityDamageEvent.DamageCause.DROWNING){
            e.setCancelled(true);
        }
    }

}

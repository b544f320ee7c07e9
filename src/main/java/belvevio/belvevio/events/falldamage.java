/*
 * Cancels fall damage to any entity in worlds listed under fall-damage.worlds while
 * fall-damage.enabled is false. Other causes of damage still apply.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class falldamage implements Listener {

    @EventHandler
    public void onFall(EntityDamageEvent e){
        if(!Config.get().getBoolean("fall-damage.enabled") && Config.get().getList("fall-damage.worlds").contains(e.getEntity().getWorld().getName()) && e.getCause() == EntityDamageEvent.DamageCause.FALL){
            e.setCancelled(true);
        }
    }

}

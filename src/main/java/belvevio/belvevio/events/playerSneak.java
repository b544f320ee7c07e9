/*
 * Lets a rider get off an ender pearl: when any entity dismounts from a pearl, the dismount itself
 * is cancelled and the pearl is removed instead, which ends the ride.
 */
package belvevio.belvevio.events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.spigotmc.event.entity.EntityDismountEvent;

public class playerSneak implements Listener {
    @EventHandler public void onSneak(EntityDismountEvent event){
        Entity vehicle = event.getDismounted();
        if (vehicle.getType().equals(EntityType.ENDER_PEARL)){
            event.setCancelled(true);
            vehicle.remove();
        }
    }
}

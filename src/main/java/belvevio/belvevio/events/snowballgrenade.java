/*
 * Turns landing snowballs into explosions when snowball-grenade.enabled is true and the world is
 * listed under snowball-grenade.worlds.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class snowballgrenade implements Listener {

    @EventHandler public void onHit(ProjectileHitEvent e){
        Entity snowballentity = e.getEntity();
        if (Config.get().getBoolean("snowball-grenade.enabled")){
            if (Config.get().getList("snowball-grenade.worlds").contains(e.getEntity().getWorld().getName())){
                // The hit event fires for every projectile type, so only snowballs go further.
                if (snowballentity.getType() == EntityType.SNOWBALL) {
                    Location location = snowballentity.getLocation();

                    // Power is read as a string and parsed on each hit, so "2.5" gives 2.5F, and a
                    // non-numeric value throws. The two true flags set fires and break blocks.
                    location.getWorld().createExplosion(location, Float.parseFloat(Config.get().getString("snowball-grenade.power")), true, true);
                }
            }
        }
    }
}

/*
 * When a player throws an egg in a world listed under egg-lightning.worlds while
 * egg-lightning.enabled is true, no chick hatches and lightning strikes at the egg.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;

public class egglightning implements Listener {

    @EventHandler
    public void onHit(PlayerEggThrowEvent e){
        if(Config.get().getBoolean("egg-lightning.enabled") && Config.get().getList("egg-lightning.worlds").contains(e.getEgg().getWorld().getName())){
            Entity entity = e.getEgg();
            e.setHatching(false);
            Location l = entity.getLocation();
            // This event fires when the egg hits something, so the lightning spawns where the egg
            // landed.
            l.getWorld().spawnEntity(l, EntityType.LIGHTNING);
        }
    }

}

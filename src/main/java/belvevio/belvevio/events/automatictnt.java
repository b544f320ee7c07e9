/*
 * Turns placed TNT into primed TNT at once, and replaces primed TNT explosions with explosions of
 * the configured power. Both happen only while automatic-tnt.enabled is true and the world is
 * listed under automatic-tnt.worlds. The handlers share only these config keys. TNT primed by
 * onPlace is later caught by onPrime, which cancels its normal explosion.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;

public class automatictnt implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        Block b = e.getBlockPlaced();
        // Checks run in order: enabled flag, then world list, then block type, so other blocks
        // placed in listed worlds are left alone.
        if(Config.get().getBoolean("automatic-tnt.enabled") && Config.get().getList("automatic-tnt.worlds").contains(e.getBlock().getWorld().getName()) && b.getType() == (Material.TNT)){
            b.setType(Material.AIR);
            Location el = e.getBlock().getLocation();
            // Block coordinates mark a corner, so adding 0.5 on each axis centres the entity, e.g.
            // block 10,64,-3 gives 10.5,64.5,-2.5.
            Location loc = new Location(e.getBlock().getWorld(), el.getX() + 0.5, el.getY() + 0.5, el.getZ() + 0.5);
            loc.getWorld().spawn(loc, TNTPrimed.class);
        }
    }

    @EventHandler
    public void onPrime(ExplosionPrimeEvent e){
        if(Config.get().getBoolean("automatic-tnt.enabled") && Config.get().getList("automatic-tnt.worlds").contains(e.getEntity().getWorld().getName()) && e.getEntityType() == (EntityType.PRIMED_TNT)){
            e.setCancelled(true);
            Location el = e.getEntity().getLocation();
            Location loc = new Location(e.getEntity().getWorld(), el.getX() + 0.5, el.getY() + 0.5, el.getZ() + 0.5);
            // The power is parsed from a string, so a value that is not a number throws. The false
            // argument means the explosion sets no fire.
            loc.getWorld().createExplosion(loc, Float.parseFloat(Config.get().getString("automatic-tnt.power")), false);
        }
    }
}

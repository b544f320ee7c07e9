/*
 * Lets players shoot fireballs by right-clicking with a fire charge in the main hand. It also
 * replaces fireball explosions with explosions of the configured power. Both happen only in worlds
 * listed under fireball.worlds while fireball.enabled is true.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class fireball implements Listener {
    @EventHandler
    public void onInteract(PlayerInteractEvent e){
        Player p = e.getPlayer();
        Material item = p.getInventory().getItemInMainHand().getType();
        int amount = p.getInventory().getItemInMainHand().getAmount();
        int toRemove = 1;
        if(Config.get().getBoolean("fireball.enabled") && Config.get().getList("fireball.worlds").contains(p.getWorld().getName()) && p.getInventory().getItemInMainHand().getType() == Material.FIRE_CHARGE){
            if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK && item == (Material.FIRE_CHARGE)){
                // Only survival players use up a charge; players in other modes fire without cost.
                if(p.getGameMode() == (GameMode.SURVIVAL)) {
                    p.launchProjectile(Fireball.class);
                    // The stack shrinks by one, so 3 charges become 2.
                    p.getItemInHand().setAmount(amount - toRemove);
                } else {
                    p.launchProjectile(Fireball.class);
                }
            }
        }
    }
    @EventHandler
    public void onPrime(ExplosionPrimeEvent e){
        if(Config.get().getBoolean("fireball.enabled") && Config.get().getList("fireball.worlds").contains(e.getEntity().getWorld().getName()) && e.getEntityType() == (EntityType.FIREBALL)){
            // The vanilla explosion is cancelled and replaced by one at the configured power.
            e.setCancelled(true);
            Location loc = e.getEntity().getLocation();
            // The power is parsed from a string on every explosion. The final true lets the
            // explosion set fires.
            loc.getWorld().createExplosion(loc, Float.parseFloat(Config.get().getString("fireball.power")), true);
        }
    }
}

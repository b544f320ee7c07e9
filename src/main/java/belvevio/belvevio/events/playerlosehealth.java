/*
 * Shows a short red damage label on mobs and players that are hurt, but only when
 * damage-indicator.enabled is true and the world is listed under damage-indicator.worlds. Mobs
 * show the number in their custom name, and players get a small invisible armor stand that holds
 * the text. A task scheduled 10 ticks later on the plugin instance takes each label down.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.BelveVio;
import belvevio.belvevio.files.Config;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class playerlosehealth implements Listener {
    /**
     * MONITOR priority with ignoreCancelled runs after the other listeners and skips cancelled
     * hits, so the number reflects damage that actually lands.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true) public void onDamage(EntityDamageEvent event){
        // Final damage after armor and other reductions, truncated toward zero: 3.7 shows as -3.
        int amount = (int) event.getFinalDamage();
        Entity entity = event.getEntity();
        Location location = event.getEntity().getLocation().add(0,0.5,0);

        if (Config.get().getBoolean("damage-indicator.enabled")){
            if (Config.get().getList("damage-indicator.worlds").contains(event.getEntity().getWorld().getName())){
                // Unlike the heal label, there is no full-health check here, so every hit on a mob
                // relabels it.
                if (entity instanceof Mob || entity instanceof Monster){
                    entity.setCustomNameVisible(true);
                    entity.setCustomName("§c" + '-' + amount);
                    new BukkitRunnable(){
                        @Override
                        public void run() {
                            entity.setCustomName("");
                            entity.setCustomNameVisible(false);
                        }
                    }.runTaskLater(BelveVio.instance,10);

                } else {
                    if (entity.getType().equals(EntityType.PLAYER)){
                        ArmorStand armorStand = location.getWorld().spawn(location, ArmorStand.class);
                        armorStand.setVisible(false);
                        armorStand.setInvulnerable(true);
                        armorStand.setCustomNameVisible(true);
                        armorStand.setCustomName("§c" + '-' + amount);
                        armorStand.setSmall(true);
                        // Without gravity, the invisible stand stays where it spawned until it is
                        // removed.
                        armorStand.setGravity(false);
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                armorStand.remove();
                            }
                        }.runTaskLater(BelveVio.instance,10);
                    }
                }
            }
        }
    }
}

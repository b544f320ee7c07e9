/*
 * Shows a short green heal label on entities that regain health, but only when
 * damage-indicator.enabled is true and the world is listed under damage-indicator.worlds. Mobs get
 * the number in their own custom name, while players get it on a spawned invisible armor stand. A
 * task scheduled 10 ticks later on the plugin instance takes each label down.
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
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class playergainhealth implements Listener {
    @EventHandler public void onHeal(EntityRegainHealthEvent event){
        // Truncates toward zero, so a heal of 1.5 shows as +1 and a heal of 0.5 shows as +0.
        int amount = (int) event.getAmount();
        Entity entity = event.getEntity();
        // Half a block above the entity's feet; only the player armor stand uses it.
        Location location = event.getEntity().getLocation().add(0,0.5,0);
        if (Config.get().getBoolean("damage-indicator.enabled")){
            if (Config.get().getList("damage-indicator.worlds").contains(event.getEntity().getWorld().getName())){
                if (entity instanceof Mob || entity instanceof Monster){

                    // Skips mobs already at full health, so heals that change nothing show no
                    // label.
                    if (((Mob) entity).getHealth() != ((Mob) entity).getMaxHealth()){
                        entity.setCustomNameVisible(true);
                        entity.setCustomName("§a" + '+' + amount);
                        new BukkitRunnable(){
                            @Override
                            public void run() {
                                entity.setCustomName("");
                                entity.setCustomNameVisible(false);
                            }
                        }.runTaskLater(BelveVio.instance,10);
                    }
                } else {
                    // Players are not Mobs, so they reach this branch; any other non-mob entity
                    // gets no label.
                    if (entity.getType().equals(EntityType.PLAYER)){
                        ArmorStand armorStand = location.getWorld().spawn(location, ArmorStand.class);
                        armorStand.setVisible(false);
                        armorStand.setInvulnerable(true);
                        armorStand.setCustomNameVisible(true);
                        armorStand.setCustomName("§a" + '+' + amount);
                        armorStand.setSmall(true);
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

/*
 * Spawns a firework where a player joined, five ticks after the join, when player-join.firework is
 * true. If player-join.firework-permission-required is also true, only players with
 * belvevio.fireworkjoin get one; otherwise every joining player does.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.BelveVio;
import belvevio.belvevio.files.Config;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class fireworkjoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        if(Config.get().getBoolean("player-join.firework")) {
            if (Config.get().getBoolean("player-join.firework-permission-required")) {
                if (e.getPlayer().hasPermission("belvevio.fireworkjoin")) {
                    // The location is captured at join, so the firework appears there even if the
                    // player moves during the delay.
                    Location l = e.getPlayer().getLocation();
                    // At the normal 20 ticks per second, a delay of 5 ticks is a quarter of a
                    // second.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            e.getPlayer().getWorld().spawnEntity(l, EntityType.FIREWORK);
                        }
                    }.runTaskLater(BelveVio.instance, 5L);
                }
            } else {
                Location l = e.getPlayer().getLocation();
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        e.getPlayer().getWorld().spawnEntity(l, EntityType.FIREWORK);
                    }
                }.runTaskLater(BelveVio.instance, 5L);
            }
        }
    }

}

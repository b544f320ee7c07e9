/*
 * Shows a lightning effect where a player joined, 20 ticks after the join, when
 * player-join.lightning is true. If player-join.lightning-permission-required is also true, only
 * players with belvevio.lightningjoin see it; otherwise it shows for every joining player.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.BelveVio;
import belvevio.belvevio.files.Config;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class lightningjoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        if(Config.get().getBoolean("player-join.lightning")) {
            if (Config.get().getBoolean("player-join.lightning-permission-required")) {
                if (e.getPlayer().hasPermission("belvevio.lightningjoin")) {
                    // The strike uses the join location, not where the player stands when the task
                    // runs.
                    Location l = e.getPlayer().getLocation();
                    // At the normal tick rate, 20 ticks is one second. strikeLightningEffect shows
                    // the strike only, with no damage and no fire.
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                            e.getPlayer().getLocation().getWorld().strikeLightningEffect(l);                        }
                    }.runTaskLater(BelveVio.instance, 20L);
                }
            } else {
                Location l = e.getPlayer().getLocation();
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        e.getPlayer().getLocation().getWorld().strikeLightningEffect(l);                        }
                }.runTaskLater(BelveVio.instance, 20L);
            }
        }
    }

}

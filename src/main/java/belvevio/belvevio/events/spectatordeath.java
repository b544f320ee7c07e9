/*
 * Switches a player to spectator mode on death when spectator-death.enabled is true and the world
 * where the player died is listed under spectator-death.worlds.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class spectatordeath implements Listener{
    @EventHandler public void playerDeath(PlayerDeathEvent event){
        if (Config.get().getBoolean("spectator-death.enabled")){
            if (Config.get().getList("spectator-death.worlds").contains(event.getEntity().getWorld().getName())){
                Player player = event.getEntity();
                player.setGameMode(GameMode.SPECTATOR);
            }
        }
    }
}

/*
 * Resets a quitting player's visible state: on PlayerQuitEvent the glow effect is switched off and
 * the player is handed a fresh, empty scoreboard from the manager.
 */
package belvevio.belvevio.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerLeave implements Listener {
    @EventHandler public void onPlayerLeave(PlayerQuitEvent event){
        Player player = event.getPlayer();
        player.setGlowing(false);
        player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
    }
}

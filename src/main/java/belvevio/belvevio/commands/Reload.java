/*
 * Reloads the config and message files, then reapplies the configured health, walk speed, flight,
 * glowing and below-name health display to every online player. Only players who are op or hold
 * belvevio.reload get this; other players get the insufficient-perms message. Non-player senders
 * get no action and no reply. The method always returns true, so the server never prints the
 * command's usage text.
 */
package belvevio.belvevio.commands;

import belvevio.belvevio.files.Config;
import belvevio.belvevio.files.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Reload implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player){
            // Either op status or the belvevio.reload permission is enough on its own.
            if(!sender.isOp() && !(sender.hasPermission("belvevio.reload"))){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get().getString("insufficient-perms")));
            }
            else {
                // The reload calls come before the loop, so every value read below and the closing
                // reload message come from the files as reloaded.
                Config.setup();
                Config.reload();
                Messages.reload();
                for (Player players : Bukkit.getOnlinePlayers()) {
                    AttributeInstance attribute = players.getAttribute(Attribute.GENERIC_MAX_HEALTH);
                    attribute.setBaseValue(Config.get().getInt("player-health.amount"));
                    // Speed is stored as a string and parsed here, so a value that is not a number
                    // throws NumberFormatException and ends the loop for the remaining players.
                    players.setWalkSpeed(Float.parseFloat(Config.get().getString("player-speed.amount")));
                    // Flight is changed only for survival and adventure players, so creative and
                    // spectator players keep the flight state their mode gives them.
                    if(Config.get().getBoolean("player-fly.enabled")){
                        if(players.getGameMode().equals(GameMode.SURVIVAL) || players.getGameMode().equals(GameMode.ADVENTURE)){
                            players.setAllowFlight(true);
                        }
                    } else if(players.getGameMode().equals(GameMode.SURVIVAL) || players.getGameMode().equals(GameMode.ADVENTURE)){
                        players.setAllowFlight(false);
                    }
                    if(!Config.get().getBoolean("player-options.glowing")){
                        players.setGlowing(false);
                    } else {
                        players.setGlowing(true);
                    }
                    if(Config.get().getBoolean("player-options.health-bar")) {
                        ScoreboardManager manager = Bukkit.getScoreboardManager();
                        // Each player gets a fresh scoreboard of their own, which replaces
                        // whatever scoreboard they had before.
                        Scoreboard board = manager.getNewScoreboard();
                        // The health criterion makes the objective track each player's health on
                        // its own.
                        Objective objective = board.registerNewObjective("showhealth", "health");
                        objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
                        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.get().getString("player-options.health-text")));
                        players.setScoreboard(board);
                        // Setting health to its current value leaves it unchanged while sending a
                        // health update that the new objective can show.
                        players.setHealth(players.getHealth());
                    } else {
                        // With the bar off, a new empty scoreboard replaces any health objective
                        // set on an earlier reload.
                        players.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
                    }
                }
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get().getString("reload")));
            }
        }
        return true;
    }
}

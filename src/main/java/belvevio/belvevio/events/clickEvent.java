/*
 * Handles clicks in the plugin's menu inventory, which it recognises by a view title containing
 * BelveVio Menu. Each recognised item in the top inventory toggles one boolean setting. The
 * handler reads the current value, writes the opposite, saves and reloads the config, tells the
 * clicker the new state, and reruns the menu command as the clicker. The barrier item closes the
 * menu instead. Every click in such a view is cancelled, so items cannot be taken from the menu or
 * put into it.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class clickEvent implements Listener {

    @EventHandler
    public void clickEvent(InventoryClickEvent e){
        // The cast runs for every inventory click, before the title check, and requires the
        // clicker to be a Player.
        Player p = (Player) e.getWhoClicked();
        // The match is by substring, so any title containing this text counts as the menu.
        if(e.getView().getTitle().contains("BelveVio Menu")){
            // Clicks on empty slots or in the player's own inventory are cancelled and return
            // early. This also keeps the switch below from reading a null item.
            if(e.getCurrentItem() == null || e.getClickedInventory() != e.getView().getTopInventory()){
                e.setCancelled(true);
                return;
            }
            // An item with no case here falls through the switch and only gets the cancel at the
            // end.
            switch(e.getCurrentItem().getType()){
                case IRON_SWORD:
                    // The flag is flipped. A missing key reads as false, so the first click sets
                    // it to true.
                    if(Config.get().getBoolean("no-pvp.enabled")){
                        Config.get().set("no-pvp.enabled", false);
                        // The new value is saved and then reloaded, in the same order as every
                        // other toggle in this switch.
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "No-PVP has been disabled.");
                    } else {
                        Config.get().set("no-pvp.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "No-PVP has been enabled.");
                    }
                    // Each toggle ends by rerunning the menu command as the clicker after sending
                    // the message.
                    p.performCommand("menu");
                    break;
                // This case follows the same toggle pattern for snowball-grenade.enabled; only the
                // key and the message change.
                case SNOWBALL:
                    if(Config.get().getBoolean("snowball-grenade.enabled")){
                        Config.get().set("snowball-grenade.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Snowball Grenades have been disabled.");
                    } else {
                        Config.get().set("snowball-grenade.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Snowball Grenades have been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The fireball listener reads fireball.enabled on every interact and explosion, so
                // this change applies from the next one on.
                case FIRE_CHARGE:
                    if(Config.get().getBoolean("fireball.enabled")){
                        Config.get().set("fireball.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Fireballs have been disabled.");
                    } else {
                        Config.get().set("fireball.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Fireballs have been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The charged-creeper listener acts only at spawn, so creepers powered while this
                // flag was on stay powered after it is turned off.
                case CREEPER_HEAD:
                    if(Config.get().getBoolean("charged-creeper.enabled")){
                        Config.get().set("charged-creeper.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Charged Creepers have been disabled.");
                    } else {
                        Config.get().set("charged-creeper.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Charged Creepers have been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // Both automatic TNT handlers check automatic-tnt.enabled on each place and prime
                // event.
                case TNT:
                    if(Config.get().getBoolean("automatic-tnt.enabled")){
                        Config.get().set("automatic-tnt.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Automatic-TNT has been disabled.");
                    } else {
                        Config.get().set("automatic-tnt.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Automatic-TNT has been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // This case toggles damage-indicator.enabled with the same save, reload, message
                // and menu steps.
                case NAME_TAG:
                    if(Config.get().getBoolean("damage-indicator.enabled")){
                        Config.get().set("damage-indicator.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Damage Indicators have been disabled.");
                    } else {
                        Config.get().set("damage-indicator.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Damage Indicators have been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The egg-throw listener checks egg-lightning.enabled on each throw.
                case EGG:
                    if(Config.get().getBoolean("egg-lightning.enabled")){
                        Config.get().set("egg-lightning.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Egg Lightning have been disabled.");
                    } else {
                        Config.get().set("egg-lightning.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Egg Lightning have been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The lava listener cancels lava and fire-tick damage only while
                // lava-damage.enabled is false, so turning this on lets that damage through.
                case LAVA_BUCKET:
                    if(Config.get().getBoolean("lava-damage.enabled")){
                        Config.get().set("lava-damage.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Lava Damage have been disabled.");
                    } else {
                        Config.get().set("lava-damage.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Lava Damage have been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // This case toggles suffocation.enabled with the same steps as the others.
                case SAND:
                    if(Config.get().getBoolean("suffocation.enabled")){
                        Config.get().set("suffocation.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Suffocation has been disabled.");
                    } else {
                        Config.get().set("suffocation.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Suffocation has been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // Unlike the other toggles, glowing is also applied at once to every online
                // player, as the reload command does for the same key.
                case GLOWSTONE:
                    if(Config.get().getBoolean("player-options.glowing")){
                        Config.get().set("player-options.glowing", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Player glowing has been disabled.");
                        for (Player players : Bukkit.getOnlinePlayers()) {
                            players.setGlowing(false);
                        }
                    } else {
                        Config.get().set("player-options.glowing", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Player glowing has been enabled.");
                        for (Player players : Bukkit.getOnlinePlayers()) {
                            players.setGlowing(true);
                        }
                    }

                    p.performCommand("menu");
                    break;
                // This case toggles explosion-damage.enabled.
                case NETHER_STAR:
                    if(Config.get().getBoolean("explosion-damage.enabled")){
                        Config.get().set("explosion-damage.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Explosion damage has been disabled.");
                    } else {
                        Config.get().set("explosion-damage.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Explosion damage has been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The fall-damage listener cancels fall damage only while fall-damage.enabled is
                // false.
                case FEATHER:
                    if(Config.get().getBoolean("fall-damage.enabled")){
                        Config.get().set("fall-damage.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Fall damage has been disabled.");
                    } else {
                        Config.get().set("fall-damage.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Fall damage has been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The drowning listener cancels drowning damage only while drowning.enabled is
                // false.
                case WATER_BUCKET:
                    if(Config.get().getBoolean("drowning.enabled")){
                        Config.get().set("drowning.enabled", false);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.RED + "Drowning damage has been disabled.");
                    } else {
                        Config.get().set("drowning.enabled", true);
                        Config.save();
                        Config.reload();
                        p.sendMessage(ChatColor.GREEN + "Drowning damage has been enabled.");
                    }
                    p.performCommand("menu");
                    break;
                // The barrier only closes the menu and changes no setting.
                case BARRIER:
                    p.closeInventory();
                    break;
            }
            // Cancelling after the switch keeps the clicked item in its slot, including items that
            // have no case.
            e.setCancelled(true);
        }
    }
}

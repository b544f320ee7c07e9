/*
 * Handles the menu command by building a six-row chest inventory for the calling player. It holds
 * one icon per feature toggle, each labelled with its current true or false state read from the
 * settings store, plus a filler row, an exit button and an information book. The labels are
 * rebuilt from the settings on every call, so reopening the menu reflects changes made elsewhere.
 * Clicks on the icons are not handled in this class. Non-players get nothing, and players who are
 * neither operators nor hold the permission node get the 'insufficient-perms' message.
 */
package belvevio.belvevio.commands;

import belvevio.belvevio.files.Config;
import belvevio.belvevio.files.Messages;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stateless executor. BelveVio binds one instance to the command, and that instance serves every
 * invocation.
 */
public class Menu implements CommandExecutor {

    /**
     * Returns true on every path except the permission failure. A console or other non-player
     * sender falls straight through to return true with nothing sent.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player can be shown an inventory, so all menu building sits inside this check.
        if (sender instanceof Player) {


            // Operators pass without the permission node. Anyone else needs belvevio.menu.
            if (!sender.isOp() && !sender.hasPermission("belvevio.menu")) {
                // The text comes from the messages store and is colour-translated, so the
                // '&4&l[!]' codes in its default become chat colours and bold.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get().getString("insufficient-perms")));
                return false;
            }


            Player player = (Player) sender;
            // 54 slots make six rows of nine, numbered 0 to 53. The layout below uses slots 0 to
            // 12 for toggles, the fifth row for filler and the last row for controls. The player
            // is set as the inventory's holder.
            Inventory gui = Bukkit.createInventory(player, 54, "BelveVio Menu (v1.6.8)");

            // Auto-TNT, Snowball Grenades, Fireball, Charged Creeper, Egg Lightning, No PVP, Glowing, Damage Indicators, Lava Damage, Explosion Damage, Suffocation, Fall Damage, Drowning Damage
            ItemStack automatictnt = new ItemStack(Material.TNT);
            // getItemMeta returns a copy, so label and lore changes only reach the stack through
            // the setItemMeta call at the end of each block.
            ItemMeta automatictnt_meta = automatictnt.getItemMeta();

            // Every toggle icon follows the same pattern. It reads '<feature>.enabled' and picks
            // one of two fixed labels that differ only in a green 'true' or red 'false' suffix, so
            // an absent key shows as whatever the getter returns for it.
            if (Config.get().getBoolean("automatic-tnt.enabled")) {
                automatictnt_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4Automatic-TNT &7(&atrue&7)"));
            } else {
                automatictnt_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4Automatic-TNT &7(&cfalse&7)"));

            }

            // A new lore list is built for each icon, holding one gray line per entry, so no two
            // icons share a list.
            ArrayList<String> automatictnt_lore = new ArrayList<String>();
            automatictnt_lore.add(ChatColor.GRAY + "TNT that explodes without lighting it.");

            automatictnt_meta.setLore(automatictnt_lore);
            automatictnt.setItemMeta(automatictnt_meta);

            ItemStack snowballgrenade = new ItemStack(Material.SNOWBALL);
            ItemMeta snowballgrenade_meta = automatictnt.getItemMeta();

            if (Config.get().getBoolean("snowball-grenade.enabled")) {
                snowballgrenade_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&fSnowball Grenades &7(&atrue&7)"));
            } else {
                snowballgrenade_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&fSnowball Grenades &7(&cfalse&7)"));

            }

            ArrayList<String> snowballgrenade_lore = new ArrayList<String>();
            snowballgrenade_lore.add(ChatColor.GRAY + "Snowballs that blow up when they land.");

            snowballgrenade_meta.setLore(snowballgrenade_lore);
            snowballgrenade.setItemMeta(snowballgrenade_meta);

            ItemStack fireball = new ItemStack(Material.FIRE_CHARGE);
            ItemMeta fireball_meta = automatictnt.getItemMeta();

            if (Config.get().getBoolean("fireball.enabled")) {
                fireball_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Fireballs &7(&atrue&7)"));
            } else {
                fireball_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Fireballs &7(&cfalse&7)"));

            }

            ArrayList<String> fireball_lore = new ArrayList<String>();
            fireball_lore.add(ChatColor.GRAY + "Turns fire charges into throwables.");

            fireball_meta.setLore(fireball_lore);
            fireball.setItemMeta(fireball_meta);

            ItemStack chargedcreeper = new ItemStack(Material.CREEPER_HEAD);
            ItemMeta chargedcreeper_meta = chargedcreeper.getItemMeta();

            if (Config.get().getBoolean("charged-creeper.enabled")) {
                chargedcreeper_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aCharged Creeper &7(&atrue&7)"));
            } else {
                chargedcreeper_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aCharged Creeper &7(&cfalse&7)"));

            }

            ArrayList<String> chargedcreeper_lore = new ArrayList<String>();
            chargedcreeper_lore.add(ChatColor.GRAY + "Makes creepers automatically charged.");

            chargedcreeper_meta.setLore(chargedcreeper_lore);
            chargedcreeper.setItemMeta(chargedcreeper_meta);

            ItemStack nopvp = new ItemStack(Material.IRON_SWORD);
            ItemMeta nopvp_meta = nopvp.getItemMeta();

            // The label mirrors the no-pvp key itself, so 'true' here means PVP is switched off.
            if (Config.get().getBoolean("no-pvp.enabled")) {
                nopvp_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&fNo-PVP &7(&atrue&7)"));
            } else {
                nopvp_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&fNo-PVP &7(&cfalse&7)"));

            }

            ArrayList<String> nopvp_lore = new ArrayList<String>();
            nopvp_lore.add(ChatColor.GRAY + "Toggle all players PVP state.");

            nopvp_meta.setLore(nopvp_lore);
            nopvp.setItemMeta(nopvp_meta);

            ItemStack damageindicators = new ItemStack(Material.NAME_TAG);
            ItemMeta damageindicators_meta = damageindicators.getItemMeta();

            // damage-indicator defaults to false in BelveVio, so a fresh settings store shows this
            // icon as false.
            if (Config.get().getBoolean("damage-indicator.enabled")) {
                damageindicators_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eDamage Indicators &7(&atrue&7)"));
            } else {
                damageindicators_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eDamage Indicators &7(&cfalse&7)"));

            }

            ArrayList<String> damageindicators_lore = new ArrayList<String>();
            damageindicators_lore.add(ChatColor.GRAY + "Indicates amount of damage inflicted on an entity.");

            damageindicators_meta.setLore(damageindicators_lore);
            damageindicators.setItemMeta(damageindicators_meta);

            ItemStack egglightning = new ItemStack(Material.EGG);
            ItemMeta egglightning_meta = egglightning.getItemMeta();

            if (Config.get().getBoolean("egg-lightning.enabled")) {
                egglightning_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eEgg Lightning &7(&atrue&7)"));
            } else {
                egglightning_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eEgg Lightning &7(&cfalse&7)"));

            }

            ArrayList<String> egglightning_lore = new ArrayList<String>();
            egglightning_lore.add(ChatColor.GRAY + "Summons lightning wherever the egg lands.");

            egglightning_meta.setLore(egglightning_lore);
            egglightning.setItemMeta(egglightning_meta);

            ItemStack lavadamage = new ItemStack(Material.LAVA_BUCKET);
            ItemMeta lavadamage_meta = lavadamage.getItemMeta();

            if (Config.get().getBoolean("lava-damage.enabled")) {
                lavadamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Lava Damage &7(&atrue&7)"));
            } else {
                lavadamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Lava Damage &7(&cfalse&7)"));

            }

            ArrayList<String> lavadamage_lore = new ArrayList<String>();
            lavadamage_lore.add(ChatColor.GRAY + "Toggle damage caused by lava.");

            lavadamage_meta.setLore(lavadamage_lore);
            lavadamage.setItemMeta(lavadamage_meta);

            ItemStack suffocation = new ItemStack(Material.SAND);
            ItemMeta suffocation_meta = suffocation.getItemMeta();

            if (Config.get().getBoolean("suffocation.enabled")) {
                suffocation_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eSuffocation &7(&atrue&7)"));
            } else {
                suffocation_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eSuffocation &7(&cfalse&7)"));

            }

            ArrayList<String> suffocation_lore = new ArrayList<String>();
            suffocation_lore.add(ChatColor.GRAY + "Toggle damage caused by suffocation.");

            suffocation_meta.setLore(suffocation_lore);
            suffocation.setItemMeta(suffocation_meta);

            ItemStack glowing = new ItemStack(Material.GLOWSTONE);
            ItemMeta glowing_meta = glowing.getItemMeta();

            // Glowing is read from the player-options section rather than a '<feature>.enabled'
            // key, and its defaults have no world list.
            if (Config.get().getBoolean("player-options.glowing")) {
                glowing_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bGlowing &7(&atrue&7)"));
            } else {
                glowing_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bGlowing &7(&cfalse&7)"));

            }

            ArrayList<String> glowing_lore = new ArrayList<String>();
            glowing_lore.add(ChatColor.GRAY + "Toggle whether players are glowing.");

            glowing_meta.setLore(glowing_lore);
            glowing.setItemMeta(glowing_meta);

            ItemStack explosiondamage = new ItemStack(Material.NETHER_STAR);
            ItemMeta explosiondamage_meta = explosiondamage.getItemMeta();

            if (Config.get().getBoolean("explosion-damage.enabled")) {
                explosiondamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Explosion Damage &7(&atrue&7)"));
            } else {
                explosiondamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Explosion Damage &7(&cfalse&7)"));

            }

            ArrayList<String> explosiondamage_lore = new ArrayList<String>();
            explosiondamage_lore.add(ChatColor.GRAY + "Toggle damage caused by explosions.");

            explosiondamage_meta.setLore(explosiondamage_lore);
            explosiondamage.setItemMeta(explosiondamage_meta);

            ItemStack drowningdamage = new ItemStack(Material.WATER_BUCKET);
            ItemMeta drowningdamage_meta = drowningdamage.getItemMeta();

            if (Config.get().getBoolean("drowning.enabled")) {
                drowningdamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Drowning Damage &7(&atrue&7)"));
            } else {
                drowningdamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Drowning Damage &7(&cfalse&7)"));

            }

            ArrayList<String> drowningdamage_lore = new ArrayList<String>();
            drowningdamage_lore.add(ChatColor.GRAY + "Toggle damage caused by drowning.");

            drowningdamage_meta.setLore(drowningdamage_lore);
            drowningdamage.setItemMeta(drowningdamage_meta);


            ItemStack falldamage = new ItemStack(Material.FEATHER);
            ItemMeta falldamage_meta = falldamage.getItemMeta();

            if (Config.get().getBoolean("fall-damage.enabled")) {
                falldamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eFall Damage &7(&atrue&7)"));
            } else {
                falldamage_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eFall Damage &7(&cfalse&7)"));

            }

            // The information book is built between the fall-damage label and its lore. The order
            // does not matter, because no stack is placed into the inventory until the end.
            ItemStack info = new ItemStack(Material.BOOK);
            ItemMeta infometa = drowningdamage.getItemMeta();
            infometa.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Information"));

            ArrayList<String> infolore = new ArrayList<>();
            infolore.add(ChatColor.GRAY + "Left/Right click an option to toggle the state");
            infolore.add(ChatColor.GRAY + "of that option. If you face any difficulties");
            infolore.add(ChatColor.GRAY + "contact exampledev#0000 on discord.");

            infometa.setLore(infolore);
            info.setItemMeta(infometa);

            ArrayList<String> falldamage_lore = new ArrayList<String>();
            falldamage_lore.add(ChatColor.GRAY + "Left-click to enable/disable fall damage.");

            falldamage_meta.setLore(falldamage_lore);
            falldamage.setItemMeta(falldamage_meta);

            ItemStack glassfiller = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
            ItemMeta glassfiller_meta = glassfiller.getItemMeta();
            // The name is only a colour code. After translation the pane shows a blank name
            // instead of the item's default name.
            glassfiller_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6"));

            glassfiller.setItemMeta(glassfiller_meta);

            ItemStack barrier = new ItemStack(Material.BARRIER);
            ItemMeta barrier_meta = barrier.getItemMeta();
            barrier_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cExit"));

            barrier.setItemMeta(barrier_meta);


            // Array position sets the slot. Automatic TNT lands in slot 0, egg lightning in 4,
            // No-PVP in 5, glowing in 6, fall damage in 11 and drowning in 12. Anything mapping
            // slots back to features must follow this order.
            ItemStack[] menuitems = {automatictnt, snowballgrenade, fireball, chargedcreeper, egglightning, nopvp, glowing, damageindicators, lavadamage, explosiondamage, suffocation, falldamage, drowningdamage};
            // setContents replaces the whole inventory, so the filler and control items are placed
            // after it rather than before.
            gui.setContents(menuitems);

            // Slots 36 to 44 form the whole fifth row (4 × 9 = 36 through 36 + 8 = 44). Slots 13
            // to 35 stay empty.
            gui.setItem(36, glassfiller);
            gui.setItem(37, glassfiller);
            gui.setItem(38, glassfiller);
            gui.setItem(39, glassfiller);
            gui.setItem(40, glassfiller);
            gui.setItem(41, glassfiller);
            gui.setItem(42, glassfiller);
            gui.setItem(43, glassfiller);
            gui.setItem(44, glassfiller);

            // Slot 45 is the first slot of the bottom row, and 49 = 45 + 4 is its centre. The
            // other bottom-row slots stay empty.
            gui.setItem(45, barrier);
            gui.setItem(49, info);


            // The labels are fixed when the inventory is built. A menu that is already open does
            // not change if a setting changes while the player is viewing it.
            player.openInventory(gui);

        }
        return true;
    }

    public static void refresh() {

    }
}

/*
 * Boots the plugin. On enable it stores itself in a static field, registers one listener object
 * per gameplay rule and binds two command executors. It then adds defaults to the settings and
 * message stores and applies the player-facing settings to everyone already online. Most feature
 * keys follow a '<feature>.enabled' plus '<feature>.worlds' pattern, and the Menu command reads
 * the '.enabled' flags back to label its icons. The per-player pass reads max health, walk speed,
 * flight, glowing and the below-name health display from the same store. On disable only glowing
 * is re-applied.
 */
package belvevio.belvevio;

import belvevio.belvevio.commands.Menu;
import belvevio.belvevio.commands.Reload;
import belvevio.belvevio.events.automatictnt;
import belvevio.belvevio.events.breakblocks;
import belvevio.belvevio.events.chargedcreeper;
import belvevio.belvevio.events.clickEvent;
import belvevio.belvevio.events.drowning;
import belvevio.belvevio.events.egglightning;
import belvevio.belvevio.events.explosiondamage;
import belvevio.belvevio.events.falldamage;
import belvevio.belvevio.events.fireball;
import belvevio.belvevio.events.fireworkjoin;
import belvevio.belvevio.events.itemdurability;
import belvevio.belvevio.events.lavadamage;
import belvevio.belvevio.events.lightningjoin;
import belvevio.belvevio.events.mobBurning;
import belvevio.belvevio.events.placeblocks;
import belvevio.belvevio.events.playerLeave;
import belvevio.belvevio.events.playerSneak;
import belvevio.belvevio.events.playergainhealth;
import belvevio.belvevio.events.playerlosehealth;
import belvevio.belvevio.events.pvp;
import belvevio.belvevio.events.ridePearl;
import belvevio.belvevio.events.snowballgrenade;
import belvevio.belvevio.events.spectatordeath;
import belvevio.belvevio.events.suffocation;
import belvevio.belvevio.files.Config;
import belvevio.belvevio.files.Messages;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public final class BelveVio extends JavaPlugin {

    /**
     * Static handle to the running plugin. It is null until the first enable assigns it, so
     * anything reading it earlier gets null.
     */
    public static BelveVio instance;

    @Override
    public void onEnable() {

        // Assigned before any listener or executor is created, so code they run during this enable
        // already finds the plugin here.
        instance = this;
        // Each listener class is registered once per enable. Registering a second instance of the
        // same class would make its handlers run twice for every event.
        getServer().getPluginManager().registerEvents(new automatictnt(), this);
        getServer().getPluginManager().registerEvents(new snowballgrenade(), this);
        getServer().getPluginManager().registerEvents(new chargedcreeper(), this);
        getServer().getPluginManager().registerEvents(new itemdurability(), this);
        getServer().getPluginManager().registerEvents(new pvp(), this);
        getServer().getPluginManager().registerEvents(new egglightning(), this);
        getServer().getPluginManager().registerEvents(new spectatordeath(), this);
        getServer().getPluginManager().registerEvents(new fireball(), this);
        getServer().getPluginManager().registerEvents(new placeblocks(), this);
        getServer().getPluginManager().registerEvents(new breakblocks(), this);
        getServer().getPluginManager().registerEvents(new fireworkjoin(), this);
        getServer().getPluginManager().registerEvents(new lightningjoin(), this);
        getServer().getPluginManager().registerEvents(new suffocation(), this);
        getServer().getPluginManager().registerEvents(new drowning(), this);
        getServer().getPluginManager().registerEvents(new falldamage(), this);
        getServer().getPluginManager().registerEvents(new lavadamage(), this);
        getServer().getPluginManager().registerEvents(new playergainhealth(), this);
        getServer().getPluginManager().registerEvents(new playerlosehealth(), this);
        getServer().getPluginManager().registerEvents(new explosiondamage(), this);
        getServer().getPluginManager().registerEvents(new playerLeave(), this);
        getServer().getPluginManager().registerEvents(new clickEvent(), this);
        getServer().getPluginManager().registerEvents(new ridePearl(), this);
        getServer().getPluginManager().registerEvents(new mobBurning(), this);
        getServer().getPluginManager().registerEvents(new playerSneak(), this);

        System.out.print("§aBelveVio plugin has been enabled!");

        // getCommand returns null for a name not declared in the plugin description, so both
        // 'reload' and 'menu' must be declared there or this line throws a NullPointerException.
        getCommand("reload").setExecutor(new Reload());
        getCommand("menu").setExecutor(new Menu());

        // Config


        Config.setup();
        Config.get().options().header("EXAMPLEDEV'S BELVEVIO! (v1.6.9)\n" +
                        "This plugin provides you with additional\n" +
                        "gamerules/features to enhance the experience.");

        // Every feature gets a boolean toggle and a world list that defaults to the single world
        // named 'world'. The 'power' entries are stored as strings such as "3" rather than as
        // numbers.
        Config.get().addDefault("ride-pearl.enabled", false);
        Config.get().addDefault("ride-pearl.worlds", Arrays.asList("world"));

        Config.get().addDefault("automatic-tnt.enabled", false);
        Config.get().addDefault("automatic-tnt.worlds", Arrays.asList("world"));
        Config.get().addDefault("automatic-tnt.power", "3");

        Config.get().addDefault("snowball-grenade.enabled", false);
        Config.get().addDefault("snowball-grenade.worlds", Arrays.asList("world"));
        Config.get().addDefault("snowball-grenade.power", "3");

        Config.get().addDefault("charged-creeper.enabled", false);
        Config.get().addDefault("charged-creeper.worlds", Arrays.asList("world"));

        Config.get().addDefault("no-pvp.enabled", false);
        Config.get().addDefault("no-pvp.worlds", Arrays.asList("world"));

        Config.get().addDefault("egg-lightning.enabled", false);
        Config.get().addDefault("egg-lightning.worlds", Arrays.asList("world"));

        Config.get().addDefault("spectator-death.enabled", false);
        Config.get().addDefault("spectator-death.worlds", Arrays.asList("world"));

        Config.get().addDefault("fireball.enabled", false);
        Config.get().addDefault("fireball.worlds", Arrays.asList("world"));
        Config.get().addDefault("fireball.power", "3");


        Config.get().addDefault("no-item-damage.enabled", false);
        Config.get().addDefault("no-item-damage.worlds", Arrays.asList("world"));

        // break-blocks, place-blocks, suffocation, drowning, fall-damage, lava-damage,
        // explosion-damage and mob-burning default to true. The remaining toggles default to
        // false.
        Config.get().addDefault("break-blocks.enabled", true);
        Config.get().addDefault("break-blocks.worlds", Arrays.asList("world"));

        Config.get().addDefault("place-blocks.enabled", true);
        Config.get().addDefault("place-blocks.worlds", Arrays.asList("world"));

        // The join effects have no world list. Each effect instead has a separate flag saying
        // whether a permission is required.
        Config.get().addDefault("player-join.lightning", false);
        Config.get().addDefault("player-join.lightning-permission-required", false);
        Config.get().addDefault("player-join.firework", false);
        Config.get().addDefault("player-join.firework-permission-required", false);

        Config.get().addDefault("suffocation.enabled", true);
        Config.get().addDefault("suffocation.worlds", Arrays.asList("world"));

        Config.get().addDefault("drowning.enabled", true);
        Config.get().addDefault("drowning.worlds", Arrays.asList("world"));

        Config.get().addDefault("fall-damage.enabled", true);
        Config.get().addDefault("fall-damage.worlds", Arrays.asList("world"));

        Config.get().addDefault("lava-damage.enabled", true);
        Config.get().addDefault("lava-damage.worlds", Arrays.asList("world"));

        Config.get().addDefault("explosion-damage.enabled", true);
        Config.get().addDefault("explosion-damage.worlds", Arrays.asList("world"));

        Config.get().addDefault("damage-indicator.enabled", false);
        Config.get().addDefault("damage-indicator.worlds", Arrays.asList("world"));

        Config.get().addDefault("mob-burning.enabled", true);
        Config.get().addDefault("mob-burning.worlds", Arrays.asList("world"));


        // Max health is stored as an int (20) but walk speed as the string "0.2f".
        // Float.parseFloat below accepts that string because Java's float syntax allows a trailing
        // f suffix, so it yields 0.2.
        Config.get().addDefault("player-health.amount", 20);
        Config.get().addDefault("player-speed.amount", "0.2f");

        Config.get().addDefault("player-options.glowing", false);
        Config.get().addDefault("player-options.health-bar", false);
        Config.get().addDefault("player-options.health-text", "&c♥");
        Config.get().addDefault("player-fly.enabled", true);

        // Applies the settings to players who are already connected when the plugin enables; this
        // loop does not touch players who join later. These reads run before copyDefaults(true) is
        // set, so they rely on the getters returning the added default when a key is absent.
        for (Player online : Bukkit.getOnlinePlayers()) {
            // Max health is changed first because setHealth throws IllegalArgumentException for a
            // value above the current maximum. With amount 40 and the usual max of 20, swapping
            // these two steps would fail.
            AttributeInstance attribute = online.getAttribute(Attribute.GENERIC_MAX_HEALTH);
            attribute.setBaseValue(Config.get().getInt("player-health.amount"));

            // Health is set to the full configured amount, so every online player is healed or cut
            // to that value on each enable.
            online.setHealth(Config.get().getInt("player-health.amount"));
            // parseFloat throws NumberFormatException for a non-numeric string, and setWalkSpeed
            // throws for a value outside -1 to 1. Either exception ends the loop and the rest of
            // onEnable.
            online.setWalkSpeed(Float.parseFloat(Config.get().getString("player-speed.amount")));

            // Flight permission changes only for survival and adventure players. Creative and
            // spectator players are left as they are in both branches.
            if (Config.get().getBoolean("player-fly.enabled")) {
                if (online.getGameMode().equals(GameMode.SURVIVAL) || online.getGameMode().equals(GameMode.ADVENTURE)) {
                    online.setAllowFlight(true);
                }
            } else {
                if (online.getGameMode().equals(GameMode.SURVIVAL) || online.getGameMode().equals(GameMode.ADVENTURE)) {
                    online.setAllowFlight(false);
                }
            }

            // Both branches together amount to setGlowing(value of the flag).
            if (!Config.get().getBoolean("player-options.glowing")) {
                online.setGlowing(false);
            } else {
                online.setGlowing(true);
            }

            // Each player gets a new scoreboard of their own, holding a 'health'-criterion
            // objective in the below-name slot. Its title is the colour-translated health-text, so
            // the default '&c♥' shows as a red heart.
            if (Config.get().getBoolean("player-options.health-bar")) {

                ScoreboardManager manager = Bukkit.getScoreboardManager();
                Scoreboard board = manager.getNewScoreboard();

                Objective objective = board.registerNewObjective("showhealth", "health");
                objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
                objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.get().getString("player-options.health-text")));

                online.setScoreboard(board);
                online.setHealth(online.getHealth());
            } else {
                // With the bar off, a new empty scoreboard replaces whatever the player was shown.
                // This removes any below-name objective left from an earlier enable that had the
                // option on.
                online.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());

            }
        }




        // copyDefaults(true) is set only after every default above has been added and just before
        // Config.save(), so the save works with the full default set.
        Config.get().options().copyDefaults(true);
        Config.save();

        // Message

        Messages.setup();
        // Menu reads 'insufficient-perms' when a player lacks permission. Both texts keep '&'
        // colour codes for later translation.
        Messages.get().addDefault("reload", "&a&l[!]&a BelveVio was successfully reloaded!");
        Messages.get().addDefault("insufficient-perms", "&4&l[!]&c You don't have the correct permission for that!");



        Messages.get().options().copyDefaults(true);
        Messages.save();

        // Operators get a gray chat notice that startup finished. It runs last, so it is sent only
        // when every step above completed without throwing.
        for (Player online : Bukkit.getOnlinePlayers()) {
            if (online.isOp()) {
                online.sendMessage(ChatColor.GRAY + "BelveVio successfully started on v1.6.9");
            }
        }

    }

    @Override
    public void onDisable() {
        System.out.print("§cBelveVio plugin has been disabled!");
        // On disable only glowing is re-applied from the settings. Health, speed, flight and
        // scoreboards set during enable stay as they are.
        for (Player online : Bukkit.getOnlinePlayers()) {
            if (!Config.get().getBoolean("player-options.glowing")) {
                online.setGlowing(false);
            } else {
                online.setGlowing(true);
            }
        }
    }
}

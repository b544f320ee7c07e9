/*
 * Drives the plug-in end to end on the Host server from the standin package: each test feeds
 * console lines through run(), which returns everything printed to System.out meanwhile, then
 * checks files on disk, players' state and entities fetched by the names the server prints, such
 * as creeper-1. Settings change either through Config.get().set, which edits the loaded object the
 * plug-in reads without saving it, or by writing config.yml and calling start again. System.out is
 * swapped in start() and restored after each test, so server and plug-in output share one buffer.
 */
package belvevio.belvevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import belvevio.belvevio.files.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Host;
import standin.Human;

/**
 * Each test starts the stand-in server in a fresh folder, with the op alice online, and enables the plug-in
 * from its plugin.yml as a server does; then it acts through the server's console lines.
 */
class BelveVioTest {
    /**
     * What a player with neither op nor the needed permission is told, with colour codes already
     * turned into section signs.
     */
    static final String NO_PERMS = "§4§l[!]§c You don't have the correct permission for that!";
    /**
     * Receives all of System.out once start() redirects it; run() empties it before each batch of
     * lines.
     */
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * The real System.out, saved so restore() can put it back; otherwise later output would keep
     * landing in this test's buffer.
     */
    final PrintStream console = System.out;
    /**
     * JUnit makes a fresh empty folder for each test, so the plug-in writes config.yml and
     * messages.yml anew every time.
     */
    @TempDir
    File dir;
    Host host;
    /**
     * alice is an op who joins before enabling, so the settings applied at enable reach her.
     */
    Human alice;

    @BeforeEach
    void start() throws Exception {
        // Redirected before the server starts, so output from enabling is captured too.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // null leaves config.yml alone; the folder is empty, so the plug-in writes its defaults.
        start(null);
    }

    /** A new server in the same folder, with config.yml written first when given. */
    void start(String configYml) throws Exception {
        // Tests pass text only after @BeforeEach has run start(null), which created
        // plugins/BelveVio; Files.writeString makes no folders, so that order matters.
        if (configYml != null) {
            Files.writeString(config().toPath(), configYml);
        }
        host = new Host(dir);
        // The third argument true makes alice an op; the menu and reload tests depend on it.
        alice = host.join("alice", "world", true);
        // Enabling after the join lets fly, walk speed and max health set at enable be checked on
        // alice.
        host.enable(getClass().getClassLoader());
    }

    @AfterEach
    void restore() { System.setOut(console); }

    File config() { return new File(dir, "plugins/BelveVio/config.yml"); }

    /** Runs console lines and gives back what the server printed meanwhile. */
    String run(String... lines) {
        // Cleared first, so the result holds only this call's output and tests can use equals or
        // endsWith on it.
        out.reset();
        // Each line is a console command, either a player's chat such as "alice /menu" or a server
        // action such as "damage bob fall 3".
        for (String line : lines) {
            host.run(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enableWritesBothFilesAndAppliesTheSettings() throws IOException {
        String config = Files.readString(config().toPath());
        // The header is written because the file was created fresh, each of its lines behind "# ".
        assertTrue(config.startsWith("# EXAMPLEDEV'S BELVEVIO! (v1.6.9)\n# This plugin provides you with additional\n"));
        // Each top-level section must stand on its own line, proving the defaults were copied into
        // the empty file.
        for (String key : ("ride-pearl automatic-tnt snowball-grenade charged-creeper no-pvp egg-lightning spectator-death fireball"
                + " no-item-damage break-blocks place-blocks player-join suffocation drowning fall-damage lava-damage explosion-damage"
                + " damage-indicator mob-burning player-health player-speed player-options player-fly").split(" ")) {
            assertTrue(config.contains("\n" + key + ":\n"), key);
        }
        // 0.2f is stored as text, not as a YAML number, yet alice's walk speed below comes out as
        // 0.2.
        assertTrue(config.contains("  power: '3'\n") && config.contains("  amount: 0.2f\n") && config.contains("  health-text: '&c♥'\n"));
        String messages = Files.readString(new File(dir, "plugins/BelveVio/messages.yml").toPath());
        assertTrue(messages.contains("reload: '&a&l[!]&a BelveVio was successfully reloaded!'") && messages.contains("insufficient-perms:"));
        assertTrue(alice.getAllowFlight());
        assertEquals(0.2f, alice.getWalkSpeed());
        assertEquals(20, alice.getMaxHealth());
        // health-bar is off by default, so no showhealth objective exists.
        assertNull(alice.getScoreboard().getObjective("showhealth"));
        // messages collects chat sent to alice; the greeting names v1.6.9, as the header does.
        assertTrue(alice.messages.contains("§7BelveVio successfully started on v1.6.9"));
    }

    @Test
    void enableKeepsAnAdminsValuesAndRaisesMaxHealthBeforeHealth() throws Exception {
        // Only three sections are given; the rest must be filled from defaults, which the saved
        // fireball.power checks.
        start("player-health:\n  amount: 40\nplayer-fly:\n  enabled: false\nplayer-options:\n  glowing: true\n  health-bar: true\n");
        assertEquals(40, alice.getMaxHealth());
        // Health reaches 40, above the old maximum of 20, so max health was raised first.
        assertEquals(40, alice.getHealth());
        assertFalse(alice.getAllowFlight());
        assertTrue(alice.isGlowing());
        Objective health = alice.getScoreboard().getObjective("showhealth");
        assertEquals(DisplaySlot.BELOW_NAME, health.getDisplaySlot());
        // &c♥ from health-text, with & turned into a section sign.
        assertEquals("§c♥", health.getDisplayName());
        // Read back from disk: enable saved the file, keeping the admin's values and adding the
        // missing defaults.
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(config());
        assertEquals(40, saved.getInt("player-health.amount"));
        assertTrue(saved.getBoolean("player-options.glowing"));
        assertEquals("3", saved.getString("fireball.power"));
    }

    @Test
    void disableSetsGlowingFromTheConfig() {
        // Set only in memory; stopping the server disables the plug-in, which reads it then.
        Config.get().set("player-options.glowing", true);
        host.stop();
        assertTrue(alice.isGlowing());
    }

    @Test
    void menuShowsEachToggleWithItsState() {
        run("alice /menu");
        Inventory menu = alice.getOpenInventory().getTopInventory();
        assertEquals("BelveVio Menu (v1.6.8)", alice.getOpenInventory().getTitle());
        // Six rows of nine.
        assertEquals(54, menu.getSize());
        // The command line must not be echoed into alice's chat.
        assertFalse(alice.messages.contains("/menu"));
        // Each toggle shows its label and state, green true or red false; automatic-tnt and
        // snowball-grenade are off by default, drowning on.
        assertEquals("§4Automatic-TNT §7(§cfalse§7)", menu.getItem(0).getItemMeta().getDisplayName());
        assertEquals("§fSnowball Grenades §7(§cfalse§7)", menu.getItem(1).getItemMeta().getDisplayName());
        assertEquals("§1Drowning Damage §7(§atrue§7)", menu.getItem(12).getItemMeta().getDisplayName());
        // Toggles fill slots 0 to 12; after them only the fifth row, 36 to 44, holds gray panes,
        // the barrier sits at 45 = 5·9 + 0 and the book at 49 = 5·9 + 4, and every other slot is
        // empty.
        for (int slot = 13; slot < 54; slot++) {
            String name = menu.getItem(slot) == null ? null : menu.getItem(slot).getType().name();
            assertEquals(slot >= 36 && slot <= 44 ? "GRAY_STAINED_GLASS_PANE" : slot == 45 ? "BARRIER" : slot == 49 ? "BOOK" : null, name);
        }
    }

    @Test
    void menuAndReloadNeedOpOrPermission() {
        // bob joins without op.
        Human bob = host.join("bob", "world", false);
        Config.get().set("player-speed.amount", "0.5");
        run("bob /menu", "bob /reload");
        assertNull(bob.getOpenInventory());
        assertEquals(0.2f, bob.getWalkSpeed());
        assertEquals(NO_PERMS, bob.messages.get(0));
        assertEquals(NO_PERMS, bob.messages.get(2));
        // A granted belvevio.menu permission is enough without op.
        run("perm bob belvevio.menu", "bob /menu");
        assertEquals("BelveVio Menu (v1.6.8)", bob.getOpenInventory().getTitle());
    }

    @Test
    void menuClickFlipsTheFlagSavesItAndReopens() {
        run("alice /menu");
        // Slot 5 is No-PVP; the server prints each event's cancelled state after handlers run, so
        // endsWith checks the click.
        assertTrue(run("click alice 5").endsWith("InventoryClickEvent cancelled\n"));
        // Read from disk, so the flip was saved, not only set in memory.
        assertTrue(YamlConfiguration.loadConfiguration(config()).getBoolean("no-pvp.enabled"));
        // The menu was reopened with the new state in green.
        assertEquals("§fNo-PVP §7(§atrue§7)", alice.getOpenInventory().getTopInventory().getItem(5).getItemMeta().getDisplayName());
        run("click alice 5");
        assertFalse(YamlConfiguration.loadConfiguration(config()).getBoolean("no-pvp.enabled"));
        assertTrue(alice.messages.containsAll(List.of("§aNo-PVP has been enabled.", "§cNo-PVP has been disabled.")));
        // Clicks on a pane at 40 or an empty slot at 20 are cancelled too.
        assertTrue(run("click alice 40").endsWith("InventoryClickEvent cancelled\n"));
        assertTrue(run("click alice 20").endsWith("InventoryClickEvent cancelled\n"));
        // The barrier at 45 closes the menu.
        run("click alice 45");
        assertNull(alice.getOpenInventory());
    }

    @Test
    void reloadReadsBothFilesAgainAndAppliesThem() throws Exception {
        // The file is edited on disk only: walk speed 0.2f becomes 0.5 and glowing false becomes
        // true; only /reload makes them count.
        Files.writeString(config().toPath(), Files.readString(config().toPath()).replace("amount: 0.2f", "amount: 0.5")
                .replace("glowing: false", "glowing: true"));
        // messages.yml cut to one key, so the reply shows messages are read again too.
        Files.writeString(new File(dir, "plugins/BelveVio/messages.yml").toPath(), "reload: '&aDone'\n");
        run("alice /reload");
        assertEquals(0.5f, alice.getWalkSpeed());
        assertTrue(alice.isGlowing());
        assertTrue(alice.messages.contains("§aDone"));
    }

    @Test
    void automaticTntPrimesAndExplodesWithItsPower() {
        // power is given as text, like the default '3' in config.yml.
        Config.get().set("automatic-tnt.enabled", true);
        Config.get().set("automatic-tnt.power", "5");
        // Placing one of two held TNT turns the block to air and spawns primed_tnt-1 in its place.
        assertTrue(run("hold alice tnt 2", "place alice tnt").contains("becomes AIR\nprimed_tnt-1 spawns at world 0.5,64.5,0.5\n"));
        // One TNT used: 2 − 1 = 1 left.
        assertEquals(1, alice.getItemInHand().getAmount());
        // Priming prints the plug-in's explosion with the configured power 5.0 before the
        // cancelled prime event.
        assertTrue(run("prime primed_tnt-1").startsWith("explosion at world 1.0,65.0,1.0, power 5.0, breaks blocks\nExplosionPrimeEvent cancelled\n"));
    }

    @Test
    void snowballGrenadeExplodesWhereItLands() {
        Config.get().set("snowball-grenade.enabled", true);
        // With the defaults the landing explosion has power 3.0 and sets fire.
        assertTrue(run("throw alice snowball", "land snowball-1").contains("explosion at world 0.0,64.0,0.0, power 3.0, sets fire, breaks blocks\n"));
    }

    @Test
    void fireballIsLaunchedUsedUpInSurvivalOnlyAndExplodesWithItsPower() {
        Config.get().set("fireball.enabled", true);
        // In survival the throw uses one of the two fire charges.
        run("hold alice fire_charge 2", "use alice right_click_air");
        assertEquals(1, alice.getItemInHand().getAmount());
        // In creative a fireball is still launched, as fireball-2, but the stack stays at 1.
        assertTrue(run("mode alice creative", "use alice right_click_block").contains("fireball-2 spawns"));
        assertEquals(1, alice.getItemInHand().getAmount());
        // fireball-1's explosion takes power 3 from the default fireball.power '3'.
        assertTrue(run("prime fireball-1").startsWith("explosion at world 0.0,64.0,0.0, power 3.0, sets fire, breaks blocks\nExplosionPrimeEvent cancelled\n"));
    }

    @Test
    void chargedCreeperOnlyWhenEnabledAndInAListedWorld() {
        // Off by default, so creeper-1 is not charged.
        run("spawn creeper");
        assertFalse(((Creeper) host.entity("creeper-1")).isPowered());
        Config.get().set("charged-creeper.enabled", true);
        // creeper-3 spawns in nether, which the default world list leaves out.
        run("spawn creeper", "spawn creeper nether");
        assertTrue(((Creeper) host.entity("creeper-2")).isPowered());
        assertFalse(((Creeper) host.entity("creeper-3")).isPowered());
    }

    @Test
    void eggLightningStrikesWhereTheEggLandsInsteadOfHatching() {
        Config.get().set("egg-lightning.enabled", true);
        String said = run("throw alice egg", "land egg-1");
        // Lightning spawns where the egg landed and hatching is turned off.
        assertTrue(said.contains("lightning-1 spawns at world 0.0,64.0,0.0\n") && said.contains("egg-1 hatching false\n"));
    }

    @Test
    void noPvpCancelsOnlyAPlayerHittingAPlayer() {
        Config.get().set("no-pvp.enabled", true);
        host.join("bob", "world", false);
        // A player hitting a player is cancelled.
        assertTrue(run("damage bob entity_attack 2 alice").endsWith("EntityDamageByEntityEvent cancelled\n"));
        // A zombie's hit goes through: 20 − 2 = 18.
        assertTrue(run("spawn zombie", "damage bob entity_attack 2 zombie-1").endsWith("bob health 18.0\n"));
    }

    @Test
    void spectatorDeath() {
        Config.get().set("spectator-death.enabled", true);
        run("die alice");
        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
    }

    @Test
    void noItemDamage() {
        Config.get().set("no-item-damage.enabled", true);
        assertEquals("PlayerItemDamageEvent cancelled\n", run("wear alice"));
    }

    @Test
    void placeAndBreakBlocksOff() {
        // Placing is allowed by default.
        assertEquals("BlockPlaceEvent not cancelled\n", run("place alice stone"));
        Config.get().set("place-blocks.enabled", false);
        Config.get().set("break-blocks.enabled", false);
        assertEquals("BlockPlaceEvent cancelled\nBlockBreakEvent cancelled\n", run("place alice stone", "break alice"));
    }

    @Test
    void joinFireworkAndLightningComeLaterAndMayNeedAPermission() {
        Config.get().set("player-join.firework", true);
        Config.get().set("player-join.lightning", true);
        // Lines about bob joining are stripped; after 4 wait steps nothing has happened yet.
        assertEquals("", run("join bob", "wait 4").replaceAll("bob joins.*\n", ""));
        // The firework comes on the fifth step after joining.
        assertTrue(run("wait 1").startsWith("firework-1 spawns at world 0.0,64.0,0.0\n"));
        // Lightning comes 15 steps later, 20 after joining.
        assertEquals("lightning effect at world 0.0,64.0,0.0\n", run("wait 15"));
        Config.get().set("player-join.firework-permission-required", true);
        Config.get().set("player-join.lightning-permission-required", true);
        // Once permissions are required, carol, who has none, gets neither within 20 steps.
        assertEquals("", run("join carol", "wait 20").replaceAll("carol joins.*\n", ""));
        // dave gets both permissions before joining, so both effects come.
        String said = run("perm dave belvevio.fireworkjoin", "perm dave belvevio.lightningjoin", "join dave", "wait 20");
        assertTrue(said.contains("firework-2 spawns") && said.contains("lightning effect"));
    }

    @Test
    void damageOfEachCauseTurnedOffIsCancelled() {
        for (String key : "suffocation drowning fall-damage lava-damage explosion-damage".split(" ")) {
            Config.get().set(key + ".enabled", false);
        }
        // Seven causes against five switches: fire_tick is cancelled too without a switch of its
        // own, and both explosion causes are cancelled because alice's world is in the default
        // explosion-damage.worlds list.
        for (String cause : "suffocation drowning fall lava fire_tick entity_explosion block_explosion".split(" ")) {
            assertEquals("EntityDamageEvent cancelled\n", run("damage alice " + cause + " 3"), cause);
        }
        run("damage alice contact 3");
        // contact has no switch, so the 3 damage lands: 20 − 3 = 17.
        assertEquals(17, alice.getHealth());
    }

    @Test
    void damageCauseFilterAndWorldList() {
        Config.get().set("fall-damage.enabled", false);
        // Turning fall damage off leaves drowning alone: 20 − 3 = 17.
        assertTrue(run("damage alice drowning 3").endsWith("alice health 17.0\n"));
        host.join("bob", "nether", false);
        // bob, in nether, still takes fall damage, so the switch covers listed worlds only and
        // nether is not in the default list.
        assertTrue(run("damage bob fall 3").endsWith("bob health 17.0\n"));
    }

    @Test
    void damageIndicatorLabelsAPlayerOnAStandAndAMobOnItsName() {
        Config.get().set("damage-indicator.enabled", true);
        // Player damage and healing each spawn a stand, armor_stand-1 for −3 and armor_stand-2 for
        // +2; the creeper shows the number on its own name instead.
        run("damage alice fall 3", "heal alice 2", "spawn creeper", "damage creeper-1 contact 4");
        Entity minus = host.entity("armor_stand-1");
        Entity plus = host.entity("armor_stand-2");
        assertEquals("§c-3", minus.getCustomName());
        assertEquals("§a+2", plus.getCustomName());
        assertEquals("§c-4", host.entity("creeper-1").getCustomName());
        // A later heal replaces the mob's label.
        run("heal creeper-1 1");
        assertEquals("§a+1", host.entity("creeper-1").getCustomName());
        // After 10 steps the stands are gone and the mob's name is cleared.
        run("wait 10");
        assertTrue(minus.isDead() && plus.isDead());
        assertEquals("", host.entity("creeper-1").getCustomName());
    }

    @Test
    void mobBurningOffCancelsMobsOnly() {
        Config.get().set("mob-burning.enabled", false);
        // Spawn lines are stripped; the zombie's burning is cancelled, alice's is not.
        assertEquals("EntityCombustEvent cancelled\nEntityCombustEvent not cancelled\n",
                run("spawn zombie", "burn zombie-1", "burn alice").replaceAll("zombie-1 spawns.*\nEntitySpawnEvent.*\n", ""));
    }

    @Test
    void ridePearlAndLeavingItRemovesThePearl() {
        Config.get().set("ride-pearl.enabled", true);
        run("throw alice ender_pearl");
        Entity pearl = host.entity("ender_pearl-1");
        // The thrown pearl carries alice as passenger.
        assertSame(pearl, alice.getVehicle());
        // The dismount event is cancelled, yet the pearl is removed and alice is left without a
        // vehicle.
        assertTrue(run("dismount alice").endsWith("EntityDismountEvent cancelled\n"));
        assertTrue(pearl.isDead());
        assertNull(alice.getVehicle());
    }

    @Test
    void quitTurnsGlowingOffAndGivesAFreshScoreboard() throws Exception {
        // Starts a server whose config has glowing and the health bar on.
        start("player-options:\n  glowing: true\n  health-bar: true\n");
        Scoreboard before = alice.getScoreboard();
        run("quit alice");
        assertFalse(alice.isGlowing());
        // Quitting turns glowing off and gives alice a new scoreboard without showhealth.
        assertNotSame(before, alice.getScoreboard());
        assertNull(alice.getScoreboard().getObjective("showhealth"));
    }
}

// Stand-in Bukkit server, not a real one: loads the plug-ins in plugins/, then reads console lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.spigotmc.event.entity.EntityDismountEvent;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server, PluginManager, BukkitScheduler, ScoreboardManager {
    final File folder;
    final Map<String, Place> worlds = new HashMap<>();
    final Map<String, Ent> entities = new LinkedHashMap<>();
    final Map<EntityType, Integer> counts = new EnumMap<>(EntityType.class);
    final List<Human> online = new ArrayList<>();
    /** Each player's permissions, by name: given before or after they join. */
    final Map<String, Set<String>> permissions = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    final Map<String, PluginCommand> commands = new HashMap<>();
    final List<Plugin> plugins = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    long tick;

    record Task(long due, Runnable task) implements BukkitTask {
    }

    /** A server in that folder: the plug-ins' data go to its plugins/. */
    public Host(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    static void say(String line) { System.out.println(line); }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Host host = new Host(new File("."));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            host.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Host.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.isBlank()) {
                host.run(line);
            }
        }
        host.stop();
    }

    /** Loads the plug-in that plugin.yml on the loader names, as a server does, and enables it. */
    @SuppressWarnings("unchecked")
    public Plugin enable(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of())).forEach((name, options) -> {
            PluginCommand command = new PluginCommand(name);
            if (options != null && options.get("usage") != null) {
                command.setUsage((String) options.get("usage"));
            }
            commands.put(name, command);
        });
        plugins.add(plugin);
        plugin.onEnable();
        // The plug-in's own notices are printed without a line end.
        System.out.println();
        say("enabled " + description.get("name") + " " + description.get("version"));
        return plugin;
    }

    public void stop() {
        // Plug-ins are disabled in the order they were enabled, unlike Bukkit, which disables them
        // in reverse order.
        plugins.forEach(Plugin::onDisable);
        System.out.println();
        say("stopped");
    }

    public Ent entity(String name) {
        Ent entity = entities.get(name);
        if (entity == null) {
            throw new NoSuchElementException("no entity " + name);
        }
        return entity;
    }

    Human player(String name) { return (Human) entity(name); }

    Place world(String name) { return worlds.computeIfAbsent(name, n -> new Place(this, n)); }

    public Human join(String name, String world, boolean op) {
        Human player = new Human(name, op, permissions.computeIfAbsent(name, n -> new HashSet<>()));
        player.location = world(world).getSpawnLocation();
        entities.put(name, player);
        online.add(player);
        say(name + " joins at " + player.location);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Puts the entity in its world under a name such as creeper-1; a cancelled spawn or launch removes it again. */
    <T extends Ent> T add(T entity, Location at) {
        entity.location = at.clone();
        entity.name = entity.type.name().toLowerCase() + "-" + counts.merge(entity.type, 1, Integer::sum);
        entities.put(entity.name, entity);
        say(entity.name + " spawns at " + entity.location);
        EntitySpawnEvent event = entity instanceof Projectile ? new ProjectileLaunchEvent(entity) : new EntitySpawnEvent(entity);
        callEvent(event);
        if (event.isCancelled()) {
            entity.remove();
        }
        return entity;
    }

    /** One console line; one that can't be read or done gets a line that says so. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "join" -> join(w[1], w.length > 2 && !w[2].equals("op") ? w[2] : "world", w[w.length - 1].equals("op"));
                case "perm" -> permissions.computeIfAbsent(w[1], n -> new HashSet<>()).add(w[2]);
                case "click" -> callEvent(new InventoryClickEvent(Objects.requireNonNull(player(w[1]).view, "no inventory open"), Integer.parseInt(w[2])));
                case "hold" -> player(w[1]).inventory.setItemInMainHand(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
                case "mode" -> player(w[1]).setGameMode(GameMode.valueOf(w[2].toUpperCase()));
                case "use" -> callEvent(new PlayerInteractEvent(player(w[1]), Action.valueOf(w[2].toUpperCase())));
                case "place" -> place(player(w[1]), Material.valueOf(w[2].toUpperCase()));
                case "break" -> callEvent(new BlockBreakEvent(block(player(w[1]), Material.STONE)));
                case "spawn" -> {
                    Place world = world(w.length > 2 ? w[2] : "world");
                    world.spawnEntity(world.getSpawnLocation(), EntityType.valueOf(w[1].toUpperCase()));
                }
                case "throw" -> player(w[1]).launch((Ent.Shot) Ent.of(EntityType.valueOf(w[2].toUpperCase())));
                case "land" -> land((Ent.Shot) entity(w[1]));
                case "prime" -> prime(entity(w[1]));
                case "damage" -> damage(w);
                case "heal" -> {
                    Ent.Living target = (Ent.Living) entity(w[1]);
                    EntityRegainHealthEvent event = new EntityRegainHealthEvent(target, Double.parseDouble(w[2]));
                    callEvent(event);
                    if (!event.isCancelled()) {
                        target.setHealth(Math.min(target.maxHealth, target.health + event.getAmount()));
                    }
                }
                case "burn" -> callEvent(new EntityCombustEvent(entity(w[1])));
                case "wear" -> callEvent(new PlayerItemDamageEvent(player(w[1])));
                case "dismount" -> {
                    Ent rider = entity(w[1]);
                    Ent vehicle = Objects.requireNonNull(rider.vehicle, "not riding");
                    EntityDismountEvent event = new EntityDismountEvent(rider, vehicle);
                    callEvent(event);
                    if (!event.isCancelled() && rider.vehicle == vehicle) {
                        vehicle.eject(rider);
                    }
                }
                case "die" -> callEvent(new PlayerDeathEvent(player(w[1])));
                case "quit" -> {
                    Human player = player(w[1]);
                    callEvent(new PlayerQuitEvent(player));
                    online.remove(player);
                    entities.remove(player.name);
                    say(player.name + " left");
                }
                case "show" -> say(entity(w[1]).describe());
                case "wait" -> tick(Integer.parseInt(w[1]));
                default -> {
                    if (w.length < 2 || !w[1].startsWith("/")) {
                        throw new IllegalArgumentException("not a console line");
                    }
                    player(w[0]).performCommand(line.substring(line.indexOf('/') + 1).trim());
                }
            }
        } catch (RuntimeException e) {
            say("can't do \"" + line.trim() + "\": " + e);
        }
    }

    private Place.Spot block(Human who, Material type) {
        return new Place.Spot(type, who.getWorld(), who.getLocation());
    }

    /** An uncancelled placement uses up one of that block in hand, except in creative mode. */
    private void place(Human who, Material type) {
        BlockPlaceEvent event = new BlockPlaceEvent(block(who, type));
        callEvent(event);
        ItemStack hand = who.getItemInHand();
        if (!event.isCancelled() && who.mode != GameMode.CREATIVE && hand.getType() == type) {
            hand.setAmount(hand.getAmount() - 1);
        }
    }

    /** damage <entity> <cause> <amount> [<damager>]: an uncancelled event lowers the health. */
    private void damage(String[] w) {
        Ent.Living target = (Ent.Living) entity(w[1]);
        EntityDamageEvent.DamageCause cause = EntityDamageEvent.DamageCause.valueOf(w[2].toUpperCase());
        double amount = Double.parseDouble(w[3]);
        EntityDamageEvent event = w.length > 4 ? new EntityDamageByEntityEvent(entity(w[4]), target, cause, amount)
                : new EntityDamageEvent(target, cause, amount);
        callEvent(event);
        if (!event.isCancelled()) {
            target.setHealth(Math.max(0, target.health - event.getFinalDamage()));
        }
    }

    /** The projectile hits: ProjectileHitEvent, for a player's egg then PlayerEggThrowEvent; then it is gone. */
    private void land(Ent.Shot shot) {
        callEvent(new ProjectileHitEvent(shot));
        if (shot instanceof Egg egg && shot.shooter instanceof Player thrower) {
            PlayerEggThrowEvent event = new PlayerEggThrowEvent(thrower, egg, true);
            callEvent(event);
            say(shot.name + " hatching " + event.isHatching());
        }
        shot.remove();
    }

    /** Primed TNT (power 4) or a fireball (power 1, with fire) explodes unless the event is cancelled; it is gone either way. */
    private void prime(Ent entity) {
        boolean fireball = entity instanceof Fireball;
        ExplosionPrimeEvent event = new ExplosionPrimeEvent(entity, fireball ? 1 : 4, fireball);
        callEvent(event);
        if (!event.isCancelled()) {
            entity.getWorld().createExplosion(entity.getLocation(), event.getRadius(), event.getFire());
        }
        entity.remove();
    }

    /** The clock moves on tick by tick; each task that is due runs. */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.due() <= tick) {
                    tasks.remove(task);
                    try {
                        task.task().run();
                    } catch (RuntimeException e) {
                        say("task failed: " + e);
                    }
                }
            }
        }
    }

    @Override
    public PluginManager getPluginManager() { return this; }

    @Override
    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(online); }

    @Override
    public ScoreboardManager getScoreboardManager() { return this; }

    @Override
    public Scoreboard getNewScoreboard() { return new Board(); }

    @Override
    public BukkitScheduler getScheduler() { return this; }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        Task scheduled = new Task(tick + Math.max(1, delay), task);
        tasks.add(scheduled);
        return scheduled;
    }

    @Override
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    /**
     * The size is not checked and the owner is ignored, unlike Bukkit, which throws
     * IllegalArgumentException when the size is not a multiple of 9.
     */
    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inv(size, title); }

    /**
     * The plugin argument is ignored, so a listener is registered even for a plug-in that is not
     * enabled, unlike Bukkit, which throws IllegalPluginAccessException.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Calls each registered handler that takes the event, by priority, then in the order registered; one that
     * ignores cancelled events is skipped once the event is cancelled. One that throws is reported and the rest still run.
     */
    @Override
    public void callEvent(Event event) {
        // Only public handler methods are found, because the handlers are looked up through
        // getMethods, unlike Bukkit, which also registers private ones. The cancelled or not
        // cancelled line printed at the end is this stub's own output and is not an event.
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : new ArrayList<>(listeners)) {
                for (Method method : listener.getClass().getMethods()) {
                    EventHandler handler = method.getAnnotation(EventHandler.class);
                    if (handler != null && handler.priority() == priority && method.getParameterCount() == 1
                            && method.getParameterTypes()[0].isInstance(event)
                            && !(handler.ignoreCancelled() && event instanceof Cancellable c && c.isCancelled())) {
                        try {
                            method.invoke(listener, event);
                        } catch (InvocationTargetException e) {
                            say("error in " + listener.getClass().getSimpleName() + "." + method.getName() + ": " + e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        if (event instanceof Cancellable cancellable) {
            say(event.getEventName() + (cancellable.isCancelled() ? " cancelled" : " not cancelled"));
        }
    }
}

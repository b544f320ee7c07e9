// Stand-in Bukkit server, not a real one: entities with real state; every change is printed.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.projectiles.ProjectileSource;

public class Ent implements Entity {
    final EntityType type;
    String name;
    Location location;
    String customName;
    boolean glowing;
    boolean dead;
    Ent vehicle;
    final List<Entity> passengers = new ArrayList<>();

    Ent(EntityType type) { this.type = type; }

    /** A new entity of that type, not yet in a world. */
    static Ent of(EntityType type) {
        return switch (type) {
            case CREEPER -> new Creep();
            case ZOMBIE -> new Zombie();
            case ARMOR_STAND -> new Stand();
            case PRIMED_TNT -> new Tnt();
            case FIREBALL -> new Fire();
            case SNOWBALL -> new Ball();
            case EGG -> new Eggs();
            case ENDER_PEARL -> new Pearl();
            case LIGHTNING -> new Bolt();
            case PLAYER -> throw new IllegalArgumentException("players join");
            default -> new Ent(type);
        };
    }

    /** A new entity of the type that the class stands for. */
    static Ent of(Class<?> clazz) {
        for (EntityType type : EntityType.values()) {
            Ent entity = type == EntityType.PLAYER ? null : of(type);
            if (clazz.isInstance(entity)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity type for " + clazz.getSimpleName());
    }

    void changed(String what, Object value) { Host.say(name + " " + what + " " + value); }

    /** Its state, one line, for the console's show. */
    String describe() {
        return name + ": " + type + " at " + location + (customName == null ? "" : ", name \"" + customName + "\"")
                + (glowing ? ", glowing" : "") + (vehicle == null ? "" : ", riding " + vehicle.name)
                + (passengers.isEmpty() ? "" : ", carrying " + passengers.stream().map(Entity::getName).toList())
                + (dead ? ", removed" : "");
    }

    @Override
    public String getName() { return name; }

    @Override
    public void sendMessage(String message) { Host.say("to " + name + ": " + message); }

    @Override
    public boolean isOp() { return false; }

    @Override
    public boolean hasPermission(String name) { return false; }

    @Override
    public Location getLocation() { return location.clone(); }

    @Override
    public World getWorld() { return location.getWorld(); }

    @Override
    public EntityType getType() { return type; }

    @Override
    public String getCustomName() { return customName; }

    @Override
    public void setCustomName(String name) { changed("name", "\"" + (customName = name) + "\""); }

    @Override
    public void setCustomNameVisible(boolean flag) { changed("name visible", flag); }

    @Override
    public boolean isGlowing() { return glowing; }

    @Override
    public void setGlowing(boolean flag) { changed("glowing", glowing = flag); }

    /**
     * Only printed, not kept, unlike a Bukkit entity, which keeps the flag.
     */
    @Override
    public void setInvulnerable(boolean flag) { changed("invulnerable", flag); }

    @Override
    public void setGravity(boolean gravity) { changed("gravity", gravity); }

    @Override
    public Entity getVehicle() { return vehicle; }

    /**
     * Leaves the rider on any vehicle it already rides and lets an entity ride itself, unlike
     * Bukkit, which dismounts it first and refuses self-riding.
     */
    @Override
    public boolean addPassenger(Entity passenger) {
        Ent rider = (Ent) passenger;
        rider.vehicle = this;
        passengers.add(rider);
        Host.say(rider.name + " rides " + name);
        return true;
    }

    /** The rider gets off this vehicle. */
    void eject(Ent rider) {
        rider.vehicle = null;
        passengers.remove(rider);
        Host.say(rider.name + " leaves " + name);
    }

    @Override
    public void remove() {
        if (dead) {
            return;
        }
        dead = true;
        Host.say(name + " removed");
        new ArrayList<>(passengers).forEach(rider -> eject((Ent) rider));
        if (vehicle != null) {
            vehicle.eject(this);
        }
    }

    @Override
    public boolean isDead() { return dead; }

    public static class Living extends Ent implements LivingEntity, AttributeInstance {
        double health = 20;
        double maxHealth = 20;

        Living(EntityType type) { super(type); }

        @Override
        String describe() { return super.describe() + ", health " + health + "/" + maxHealth; }

        @Override
        public double getHealth() { return health; }

        /**
         * At 0 the entity just holds 0 health, unlike a Bukkit server, where it dies.
         */
        @Override
        public void setHealth(double health) {
            if (health < 0 || health > maxHealth) {
                throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
            }
            changed("health", this.health = health);
        }

        @Override
        public double getMaxHealth() { return maxHealth; }

        /** Its one attribute, the max health, is the entity itself. */
        @Override
        public AttributeInstance getAttribute(Attribute attribute) { return this; }

        @Override
        public void setBaseValue(double value) { changed("max health", maxHealth = value); }

        /** Launches the projectile from here: it spawns, and ProjectileLaunchEvent is called. */
        @Override
        public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) { return projectile.cast(launch((Shot) of(projectile))); }

        Shot launch(Shot shot) {
            shot.shooter = this;
            return ((Place) getWorld()).host.add(shot, getLocation());
        }
    }

    static class Creep extends Living implements Creeper {
        boolean powered;

        Creep() { super(EntityType.CREEPER); }

        @Override
        String describe() { return super.describe() + (powered ? ", powered" : ""); }

        @Override
        public boolean isPowered() { return powered; }

        @Override
        public void setPowered(boolean value) { changed("powered", powered = value); }
    }

    static class Zombie extends Living implements Monster {
        Zombie() { super(EntityType.ZOMBIE); }
    }

    static class Stand extends Living implements ArmorStand {
        Stand() { super(EntityType.ARMOR_STAND); }

        @Override
        public void setVisible(boolean visible) { changed("visible", visible); }

        @Override
        public void setSmall(boolean small) { changed("small", small); }
    }

    static class Shot extends Ent implements Projectile {
        ProjectileSource shooter;

        Shot(EntityType type) { super(type); }

        @Override
        public ProjectileSource getShooter() { return shooter; }
    }

    static class Fire extends Shot implements Fireball {
        Fire() { super(EntityType.FIREBALL); }
    }

    static class Ball extends Shot implements Snowball {
        Ball() { super(EntityType.SNOWBALL); }
    }

    static class Eggs extends Shot implements Egg {
        Eggs() { super(EntityType.EGG); }
    }

    static class Pearl extends Shot implements EnderPearl {
        Pearl() { super(EntityType.ENDER_PEARL); }
    }

    static class Tnt extends Ent implements TNTPrimed {
        Tnt() { super(EntityType.PRIMED_TNT); }
    }

    static class Bolt extends Ent implements LightningStrike {
        Bolt() { super(EntityType.LIGHTNING); }
    }
}

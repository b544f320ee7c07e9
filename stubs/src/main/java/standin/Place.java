// Stand-in Bukkit server, not a real one: a world; what happens in it is printed.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LightningStrike;

public class Place implements World {
    final Host host;
    final String name;

    Place(Host host, String name) {
        this.host = host;
        this.name = name;
    }

    /** A block, of the type given, where a player stands. */
    record Spot(Material getType, World getWorld, Location getLocation) implements Block {
        @Override
        public void setType(Material type) { Host.say("block at " + getLocation + " becomes " + type); }
    }

    @Override
    public String getName() { return name; }

    @Override
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) { return clazz.cast(host.add(Ent.of(clazz), location)); }

    @Override
    public Entity spawnEntity(Location loc, EntityType type) { return host.add(Ent.of(type), loc); }

    @Override
    public boolean createExplosion(Location loc, float power, boolean setFire) { return createExplosion(loc, power, setFire, true); }

    /**
     * This only prints and returns true, so no blocks change and nothing is damaged, unlike
     * Bukkit.
     */
    @Override
    public boolean createExplosion(Location loc, float power, boolean setFire, boolean breakBlocks) {
        Host.say("explosion at " + loc + ", power " + power + (setFire ? ", sets fire" : "") + (breakBlocks ? ", breaks blocks" : ""));
        return true;
    }

    @Override
    public LightningStrike strikeLightningEffect(Location loc) {
        Host.say("lightning effect at " + loc);
        Ent bolt = Ent.of(EntityType.LIGHTNING);
        bolt.location = loc.clone();
        return (LightningStrike) bolt;
    }
}

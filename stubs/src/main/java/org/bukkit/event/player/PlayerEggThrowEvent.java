// Stand-in for the Bukkit API, not the real one: a player's thrown egg lands.
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {
    private final Egg egg;
    private boolean hatching;

    public PlayerEggThrowEvent(Player player, Egg egg, boolean hatching) {
        super(player);
        this.egg = egg;
        this.hatching = hatching;
    }

    public Egg getEgg() { return egg; }

    public boolean isHatching() { return hatching; }

    public void setHatching(boolean hatching) { this.hatching = hatching; }
}

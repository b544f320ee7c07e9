/*
 * Cancels all durability loss on players' items in worlds listed under no-item-damage.worlds. Here
 * a true flag blocks the loss, the reverse of the damage listeners.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;

public class itemdurability implements Listener {

    @EventHandler
    public void itemDamage(PlayerItemDamageEvent e){
        if(Config.get().getBoolean("no-item-damage.enabled") && Config.get().getList("no-item-damage.worlds").contains(e.getPlayer().getWorld().getName())){
            e.setCancelled(true);
        }
    }
}

/*
 * Cancels every block placement in worlds listed under place-blocks.worlds while
 * place-blocks.enabled is false. With the flag true, placing is left alone everywhere.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class placeblocks implements Listener {

    @EventHandler
    public void onPlace(BlockPlaceEvent e){
        if(!Config.get().getBoolean("place-blocks.enabled") && Config.get().getList("place-blocks.worlds").contains(e.getBlockPlaced().getWorld().getName())){
            e.setCancelled(true);
        }
    }

}

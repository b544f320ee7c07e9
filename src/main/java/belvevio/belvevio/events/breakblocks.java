/*
 * Cancels every block break in worlds listed under break-blocks.worlds while break-blocks.enabled
 * is false. With the flag true, breaking is left alone everywhere.
 */
package belvevio.belvevio.events;

import belvevio.belvevio.files.Config;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class breakblocks implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent e){
        if(!Config.get().getBoolean("break-blocks.enabled") && Config.get().getList("break-blocks.worlds").contains(e.getBlock().getWorld().getName())){
            e.setCancelled(true);
        }
    }

}

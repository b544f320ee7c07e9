// Stand-in for the Bukkit API, not the real one: a player places a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public BlockPlaceEvent(Block theBlock) { super(theBlock); }

    public Block getBlockPlaced() { return getBlock(); }
}

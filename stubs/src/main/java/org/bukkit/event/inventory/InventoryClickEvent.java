// Stand-in for the Bukkit API, not the real one: a player clicks a slot of the inventory view on their screen.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final int slot;
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public InventoryView getView() { return view; }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    /** The top inventory, the player's own for a slot past its end, or null for a slot outside the window (-999). */
    public Inventory getClickedInventory() {
        int top = view.getTopInventory().getSize();
        return slot < 0 ? null : slot < top ? view.getTopInventory() : view.getBottomInventory();
    }

    /** The item in the clicked slot: null when the slot is empty or outside the window. */
    public ItemStack getCurrentItem() {
        Inventory clicked = getClickedInventory();
        return clicked == null ? null : clicked.getItem(clicked == view.getTopInventory() ? slot : slot - view.getTopInventory().getSize());
    }
}

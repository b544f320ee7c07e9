// Stand-in for the Bukkit API, not the real one: a player clicks a slot of the inventory view on their screen.
package org.bukkit.event.inventory;

import org.bukkit.Material;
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

    public Inventory getClickedInventory() { return view.getTopInventory(); }

    /** The item in the clicked slot: AIR when the slot is empty, as on a server. */
    public ItemStack getCurrentItem() {
        ItemStack item = view.getTopInventory().getItem(slot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}

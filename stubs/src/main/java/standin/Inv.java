// Stand-in Bukkit server, not a real one: an inventory of slots, and the view of it on a player's screen.
package standin;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A chest or a player's inventory; for a player, slot 0 is the main hand. */
public class Inv implements PlayerInventory {
    final ItemStack[] slots;
    final String title;

    Inv(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() { return slots.length; }

    @Override
    public ItemStack getItem(int index) { return slots[index]; }

    @Override
    public void setItem(int index, ItemStack item) { slots[index] = item; }

    @Override
    public void setContents(ItemStack[] items) {
        if (items.length > slots.length) {
            throw new IllegalArgumentException("Invalid inventory size; expected " + slots.length + " or less");
        }
        for (int i = 0; i < slots.length; i++) {
            slots[i] = i < items.length ? items[i] : null;
        }
    }

    /** The live stack in the main hand, or AIR when the hand is empty or used up. */
    @Override
    public ItemStack getItemInMainHand() {
        return slots[0] == null || slots[0].getAmount() < 1 ? new ItemStack(Material.AIR) : slots[0];
    }

    @Override
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }

    static class View extends InventoryView {
        final Inv inventory;
        final Human player;

        View(Inv inventory, Human player) {
            this.inventory = inventory;
            this.player = player;
        }

        @Override
        public Inventory getTopInventory() { return inventory; }

        @Override
        public Inventory getBottomInventory() { return player.inventory; }

        @Override
        public HumanEntity getPlayer() { return player; }

        @Override
        public String getTitle() { return inventory.title; }
    }
}

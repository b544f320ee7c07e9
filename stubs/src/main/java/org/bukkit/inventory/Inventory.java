// Stand-in for the Bukkit API, not the real one: an inventory of slots.
package org.bukkit.inventory;

public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Sets the slots from the array: every slot past its end is cleared. */
    void setContents(ItemStack[] items);
}

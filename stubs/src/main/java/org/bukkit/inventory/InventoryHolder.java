// Stand-in for the Bukkit API, not the real one: what holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}

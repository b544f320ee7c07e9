// Stand-in for the Bukkit API, not the real one: a stack of items; its meta is copied in and out, as on a server.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    /**
     * Never null in this stub, even for air, unlike Bukkit, which gives null when the type takes
     * no meta.
     */
    public ItemMeta getItemMeta() { return meta == null ? new Meta() : meta.clone(); }

    /**
     * Always true in this stub, unlike Bukkit, which returns false when the meta cannot apply to
     * the type.
     */
    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (meta == null ? "" : " \"" + meta.getDisplayName() + "\" " + meta.getLore());
    }

    private static class Meta implements ItemMeta {
        private String name;
        private List<String> lore;

        @Override
        public String getDisplayName() { return name; }

        @Override
        public void setDisplayName(String name) { this.name = name; }

        @Override
        public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }

        @Override
        public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

        @Override
        public Meta clone() {
            Meta copy = new Meta();
            copy.name = name;
            copy.setLore(lore);
            return copy;
        }
    }
}

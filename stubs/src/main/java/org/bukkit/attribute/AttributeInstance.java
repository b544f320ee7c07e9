// Stand-in for the Bukkit API, not the real one: one attribute of an entity.
package org.bukkit.attribute;

public interface AttributeInstance {
    void setBaseValue(double value);
}

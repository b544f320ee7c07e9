// Stand-in for the Bukkit API, not the real one: what has attributes.
package org.bukkit.attribute;

public interface Attributable {
    AttributeInstance getAttribute(Attribute attribute);
}

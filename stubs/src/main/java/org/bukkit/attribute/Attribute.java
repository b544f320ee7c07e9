// Stand-in for the Bukkit API, not the real one: entity attributes.
package org.bukkit.attribute;

public enum Attribute { GENERIC_MAX_HEALTH }

// Stand-in for the Bukkit API, not the real one: game modes.
package org.bukkit;

public enum GameMode { CREATIVE, SURVIVAL, ADVENTURE, SPECTATOR }

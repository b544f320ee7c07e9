// Stand-in for the Bukkit API, not the real one: a scoreboard.
package org.bukkit.scoreboard;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(String name);
}

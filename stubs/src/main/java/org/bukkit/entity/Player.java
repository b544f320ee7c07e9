// Stand-in for the Bukkit API, not the real one: a player.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity {
    float getWalkSpeed();

    void setWalkSpeed(float value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    boolean performCommand(String command);
}

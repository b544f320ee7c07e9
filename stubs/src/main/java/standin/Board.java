// Stand-in Bukkit server, not a real one: a scoreboard and its objectives.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class Board implements Scoreboard {
    final Map<String, Obj> objectives = new LinkedHashMap<>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Obj objective = new Obj(name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(String name) { return objectives.get(name); }

    @Override
    public String toString() { return objectives.isEmpty() ? "empty" : objectives.values().toString(); }

    static class Obj implements Objective {
        final String name;
        final String criteria;
        String displayName;
        DisplaySlot slot;

        Obj(String name, String criteria) {
            this.name = name;
            this.criteria = criteria;
            displayName = name;
        }

        @Override
        public String getDisplayName() { return displayName; }

        @Override
        public void setDisplayName(String displayName) { this.displayName = displayName; }

        @Override
        public DisplaySlot getDisplaySlot() { return slot; }

        /**
         * Only stores the slot, so two objectives can hold the same one, unlike a Bukkit
         * scoreboard, where setting it displaces the slot's previous objective.
         */
        @Override
        public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

        @Override
        public String toString() { return name + " (" + criteria + ") " + slot + " \"" + displayName + "\""; }
    }
}

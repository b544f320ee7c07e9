// Stand-in Bukkit server, not a real one: an online player.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Human extends Ent.Living implements Player {
    final boolean op;
    final Set<String> permissions;
    /** Every message the player got, in order. */
    public final List<String> messages = new ArrayList<>();
    float walkSpeed = 0.2f;
    boolean flight;
    GameMode mode = GameMode.SURVIVAL;
    Scoreboard scoreboard = new Board();
    final Inv inventory = new Inv(41, "Inventory");
    Inv.View view;

    Human(String name, boolean op, Set<String> permissions) {
        super(EntityType.PLAYER);
        this.name = name;
        this.op = op;
        this.permissions = permissions;
    }

    @Override
    String describe() {
        StringBuilder text = new StringBuilder(super.describe()).append(", ").append(mode).append(", walk speed ")
                .append(walkSpeed).append(flight ? ", may fly" : "").append(", holding ").append(getItemInHand()).append(", scoreboard ").append(scoreboard);
        if (view != null) {
            text.append("\n  open: \"").append(view.getTitle()).append('"');
            for (int slot = 0; slot < view.inventory.getSize(); slot++) {
                if (view.inventory.getItem(slot) != null) {
                    text.append("\n  ").append(slot).append(": ").append(view.inventory.getItem(slot));
                }
            }
        }
        return text.toString();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        super.sendMessage(message);
    }

    @Override
    public boolean isOp() { return op; }

    /**
     * An op gets every permission, even one declared default: false, and a non-op gets only those
     * added by name, even for a permission declared default: true. Bukkit instead applies each
     * declared permission's default.
     */
    @Override
    public boolean hasPermission(String name) { return op || permissions.contains(name); }

    @Override
    public float getWalkSpeed() { return walkSpeed; }

    @Override
    public void setWalkSpeed(float value) {
        if (value < -1 || value > 1) {
            throw new IllegalArgumentException(value + " is too high or too low");
        }
        changed("walk speed", walkSpeed = value);
    }

    @Override
    public boolean getAllowFlight() { return flight; }

    @Override
    public void setAllowFlight(boolean flight) { changed("flight", this.flight = flight); }

    @Override
    public GameMode getGameMode() { return mode; }

    @Override
    public void setGameMode(GameMode mode) { changed("game mode", this.mode = mode); }

    @Override
    public Scoreboard getScoreboard() { return scoreboard; }

    @Override
    public void setScoreboard(Scoreboard scoreboard) { changed("scoreboard", this.scoreboard = scoreboard); }

    @Override
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }

    @Override
    public InventoryView getOpenInventory() { return view; }

    /**
     * No InventoryOpenEvent is fired here, and closeInventory fires no InventoryCloseEvent, unlike
     * Bukkit.
     */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        view = new Inv.View((Inv) inventory, this);
        Host.say(name + " sees \"" + view.getTitle() + "\"");
        return view;
    }

    @Override
    public void closeInventory() {
        view = null;
        Host.say(name + " closes the inventory");
    }

    /** Runs the command line, without its slash, as this player; an unknown command gets the server's answer. */
    @Override
    public boolean performCommand(String command) {
        String[] words = command.split(" ");
        PluginCommand found = ((Place) getWorld()).host.getPluginCommand(words[0]);
        if (found == null) {
            sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return found.execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}

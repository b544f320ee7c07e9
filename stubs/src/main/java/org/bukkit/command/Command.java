// Stand-in for the Bukkit API, not the real one: a command.
package org.bukkit.command;

public abstract class Command {
    private String usageMessage;

    protected Command(String name) { usageMessage = "/" + name; }

    public String getUsage() { return usageMessage; }

    public Command setUsage(String usage) {
        usageMessage = usage;
        return this;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);
}

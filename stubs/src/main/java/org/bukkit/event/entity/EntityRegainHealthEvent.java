// Stand-in for the Bukkit API, not the real one: an entity heals.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityRegainHealthEvent extends EntityEvent implements Cancellable {
    private final double amount;
    private boolean cancel;

    @Override
    public boolean isCancelled() { return cancel; }

    @Override
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public EntityRegainHealthEvent(Entity entity, double amount) {
        super(entity);
        this.amount = amount;
    }

    public double getAmount() { return amount; }
}

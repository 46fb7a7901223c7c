// Stand-in for Bukkit's BlockBreakEvent: a player breaks a block, unless cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Implements no Cancellable interface and lacks the static getHandlerList that Bukkit events
 * declare.
 */
public class BlockBreakEvent extends Event
{
    private static final HandlerList handlers = new HandlerList();

    private final Block block;

    private final Player player;

    private boolean cancelled;

    public BlockBreakEvent(Block block, Player player)
    {
        this.block = block;
        this.player = player;
    }

    public Block getBlock()
    {
        return block;
    }

    public Player getPlayer()
    {
        return player;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers()
    {
        return handlers;
    }
}

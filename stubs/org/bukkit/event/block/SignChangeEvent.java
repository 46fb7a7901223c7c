// Stand-in for Bukkit's SignChangeEvent: a player writes a sign, unless cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Lacks the Cancellable interface and the static getHandlerList that Bukkit's SignChangeEvent has.
 */
public class SignChangeEvent extends Event
{
    private static final HandlerList handlers = new HandlerList();

    private final Block block;

    private final Player player;

    private final String[] lines;

    private boolean cancelled;

    public SignChangeEvent(Block block, Player player, String[] lines)
    {
        this.block = block;
        this.player = player;
        this.lines = lines;
    }

    public Block getBlock()
    {
        return block;
    }

    public Player getPlayer()
    {
        return player;
    }

    public String[] getLines()
    {
        return lines;
    }

    public void setLine(int index, String line)
    {
        lines[index] = line;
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

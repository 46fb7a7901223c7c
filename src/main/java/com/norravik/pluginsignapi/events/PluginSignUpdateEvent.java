/*
 * Fired for each indexed sign after its four lines have been blanked, so the owning plugin can
 * write fresh text; it wraps the PluginSign and exposes its identifiers.
 */
package com.norravik.pluginsignapi.events;

import com.norravik.pluginsignapi.data.PluginSign;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginSignUpdateEvent extends Event
{

    private static final HandlerList handlers = new HandlerList();

    private PluginSign pluginSign;

    public PluginSignUpdateEvent(PluginSign pluginSign)
    {
        this.pluginSign = pluginSign;
    }

    public PluginSign getPluginSign()
    {
        return pluginSign;
    }

    /**
     * Writes straight to the block, since PluginSign.setLine fetches the sign state, sets the line
     * and calls update; index should be 0 to 3.
     */
    public void setLine(int index, String line)
    {
        pluginSign.setLine(index, line);
    }

    public String getPlugin()
    {
        return pluginSign.getPlugin();
    }

    public String getPurpose()
    {
        return pluginSign.getPurpose();
    }

    public String getData()
    {
        return pluginSign.getData();
    }

    @Override
    public HandlerList getHandlers()
    {
        return handlers;
    }

    public static HandlerList getHandlerList()
    {
        return handlers;
    }

}

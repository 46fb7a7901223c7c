/*
 * Carries a right-click on a registered sign to other plugins: it holds the PluginSign and the
 * clicking Player, and forwards the plugin, purpose and data strings so handlers can tell whether
 * the sign is theirs.
 */
package com.norravik.pluginsignapi.events;

import com.norravik.pluginsignapi.data.PluginSign;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginSignClickEvent extends Event
{

    /**
     * Bukkit finds handlers through the static getHandlerList, so both accessors return this one
     * shared list.
     */
    private static final HandlerList handlers = new HandlerList();

    private PluginSign pluginSign;

    private Player player;

    public PluginSignClickEvent(PluginSign pluginSign, Player player)
    {
        this.pluginSign = pluginSign;

        this.player = player;
    }

    public PluginSign getSignData()
    {
        return pluginSign;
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

    public Player getPlayer()
    {
        return player;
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

/*
 * Turns right-clicks on indexed sign blocks into PluginSignClickEvent calls; other click actions
 * are ignored and the interact event itself is left unchanged.
 */
package com.norravik.pluginsignapi.listeners;

import com.norravik.pluginsignapi.PluginSignAPI;
import com.norravik.pluginsignapi.data.PluginSign;
import com.norravik.pluginsignapi.events.PluginSignClickEvent;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClickListener implements Listener
{

    @EventHandler
    public void onInteract(PlayerInteractEvent event)
    {
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK)
        {
            // isPluginSign and getSignAt compare against the same block location, so the sign
            // fetched below is not null once this passes.
            if (PluginSignAPI.isPluginSign(event.getClickedBlock()))
            {
                PluginSign sign = PluginSignAPI.getSignAt(event.getClickedBlock().getLocation());

                event.getPlayer().getServer().getLogger().info(event.getPlayer().getName() + " clicked a PluginSign that belongs to " + sign.getPlugin() + ".");

                // callEvent runs every registered handler before returning, so they all see the
                // click before this method ends.
                PluginSignClickEvent clickEvent = new PluginSignClickEvent(sign, event.getPlayer());
                Bukkit.getServer().getPluginManager().callEvent(clickEvent);
            }

        }
    }

}

/*
 * Drops a sign from the index when its block is broken and tells the breaker which plugin owned
 * it.
 */
package com.norravik.pluginsignapi.listeners;

import com.norravik.pluginsignapi.PluginSignAPI;
import com.norravik.pluginsignapi.data.PluginSign;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignRemoveListener implements Listener
{
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event)
    {
        // A break already cancelled by a handler that ran earlier leaves the index untouched.
        if(!event.isCancelled() && PluginSignAPI.isPluginSign(event.getBlock()))
        {
            PluginSign sign = PluginSignAPI.getSignAt(event.getBlock().getLocation());

            Bukkit.getServer().getLogger().info("PluginSign belonging to " + sign.getPlugin()
                    + " removed.");

            event.getPlayer().sendMessage("§c[PluginSignAPI] §eYou just broke a PluginSign that belongs to §r" + sign.getPlugin() + "§e. It has been removed from the index.");

            // Removes by the same location used for the lookup above, so the matching entry is
            // found and this returns true.
            PluginSignAPI.removeSignAt(event.getBlock().getLocation());
        }
    }
}

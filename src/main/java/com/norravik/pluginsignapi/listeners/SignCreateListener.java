/*
 * Registers a sign when a player with pluginsignapi.create tags its first line: line two becomes
 * the plugin, line three the purpose, line four the data, and the PluginSign joins the shared
 * index.
 */
package com.norravik.pluginsignapi.listeners;

import com.norravik.pluginsignapi.PluginSignAPI;
import com.norravik.pluginsignapi.data.PluginSign;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignCreateListener implements Listener
{
    @EventHandler
    public void onSignChange(SignChangeEvent event)
    {
        String[] lines = event.getLines();

        // The tag matches ignoring case; without the permission the text stays as typed and
        // nothing is registered.
        if (lines[0].equalsIgnoreCase("[PluginSign]") && event.getPlayer().hasPermission("pluginsignapi.create"))
        {

            // Only empty strings are rejected; a blank fourth line is stored as empty data.
            if(!lines[1].equals("") && !lines[2].equals(""))
            {
                event.getPlayer().sendMessage("§c[PluginSignAPI] §aSign registered.");

                PluginSign newSign = new PluginSign(event.getBlock().getLocation(), lines[1], lines[2], lines[3]);
                event.getPlayer().sendMessage("§c[PluginSignAPI] §aPlugin: §r" + newSign.getPlugin());
                event.getPlayer().sendMessage("§c[PluginSignAPI] §aPurpose: §r" + newSign.getPurpose());
                event.getPlayer().sendMessage("§c[PluginSignAPI] §aData: §r" + newSign.getData());

                Bukkit.getServer().getLogger().info("PluginSign for " + newSign.getPlugin() + " created.");

                PluginSignAPI.getSigns().add(newSign);

                // Cancelling keeps the typed text off the block; updateSigns then blanks every
                // indexed sign, this one included, and fires update events so owners refill them.
                event.setCancelled(true);

                PluginSignAPI.updateSigns();
            }
            else
            {
                event.getPlayer().sendMessage("§c[PluginSignAPI] Invalid sign.");
                event.getPlayer().sendMessage("§c[PluginSignAPI] PluginSigns must have at least a plugin and purpose identifier, that means you can't leave the second or third line blank.");
                // Not cancelled here, so these lines appear under the unchanged tag.
                event.setLine(1, "§cInvalid");
                event.setLine(2, "§csign");
                event.setLine(3, "");
            }
        }
    }
}

// Stand-in for Bukkit's HandlerList: PluginManager keeps the handlers.
package org.bukkit.event;

public class HandlerList
{
}

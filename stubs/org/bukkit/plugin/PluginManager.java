// Stand-in for Bukkit's PluginManager: calls the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
    private record Handler(Plugin plugin, Listener listener, Method method)
    {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin)
    {
        // Only public methods are found, unlike Bukkit, which also takes private ones.
        for (Method method : listener.getClass().getMethods())
        {
            if (method.isAnnotationPresent(EventHandler.class))
            {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    public void callEvent(Event event)
    {
        for (Handler handler : handlers)
        {
            // No priority order: handlers run in registration order, unlike Bukkit's
            // EventPriority.
            if (handler.method().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    handler.method().invoke(handler.listener(), event);
                }
                catch (ReflectiveOperationException e)
                {
                    Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
                }
            }
        }
    }

    public void unregisterEvents(Plugin plugin)
    {
        handlers.removeIf(handler -> handler.plugin() == plugin);
    }
}

// An example plugin that uses PluginSignAPI as another plugin would, for signs whose plugin id is "Example".
package example;

import com.norravik.pluginsignapi.PluginSignAPI;
import com.norravik.pluginsignapi.events.PluginSignClickEvent;
import com.norravik.pluginsignapi.events.PluginSignUpdateEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ExamplePlugin extends JavaPlugin implements Listener
{
    public void onEnable()
    {
        // Registered before updateSigns, since PluginManager passes events only to handlers
        // already registered.
        getServer().getPluginManager().registerEvents(this, this);
        PluginSignAPI.updateSigns();
    }

    @EventHandler
    public void onSignUpdate(PluginSignUpdateEvent event)
    {
        // Every plugin's signs reach this handler; the id test is exact and case-sensitive, so
        // only "Example" signs are written.
        if (event.getPlugin().equals("Example"))
        {
            // Purpose goes on the first line and data on the second; the last two lines stay as
            // the event has them.
            event.setLine(0, event.getPurpose());
            event.setLine(1, event.getData());
        }
    }

    @EventHandler
    public void onSignClick(PluginSignClickEvent event)
    {
        if (event.getPlugin().equals("Example"))
        {
            event.getPlayer().sendMessage("Example: this " + event.getPurpose() + " sign holds " + event.getData() + ".");
        }
    }
}

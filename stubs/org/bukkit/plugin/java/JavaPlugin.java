// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

/**
 * Server and data folder are set through public init.
 */
public abstract class JavaPlugin implements Plugin
{
    private Server server;

    private File dataFolder;

    public final void init(Server server, File dataFolder)
    {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public Server getServer()
    {
        return server;
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }
}

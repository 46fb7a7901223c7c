// Stand-in for Bukkit's static access to the server that runs.
package org.bukkit;

public final class Bukkit
{
    private static Server server;

    public static Server getServer()
    {
        return server;
    }

    static void setServer(Server current)
    {
        server = current;
    }
}

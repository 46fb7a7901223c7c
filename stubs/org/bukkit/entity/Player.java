// Stand-in for Bukkit's Player: it prints and keeps what it is sent; an op has every permission.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class Player
{
    private final String name;

    private final Server server;

    private final List<String> messages = new ArrayList<>();

    private boolean op;

    public Player(String name, Server server)
    {
        this.name = name;
        this.server = server;
    }

    public String getName()
    {
        return name;
    }

    public Server getServer()
    {
        return server;
    }

    public boolean hasPermission(String name)
    {
        // The node is ignored, so non-ops lack even default-true permissions, unlike Bukkit.
        return op;
    }

    public void setOp(boolean value)
    {
        op = value;
    }

    public void sendMessage(String message)
    {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages()
    {
        return messages;
    }
}

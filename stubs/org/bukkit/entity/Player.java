// Stand-in for Bukkit's Player: what it is sent prints as "[<name>] <message>" and is kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class Player
{
    private final String name;

    private final Server server;

    private final List<String> messages = new ArrayList<>();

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

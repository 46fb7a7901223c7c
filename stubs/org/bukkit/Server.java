// Stand-in for a game server: runs plugins and turns console lines into players' actions.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
    private static final String USAGE = "Usage: sign|click|break <player> <x> <y> <z> [<line1>|...|<line4>], look <x> <y> <z>, op <player>, reload, stop";

    private final File pluginsFolder;

    private final World world = new World("world");

    private final PluginManager pluginManager = new PluginManager();

    private final Logger logger = Logger.getLogger("Server");

    private final List<JavaPlugin> plugins = new ArrayList<>();

    private final Map<String, Player> players = new HashMap<>();

    public Server(File pluginsFolder)
    {
        this.pluginsFolder = pluginsFolder;
        pluginsFolder.mkdirs();
        // Each new Server replaces the static one that Bukkit.getServer returns, unlike Bukkit,
        // whose setServer refuses a second server.
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public Logger getLogger()
    {
        return logger;
    }

    public World getWorld(String name)
    {
        return world.getName().equals(name) ? world : null;
    }

    public Player getPlayer(String name)
    {
        // Any name yields a player, made on first use and kept, unlike Bukkit, where getPlayer
        // returns null for a player who is not online.
        return players.computeIfAbsent(name, key -> new Player(key, this));
    }

    public void loadPlugin() throws ReflectiveOperationException
    {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        loadPlugin(description.get("main"), description.get("name"));
    }

    public void loadPlugin(String main, String name) throws ReflectiveOperationException
    {
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, name));
        plugins.add(plugin);
    }

    public void enablePlugins()
    {
        for (JavaPlugin plugin : plugins)
        {
            plugin.onEnable();
        }
    }

    public void disablePlugins()
    {
        for (JavaPlugin plugin : plugins)
        {
            plugin.onDisable();
            pluginManager.unregisterEvents(plugin);
        }
    }

    public void runCommand(String line)
    {
        String[] args = line.trim().split(" ", 6);
        if (args[0].equals("reload"))
        {
            disablePlugins();
            enablePlugins();
            return;
        }
        if (args[0].equals("op"))
        {
            getPlayer(args[1]).setOp(true);
            return;
        }
        int at = args[0].equals("look") ? 1 : 2;
        Block block = world.getBlockAt(Integer.parseInt(args[at]), Integer.parseInt(args[at + 1]), Integer.parseInt(args[at + 2]));
        switch (args[0])
        {
            case "sign" ->
            {
                block.setLines(new String[] {"", "", "", ""});
                SignChangeEvent event = new SignChangeEvent(block, getPlayer(args[1]), Arrays.copyOf((args[5] + "|||").split("\\|", -1), 4));
                pluginManager.callEvent(event);
                if (!event.isCancelled())
                {
                    block.setLines(event.getLines());
                }
            }
            case "click" -> pluginManager.callEvent(new PlayerInteractEvent(getPlayer(args[1]), Action.RIGHT_CLICK_BLOCK, block));
            case "break" ->
            {
                BlockBreakEvent event = new BlockBreakEvent(block, getPlayer(args[1]));
                pluginManager.callEvent(event);
                if (!event.isCancelled())
                {
                    block.setLines(null);
                }
            }
            case "look" -> System.out.println(block.getState() instanceof Sign sign ? "Sign: " + String.join(" | ", sign.getLines()) : "No sign there.");
            default -> System.out.println(USAGE);
        }
    }

    // args: plugin classes to load after the one that plugin.yml names
    public static void main(String[] args) throws Exception
    {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        Server server = new Server(new File("plugins"));
        server.loadPlugin();
        for (String main : args)
        {
            server.loadPlugin(main, main.substring(main.lastIndexOf('.') + 1));
        }
        server.enablePlugins();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop"))
        {
            try
            {
                server.runCommand(line);
            }
            catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
            {
                System.out.println(USAGE);
            }
        }
        server.disablePlugins();
    }
}

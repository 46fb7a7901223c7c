package com.norravik.pluginsignapi;

import com.norravik.pluginsignapi.data.PluginSign;
import com.norravik.pluginsignapi.events.PluginSignUpdateEvent;
import com.norravik.pluginsignapi.listeners.SignClickListener;
import com.norravik.pluginsignapi.listeners.SignCreateListener;
import com.norravik.pluginsignapi.listeners.SignRemoveListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of PluginSignAPI. Loads PluginSigns and offers methods to retrieve information about them.
 */
public class PluginSignAPI extends JavaPlugin
{
    private static ArrayList<PluginSign> signs;

    private static final String SIGN_FILE_NAME = "pluginSigns.yml";

    /**
     * Called when the plugin is loaded. Registers all required listeners and loads signs from storage.
     */
    public void onEnable()
    {
        Bukkit.getServer().getPluginManager().registerEvents(new SignCreateListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new SignRemoveListener(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new SignClickListener(), this);
        //register more events here
        loadSigns();
        updateSigns();
    }

    /**
     * Called when the plugin is unloaded. Stores all signs in a file configuration.
     */
    public void onDisable()
    {
        saveSigns();
    }

    /**
     * Removes all old text from signs and triggers the PluginSignUpdateEvent for each PluginSign on the location.
     * If a PluginSign is not found at its location, it is removed from the signs index.
     */
    public static void updateSigns()
    {
        Iterator<PluginSign> iter = signs.iterator();

        while (iter.hasNext())
        {

            PluginSign sign = iter.next();

            if (sign.getLocation().getBlock().getState() instanceof Sign)
            {
                for (int i = 0; i < 4; i++)
                {
                    sign.setLine(i, "");
                }

                PluginSignUpdateEvent event = new PluginSignUpdateEvent(sign);
                Bukkit.getServer().getPluginManager().callEvent(event);
            }
            else
            {
                Bukkit.getServer().getLogger().info("Couldn't find sign in " + sign.getLocation().getWorld().getName() + " at " + sign.getLocation().getX() + ";" + sign.getLocation().getY() + ";" + sign.getLocation().getZ() + ". Removing it from index.");

                iter.remove();
            }
        }
    }

    /**
     * Loads all signs from the file denominated in SIGN_FILE_NAME.
     */
    private void loadSigns()
    {
        signs = new ArrayList<>();

        String dataPath = this.getDataFolder().getPath();
        File dataDirectory = new File(dataPath);

        if (!dataDirectory.exists())
        {
            dataDirectory.mkdir();
        }

        String filePath = dataPath + File.separator + SIGN_FILE_NAME;

        File signFile = new File(filePath);

        if(signFile.exists()) {

            FileConfiguration signYML = YamlConfiguration.loadConfiguration(signFile);

            for (String key : signYML.getKeys(false)) {

                World world = getServer().getWorld(signYML.getString(key + ".world"));
                if (world == null)
                {
                    continue;
                }
                int x = signYML.getInt(key + ".x");
                int y = signYML.getInt(key + ".y");
                int z = signYML.getInt(key + ".z");
                Location loc = new Location(world, x, y, z);

                String plugin = signYML.getString(key + ".plugin");
                String purpose = signYML.getString(key + ".purpose");
                String data = signYML.getString(key + ".data");

                PluginSign sign = new PluginSign(loc, plugin, purpose, data);
                signs.add(sign);

            }

            this.getServer().getLogger().info("Loaded " + signs.size() + " signs from " + SIGN_FILE_NAME);
        }
        else
        {
            getServer().getLogger().info("No " + SIGN_FILE_NAME + " found. Creating it at " + filePath);
            try
            {
                signFile.createNewFile();
            }
            catch (IOException e)
            {
                getServer().getLogger().info("An error occured during the creation of " + SIGN_FILE_NAME);
                e.printStackTrace();
            }
        }

    }

    /**
     * Saves all signs to the file denominated in SIGN_FILE_NAME.
     */
    private void saveSigns()
    {
        String dataPath = this.getDataFolder().getPath();
        File dataDirectory = new File(dataPath);

        if(!dataDirectory.exists())
        {
            dataDirectory.mkdir();
        }

        String filePath = dataPath + File.separator + SIGN_FILE_NAME;

        File signFile = new File(filePath + ".tmp");

        try
        {
            signFile.delete();
            signFile.createNewFile();
        }
        catch (IOException e)
        {
            getServer().getLogger().info("An error occured during the creation of " + SIGN_FILE_NAME);
            e.printStackTrace();
        }

        FileConfiguration signYML = YamlConfiguration.loadConfiguration(signFile);

        for(int i = 0; i < signs.size(); i++)
        {
            signYML.createSection("sign" + i);
            signYML.set("sign" + i + ".world", signs.get(i).getLocation().getWorld().getName());
            signYML.set("sign" + i + ".x", (int) signs.get(i).getLocation().getX());
            signYML.set("sign" + i + ".y", (int) signs.get(i).getLocation().getY());
            signYML.set("sign" + i + ".z", (int) signs.get(i).getLocation().getZ());
            signYML.set("sign" + i + ".plugin", signs.get(i).getPlugin());
            signYML.set("sign" + i + ".purpose", signs.get(i).getPurpose());
            signYML.set("sign" + i + ".data", signs.get(i).getData());
        }

        try
        {
            signYML.save(signFile);
            Files.move(signFile.toPath(), new File(filePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (IOException e)
        {
            getServer().getLogger().info("An error occured while saving " + SIGN_FILE_NAME);
            e.printStackTrace();
            return;
        }

        getServer().getLogger().info("Saved " + signs.size() + " signs to " + SIGN_FILE_NAME);
    }

    /**
     * @return Returns an ArrayList of all the loaded signs
     */
    public static ArrayList<PluginSign> getSigns()
    {
        return signs;
    }

    /**
     * @param block Any Block
     * @return Returns true if block is a PluginSign, false if not
     */
    public static boolean isPluginSign(Block block)
    {
        for(PluginSign sign : signs)
        {
            if(sign.getLocation().equals(block.getLocation()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @param loc The location in question
     * @return Returns a PluginSign if there is one at loc, returns null if not.
     */
    public static PluginSign getSignAt(Location loc)
    {
        for(PluginSign sign : signs)
        {
            if(sign.getLocation().equals(loc))
            {
                return sign;
            }
        }
        return null;
    }

    /**
     * @param loc The location in question
     * @return Returns true and removes the sign from the index if there is a PluginSign at loc, false if not.
     */
    public static boolean removeSignAt(Location loc)
    {
        Iterator<PluginSign> iter = signs.iterator();
        while(iter.hasNext())
        {
            PluginSign sign = iter.next();
            if(sign.getLocation().equals(loc))
            {
                iter.remove();
                return true;
            }
        }

        return false;
    }
}

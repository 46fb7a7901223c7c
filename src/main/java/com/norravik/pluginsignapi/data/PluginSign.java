package com.norravik.pluginsignapi.data;

import org.bukkit.Location;
import org.bukkit.block.Sign;

public class PluginSign
{

    private Location loc;

    private String plugin;

    private String purpose;

    private String data;

    public PluginSign(Location loc, String plugin, String purpose, String data)
    {
        this.loc = loc;

        this.plugin = plugin;

        this.purpose = purpose;

        this.data = data;

    }

    /**
     *
     * @return location of sign
     */
    public Location getLocation()
    {
        return loc;
    }

    /**
     *
     * @return plugin identifier
     */
    public String getPlugin()
    {
        return plugin;
    }

    /**
     *
     * @return purpose identifier
     */
    public String getPurpose()
    {
        return purpose;
    }

    /**
     *
     * @return data of the sign, or null (if there is none)
     */
    public String getData()
    {
        return data;
    }

    /**
     * Updates a line in the sign.
     * @param index 0 - 3
     * @param line text to update line with
     */
    public void setLine(int index, String line)
    {
        Sign sign = (Sign) loc.getBlock().getState();
        sign.setLine(index, line);
        sign.update();
    }

}

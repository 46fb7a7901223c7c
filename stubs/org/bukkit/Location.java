// Stand-in for Bukkit's Location: a world and x, y, z.
package org.bukkit;

import org.bukkit.block.Block;

public class Location
{
    private final World world;

    private final double x, y, z;

    public Location(World world, double x, double y, double z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Block getBlock()
    {
        // Truncates toward zero: x -0.5 gives block 0, where Bukkit floors to -1.
        return world.getBlockAt((int) x, (int) y, (int) z);
    }

    public World getWorld()
    {
        return world;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Location loc && loc.world == world && loc.x == x && loc.y == y && loc.z == z;
    }
}

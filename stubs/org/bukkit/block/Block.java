// Stand-in for Bukkit's Block: a sign, holding its four lines, or air.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Block
{
    private final World world;

    private final int x, y, z;

    private String[] lines;

    public Block(World world, int x, int y, int z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation()
    {
        return new Location(world, x, y, z);
    }

    public BlockState getState()
    {
        return lines == null ? new BlockState() : new Sign(this, lines.clone());
    }

    // null makes the block air
    public void setLines(String[] lines)
    {
        this.lines = lines;
    }
}

// Stand-in for Bukkit's Sign state: lines set here reach the block only through update().
package org.bukkit.block;

public class Sign extends BlockState
{
    private final Block block;

    private final String[] lines;

    Sign(Block block, String[] lines)
    {
        this.block = block;
        this.lines = lines;
    }

    public String[] getLines()
    {
        return lines.clone();
    }

    public void setLine(int index, String line)
    {
        lines[index] = line;
    }

    public void update()
    {
        block.setLines(lines.clone());
    }
}

// Stand-in for the server's Bukkit API.
package org.bukkit.block;

import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * A plain holder of type, data and position, unlike Bukkit's Block interface.
 */
public class Block {
    private Material type;
    private final byte data;
    private final int x, y, z;

    public Block(Material type, byte data, int x, int y, int z) {
        this.type = type;
        this.data = data;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public byte getData() {
        return data;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public Location getLocation() {
        return new Location(x, y, z);
    }

    /** One item of what the block drops when mined with the tool; ores need a pickaxe. */
    public List<ItemStack> getDrops(ItemStack tool) {
        if (type.name().endsWith("_ORE") && !tool.getType().name().endsWith("PICKAXE")) {
            return Collections.emptyList();
        }
        // One item per ore, where the game gives several redstone or lapis.
        switch (type) {
            case COAL_ORE: return drop(Material.COAL);
            case DIAMOND_ORE: return drop(Material.DIAMOND);
            case EMERALD_ORE: return drop(Material.EMERALD);
            case REDSTONE_ORE: case GLOWING_REDSTONE_ORE: return drop(Material.REDSTONE);
            case QUARTZ_ORE: return drop(Material.QUARTZ);
            case LAPIS_ORE: return Collections.singletonList(new ItemStack(Material.INK_SACK, 1, (short) 4));
            default: return drop(type);
        }
    }

    private static List<ItemStack> drop(Material item) {
        return Collections.singletonList(new ItemStack(item, 1));
    }
}

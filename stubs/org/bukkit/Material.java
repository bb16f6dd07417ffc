// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only a small subset of Bukkit's materials, with their numeric ids.
 */
public enum Material {
    AIR(0), STONE(1), DIRT(3), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), LAPIS_ORE(21), DIAMOND_ORE(56),
    REDSTONE_ORE(73), GLOWING_REDSTONE_ORE(74), EMERALD_ORE(129), QUARTZ_ORE(153), COAL(263), DIAMOND(264),
    IRON_INGOT(265), REDSTONE(331), INK_SACK(351), EMERALD(388), QUARTZ(406),
    DIAMOND_SWORD(276, 1561), DIAMOND_SPADE(277, 1561), DIAMOND_PICKAXE(278, 1561), DIAMOND_AXE(279, 1561);

    private static final Map<Integer, Material> BY_ID = new HashMap<>();
    static {
        for (Material m : values()) {
            BY_ID.put(m.id, m);
        }
    }
    private final int id;
    private final short maxDurability;

    Material(int id) {
        this(id, 0);
    }

    Material(int id, int maxDurability) {
        this.id = id;
        this.maxDurability = (short) maxDurability;
    }

    public int getId() {
        return id;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}

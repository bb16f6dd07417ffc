// Stand-in for the server's Bukkit API.
package org.bukkit.enchantments;

public enum Enchantment { DURABILITY, LOOT_BONUS_BLOCKS, SILK_TOUCH }

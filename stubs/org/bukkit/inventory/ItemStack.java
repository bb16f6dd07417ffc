// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Unlike Bukkit's, addEnchantment makes no level or item checks, getEnchantments returns the live
 * map, and toString gives amount, type and any nonzero durability.
 */
public class ItemStack {
    private Material type;
    private int amount;
    private short durability;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public void setTypeId(int id) {
        type = Material.getMaterial(id);
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    @Override
    public String toString() {
        return amount + " " + type + (durability == 0 ? "" : ":" + durability);
    }
}

/*
 * Does the item work behind an accepted break. processItem either gives the block itself under
 * silk touch, or gives the block's normal drops, each scaled by apply_bonus. Both paths swap item
 * ids through the replacement map in Cache. It then calls apply_durability when is_tool accepts
 * the held item and sets the block to air. is_ore and is_silk_touch are the checks used by the
 * listener and by processItem.
 */
package com.elnozo.AutoPickup;

import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class PreProcess{
    public static void processItem(BlockBreakEvent e) {
        // pre checks
        if(Cache.autopickup_effect) {
            // The smoke is shown only to the breaking player, one block toward negative x from the
            // broken block.
            e.getPlayer().playEffect(e.getBlock().getLocation().subtract(1, 0, 0), Effect.SMOKE, 5);
        }
        // A full inventory needs at least one empty slot, even if a partial stack could take the
        // items. On a full inventory nothing is given, the tool is not worn and the block is not
        // cleared, but the caller still moves the experience to the player.
        if(e.getPlayer().getInventory().firstEmpty() == -1) {
            e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.NOTE_STICKS, 1, 1);
            return;
        }
        // if SILKTOUCH
        if(is_silk_touch(e.getPlayer().getItemInHand())) {
                // Silk touch gives the block itself (lit redstone ore as unlit), keeping its data value as the item damage.
                ItemStack t = new ItemStack(e.getBlock().getType() == Material.GLOWING_REDSTONE_ORE ? Material.REDSTONE_ORE : e.getBlock().getType(), 1, e.getBlock().getData());
                // Replacement changes only the item id; amount and damage value stay as they were.
                if (Cache.replacepickup.contains(String.valueOf(t.getTypeId()))) {
                    t.setTypeId(Integer.parseInt(Cache.autopickup_replacepickup.get(String.valueOf(t.getTypeId()))));
                }
            e.getPlayer().getInventory().addItem(t);
            e.getPlayer().updateInventory();

            // NOT SILKTOUCH
        } else {
            // Drops are computed for the held item, so the tool type decides what the block would
            // drop.
            for(ItemStack t : e.getBlock().getDrops(e.getPlayer().getItemInHand())) {
                // Fortune is applied to every drop, not only to ore drops.
                t = apply_bonus(e.getPlayer(), t);
                if (Cache.replacepickup.contains(String.valueOf(t.getTypeId()))) {
                    t.setTypeId(Integer.parseInt(Cache.autopickup_replacepickup.get(String.valueOf(t.getTypeId()))));
                }
                e.getPlayer().getInventory().addItem(t);
            }
        }

        // DURABILITY APPLY
        if(is_tool(e.getPlayer().getItemInHand())) {
            apply_durability(e.getPlayer());
        }

        // Runs after the items are added, on both the silk touch and the normal path.
        e.getBlock().setType(Material.AIR);
    }

    // DURABILITY SCRIPT
    public static void apply_durability(Player player) {
        if(player.getItemInHand().getEnchantments().containsKey(Enchantment.DURABILITY)) {
            int level = player.getItemInHand().getEnchantmentLevel(Enchantment.DURABILITY);
            Random r = new Random();
            // With Unbreaking level 3, the roll is in 1..5 and only a roll of 1 adds damage, a 1
            // in 5 chance; in general the chance is 1 in level+2.
            int roll = r.nextInt(level + 2) + 1;
            if(roll < 2) {
                player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + 1));
            }
            // The item breaks only once damage goes past the type's maximum, so a tool at exactly
            // its maximum still survives one more use.
            if(player.getItemInHand().getDurability() > player.getItemInHand().getType().getMaxDurability()) {
                player.setItemInHand(new ItemStack(Material.AIR, 1));
                player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1, 1);
            }
            player.updateInventory();
        } else {
            // Without Unbreaking, every call adds one point of damage.
            player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + 1));
            if(player.getItemInHand().getDurability() > player.getItemInHand().getType().getMaxDurability()) {
                player.setItemInHand(new ItemStack(Material.AIR, 1));
                player.playSound(player.getLocation(), Sound.ITEM_BREAK, 1, 1);
            }
            player.updateInventory();
        }
    }

    // PICKAXE SCRIPT
    public static void processPickaxe(Player p) {
    }

    // TOOL CHECK
    public static boolean is_tool(ItemStack s) {
        if(s == null) {
            return false;
        }
        // The check matches on the material name, so any material whose name contains one of these
        // words counts as a tool.
        if(!s.getType().name().contains("PICKAXE") && !s.getType().name().contains("SPADE") && !s.getType().name().contains("AXE") && !s.getType().name().contains("SWORD")) {
            return false;
        }
        return true;
    }

    // FURTUNE ENCHANTMENT SCRIPT
    public static ItemStack apply_bonus(Player player, ItemStack itemSt) {
        if(player.getItemInHand().getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS)) {
            int level = player.getItemInHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
            Random r = new Random();
            // With Fortune 2, the multiplier is 1..4, so a drop of 1 item becomes 1 to 4 items;
            // without Fortune the stack is returned unchanged.
            int multiplier = r.nextInt(level + 2) + 1;
            itemSt.setAmount(itemSt.getAmount() * multiplier);
            return itemSt;
        }
        return itemSt;
    }

    // ORE CHECKER
    public static boolean is_ore(Material m) {
        // Lit and unlit redstone ore both count as ores here.
        if(m == Material.COAL_ORE || m == Material.DIAMOND_ORE || m == Material.EMERALD_ORE ||
                m == Material.GLOWING_REDSTONE_ORE || m == Material.GOLD_ORE || m == Material.IRON_ORE
                || m == Material.LAPIS_ORE || m == Material.QUARTZ_ORE || m == Material.REDSTONE_ORE) {
            return true;
        }
        return false;
    }

    // SILKTOUCH
    public static boolean is_silk_touch(ItemStack t) {
        if(t.getEnchantments().containsKey(Enchantment.SILK_TOUCH)) {
            return true;
        }
        return false;
    }
}

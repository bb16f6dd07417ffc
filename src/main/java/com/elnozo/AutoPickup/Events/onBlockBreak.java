/*
 * Listens for block breaks and decides whether a break is auto-picked up. A break is skipped when
 * the player lacks the autopickup.pickup permission or is in creative mode. For ores, the global
 * ore switch and then the per-ore switch in Cache must both be on. Any other block qualifies only
 * when custom pickup is on and its numeric id is listed. A qualifying break calls
 * PreProcess.processItem and then moves the event's experience to the player.
 */
package com.elnozo.AutoPickup.Events;

import com.elnozo.AutoPickup.Cache;
import com.elnozo.AutoPickup.PreProcess;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class onBlockBreak implements Listener {

    /**
     * HIGH priority runs after lower-priority listeners have had the chance to cancel the break,
     * and ignoreCancelled keeps cancelled breaks out.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent e) {
        // check cancelled
        if(e.isCancelled()) {
            return;
        }
        // check permission
        if(!e.getPlayer().hasPermission("autopickup.pickup")) {
            return;
        }
        // check gamemode
        if(e.getPlayer().getGameMode() == GameMode.CREATIVE) {
            return;
        }
        // AutoPickup.Ore switches off every ore at once
        if(PreProcess.is_ore(e.getBlock().getType()) && !Cache.autopickup_ore) {
            return;
        }
        // Each ore case returns when its own switch is off, leaving the break to the server's
        // normal handling.
        switch (e.getBlock().getType()) {
            case COAL_ORE:
                if (!Cache.autopickup_ore_coal) {
                    return;
                }
                PreProcess.processItem(e);
                // The experience is given to the player before the drop amount is zeroed;
                // reversing the two lines would always give zero.
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case DIAMOND_ORE:
                if (!Cache.autopickup_ore_diamond) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case EMERALD_ORE:
                if (!Cache.autopickup_ore_emerald) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case REDSTONE_ORE:
                if (!Cache.autopickup_ore_redstone) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case GOLD_ORE:
                if (!Cache.autopickup_ore_gold) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case IRON_ORE:
                if (!Cache.autopickup_ore_iron) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case LAPIS_ORE:
                if (!Cache.autopickup_ore_lapis) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            case QUARTZ_ORE:
                if (!Cache.autopickup_ore_quartz) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            // Lit redstone ore shares the redstone_ore switch with the unlit block.
            case GLOWING_REDSTONE_ORE:
                if (!Cache.autopickup_ore_redstone) {
                    return;
                }
                PreProcess.processItem(e);
                e.getPlayer().giveExp(e.getExpToDrop());
                e.setExpToDrop(0);
                return;
            default:
                // The custom list holds ids as strings, so the block's numeric id is turned into a
                // string before the lookup; e.g. a block with id 56 matches only the entry "56".
                if (Cache.autopickup_custom && Cache.autopickup_custompickup.contains(String.valueOf(e.getBlock().getTypeId()))) {
                    PreProcess.processItem(e);
                    e.getPlayer().giveExp(e.getExpToDrop());
                    e.setExpToDrop(0);
                    // Only this custom-block branch cancels the event; the ore cases leave it
                    // uncancelled.
                    e.setCancelled(true);
                }

        }
    }
}

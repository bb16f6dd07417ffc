/*
 * Routes block breaks to an automatic pickup into the breaker's inventory. The plugin class reads
 * config.yml into the static fields of Cache once at enable time and then registers the break
 * listener. The listener checks permission, game mode and the per-ore switches, then hands the
 * event to PreProcess. PreProcess builds the item stacks (silk touch, fortune, id replacement),
 * adds them to the inventory, wears the tool and clears the block.
 */
package com.elnozo.AutoPickup;

import com.elnozo.AutoPickup.Events.onBlockBreak;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class AutoPickup extends JavaPlugin {
    /**
     * Set in onEnable and nulled in onDisable, so getPlugin returns null outside the enabled
     * period.
     */
    private static Plugin plugin;

    @Override
    public void onEnable() {
        // init plugin
        plugin = this;
        // save config
        saveDefaultConfig();
        // saveDefaultConfig only writes the bundled config.yml when none exists; reloading
        // afterwards makes getConfig reflect the file on disk.
        reloadConfig();

        // init cache
        Cache.autopickup_replacepickup = new HashMap<String, String>();
        // Both collections are rebuilt on each enable, so keys left over from an earlier enable
        // cannot linger.
        Cache.replacepickup = new ArrayList<String>();
        Cache.autopickup_ore = getConfig().getBoolean("AutoPickup.Ore");
        Cache.autopickup_custom = getConfig().getBoolean("AutoPickup.Custom");
        Cache.autopickup_effect = getConfig().getBoolean("AutoPickup.Effect");
        Cache.autopickup_ore_coal = getConfig().getBoolean("Ores.coal_ore");
        Cache.autopickup_ore_iron = getConfig().getBoolean("Ores.iron_ore");
        Cache.autopickup_ore_gold = getConfig().getBoolean("Ores.gold_ore");
        Cache.autopickup_ore_lapis = getConfig().getBoolean("Ores.lapis_ore");
        Cache.autopickup_ore_redstone = getConfig().getBoolean("Ores.redstone_ore");
        Cache.autopickup_ore_diamond = getConfig().getBoolean("Ores.diamond_ore");
        Cache.autopickup_ore_emerald = getConfig().getBoolean("Ores.emerald_ore");
        Cache.autopickup_ore_quartz = getConfig().getBoolean("Ores.quartz_ore");
        Cache.autopickup_custompickup = getConfig().getStringList("CustomPickup");
        // getKeys(true) lists nested paths too, joined with dots. Each key is stored as written
        // and its value as the string form of an int, e.g. key "1" with value 4 gives the entry
        // "1" to "4".
        for(String key : getConfig().getConfigurationSection("ReplacePickup").getKeys(true)) {
            Cache.replacepickup.add(key);
            Cache.autopickup_replacepickup.put(key, String.valueOf(getConfig().getInt("ReplacePickup." + key)));
        }

        // register events
        getServer().getPluginManager().registerEvents(new onBlockBreak(), this);
    }

    @Override
    public void onDisable() {
        plugin = null;
    }

    public static Plugin getPlugin() {
        return plugin;
    }
}

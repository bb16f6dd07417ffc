/*
 * Holds config values as static fields, filled by the plugin's onEnable and only read afterwards
 * by the break listener and PreProcess; they stay unset until the plugin is enabled.
 */
package com.elnozo.AutoPickup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cache {
    public static boolean autopickup_ore;
    public static boolean autopickup_custom;
    public static boolean autopickup_effect;
    public static boolean autopickup_ore_coal;
    public static boolean autopickup_ore_iron;
    public static boolean autopickup_ore_gold;
    public static boolean autopickup_ore_lapis;
    public static boolean autopickup_ore_diamond;
    public static boolean autopickup_ore_redstone;
    public static boolean autopickup_ore_emerald;
    public static boolean autopickup_ore_quartz;
    public static List<String> autopickup_custompickup;
    /**
     * Maps a numeric item id string to the id string it should become.
     */
    public static HashMap<String, String> autopickup_replacepickup;
    /**
     * Same keys as the map above, kept as a list for the contains checks.
     */
    public static ArrayList<String> replacepickup;
}

// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Unlike Bukkit's, its location is always 0,64,0, sounds and effects are only logged to played,
 * giveExp adds to a plain counter, and updateInventory does nothing.
 */
public class Player {
    private final GameMode gameMode;
    private final List<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private ItemStack itemInHand = new ItemStack(Material.AIR, 1);
    public int exp;
    /** Each sound and effect played to the player, with where. */
    public final List<String> played = new ArrayList<>();

    public Player(GameMode gameMode, String... permissions) {
        this.gameMode = gameMode;
        this.permissions = Arrays.asList(permissions);
    }

    public boolean hasPermission(String name) {
        return permissions.contains(name);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void giveExp(int amount) {
        exp += amount;
    }

    public Location getLocation() {
        return new Location(0, 64, 0);
    }

    public void playEffect(Location location, Effect effect, int data) {
        played.add(effect + " at " + location);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        played.add(sound + " at " + location);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }

    public void updateInventory() {
    }
}

// Stand-in for the server's Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Bukkit's, addItem never merges stacks or returns leftovers; items added to a full
 * inventory are lost.
 */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return -1;
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            int slot = firstEmpty();
            if (slot >= 0) {
                slots[slot] = item;
            }
        }
    }

    public ItemStack[] getContents() {
        return slots;
    }

    @Override
    public String toString() {
        List<ItemStack> held = new ArrayList<>();
        for (ItemStack item : slots) {
            if (item != null) {
                held.add(item);
            }
        }
        return held.toString();
    }
}

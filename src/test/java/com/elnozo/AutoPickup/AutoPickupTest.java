/*
 * Drives the AutoPickup plug-in through the stub server. start writes a config.yml into a
 * temporary plugins folder, enables the plug-in and gives the shared player a fresh diamond
 * pickaxe; breakBlock then fires a BlockBreakEvent at the plug-in. Tests read the outcome from the
 * stubs: block type, inventory string, exp, tool durability and the played list. start must come
 * before breakBlock. Calling it again builds a new server, which drops listeners registered
 * earlier, while the config file and the player carry over.
 */
package com.elnozo.AutoPickup;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AutoPickupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private JavaPlugin plugin;
    /**
     * Its inventory, exp and played list build up across start calls within a test, so tests
     * replace it when they need an empty inventory.
     */
    private Player player = new Player(GameMode.SURVIVAL, "autopickup.pickup");

    /** Enables the plug-in; edits, in pairs, turn the bundled config.yml into one on disk first. */
    private void start(String... edits) throws Exception {
        File config = new File(folder.getRoot(), "AutoPickup/config.yml");
        String text = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")));
        // Each pair replaces every match of its first string with its second, case-sensitively, so
        // "Ore: true" leaves "coal_ore: true" alone; an odd count of edits throws.
        for (int i = 0; i < edits.length; i += 2) {
            text = text.replace(edits[i], edits[i + 1]);
        }
        // With no edits nothing is written, so the plug-in must save the bundled file itself. The
        // check after enabling then proves that it did, or that it kept the edited file.
        if (edits.length > 0) {
            config.getParentFile().mkdirs();
            Files.write(config.toPath(), text.getBytes());
        }
        server = new Server(folder.getRoot());
        plugin = server.loadPlugin();
        server.enablePlugin(plugin);
        player.setItemInHand(new ItemStack(DIAMOND_PICKAXE, 1));
        assertEquals(text, new String(Files.readAllBytes(config.toPath())));
    }

    private BlockBreakEvent breakBlock(Material type, int data) {
        BlockBreakEvent event = new BlockBreakEvent(new Block(type, (byte) data, 10, 64, 10), player);
        // Exp of 5 makes the transfer visible: a pickup is expected to give the player 5 and leave
        // the event at 0.
        event.setExpToDrop(5);
        server.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Holds only when the inventory was empty before, because it compares the whole inventory.
     */
    private void assertLeftAlone(Material type) {
        assertEquals(type, breakBlock(type, 0).getBlock().getType());
        assertEquals("[]", player.getInventory().toString());
    }

    public static class Canceller implements Listener {
        /**
         * LOW runs before NORMAL in the stub's order, so handlers of a later priority see the
         * event already cancelled.
         */
        @EventHandler(priority = EventPriority.LOW)
        public void cancel(BlockBreakEvent e) {
            e.setCancelled(true);
        }
    }

    @Test
    public void enableSavesBundledConfigOnlyWhenNoneIsThere() throws Exception {
        start();
        assertSame(plugin, AutoPickup.getPlugin());
        server.disablePlugin(plugin);
        assertNull(AutoPickup.getPlugin());
    }

    @Test
    public void enabledOreGoesToInventoryAndSwitchedOffOreIsLeft() throws Exception {
        start("coal_ore: true", "coal_ore: false", "redstone_ore: true", "redstone_ore: false");
        assertLeftAlone(COAL_ORE);
        assertLeftAlone(GLOWING_REDSTONE_ORE);
        BlockBreakEvent event = breakBlock(DIAMOND_ORE, 0);
        assertEquals(AIR, event.getBlock().getType());
        assertEquals("[1 DIAMOND]", player.getInventory().toString());
        assertEquals(5, player.exp);
        assertEquals(0, event.getExpToDrop());
    }

    @Test
    public void noPermissionCreativeOrCancelledLeavesBlock() throws Exception {
        start();
        server.getPluginManager().registerEvents(new Canceller(), plugin);
        assertLeftAlone(DIAMOND_ORE);
        // A new server drops the Canceller, so the next two cases test only the missing permission
        // and creative mode.
        start();
        player = new Player(GameMode.SURVIVAL);
        assertLeftAlone(DIAMOND_ORE);
        player = new Player(GameMode.CREATIVE, "autopickup.pickup");
        assertLeftAlone(DIAMOND_ORE);
    }

    @Test
    public void fortuneMultipliesAndUnbreakingSparesTheTool() throws Exception {
        start();
        player.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
        player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
        int most = 0;
        for (int i = 0; i < 30; i++) {
            breakBlock(DIAMOND_ORE, 0);
            int amount = player.getInventory().getContents()[i].getAmount();
            assertTrue(amount >= 1 && amount <= 5);
            most = Math.max(most, amount);
        }
        assertTrue(most > 1);
        int damage = player.getItemInHand().getDurability();
        assertTrue(damage > 0 && damage < 30);
    }

    @Test
    public void silkTouchAndReplacePickup() throws Exception {
        // Keys and values are item ids: coal (263) becomes diamond (264), and iron ore (15)
        // becomes an iron ingot (265).
        start("ReplacePickup: {}", "ReplacePickup: {263: 264, 15: 265}");
        breakBlock(COAL_ORE, 0);
        player.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
        breakBlock(IRON_ORE, 0);
        // Under silk touch the glowing ore is expected back as plain redstone ore keeping data 3,
        // printed REDSTONE_ORE:3.
        breakBlock(GLOWING_REDSTONE_ORE, 3);
        assertEquals("[1 DIAMOND, 1 IRON_INGOT, 1 REDSTONE_ORE:3]", player.getInventory().toString());
    }

    @Test
    public void customPickupTakesListedBlocksWhileSwitchedOn() throws Exception {
        // Id 1 is stone, so dirt (3) is left while stone is taken and the event cancelled.
        start("CustomPickup: []", "CustomPickup: [1]");
        assertLeftAlone(DIRT);
        assertTrue(breakBlock(STONE, 0).isCancelled());
        assertEquals("[1 STONE]", player.getInventory().toString());
        player = new Player(GameMode.SURVIVAL, "autopickup.pickup");
        start("Ore: true", "Ore: false", "Custom: true", "Custom: false");
        assertLeftAlone(STONE);
        assertLeftAlone(DIAMOND_ORE);
    }

    @Test
    public void toolWearsAndBreaksPastItsMaximum() throws Exception {
        start();
        breakBlock(DIAMOND_ORE, 0);
        assertEquals(1, player.getItemInHand().getDurability());
        // This is one below the pickaxe's 1561 maximum. The next break reaches 1561 and keeps the
        // tool; the one after passes it and breaks it, with the sound at the stub player's fixed
        // location.
        player.getItemInHand().setDurability((short) 1560);
        breakBlock(DIAMOND_ORE, 0);
        assertEquals(DIAMOND_PICKAXE, player.getItemInHand().getType());
        breakBlock(DIAMOND_ORE, 0);
        assertEquals(AIR, player.getItemInHand().getType());
        assertTrue(player.played.contains("ITEM_BREAK at 0.0,64.0,0.0"));
        player.setItemInHand(new ItemStack(COAL, 1));
        breakBlock(DIAMOND_ORE, 0);
        assertEquals(0, player.getItemInHand().getDurability());
        assertNull(player.getInventory().getContents()[3]);
    }

    @Test
    public void fullInventoryLeavesBlockButGivesExp() throws Exception {
        start();
        // 36 dirt stacks fill every stub slot, so firstEmpty returns -1.
        for (int i = 0; i < 36; i++) {
            player.getInventory().addItem(new ItemStack(DIRT, 1));
        }
        assertEquals(DIAMOND_ORE, breakBlock(DIAMOND_ORE, 0).getBlock().getType());
        assertFalse(player.getInventory().toString().contains("DIAMOND"));
        assertTrue(player.played.contains("NOTE_STICKS at 0.0,64.0,0.0"));
        assertEquals(5, player.exp);
    }

    @Test
    public void effectPlaysSmokeWestOfTheBlock() throws Exception {
        start();
        breakBlock(GLOWING_REDSTONE_ORE, 0);
        assertEquals("[1 REDSTONE]", player.getInventory().toString());
        // The block is at 10,64,10, so smoke at 9,64,10 is one block lower in x.
        assertEquals("[SMOKE at 9.0,64.0,10.0]", player.played.toString());
        start("Effect: true", "Effect: false");
        breakBlock(DIAMOND_ORE, 0);
        // played still holds the earlier SMOKE because the player carries over; a size of 1 means
        // the diamond break played nothing.
        assertEquals(1, player.played.size());
    }

    @Test
    public void toolAndOreRules() {
        for (Material m : Material.values()) {
            // Checked over every stub Material; AXE also matches PICKAXE, and GLOWING_REDSTONE_ORE
            // counts as an ore by its suffix.
            assertEquals(m.name().matches(".*(PICKAXE|SPADE|AXE|SWORD)"), PreProcess.is_tool(new ItemStack(m, 1)));
            assertEquals(m.name().endsWith("_ORE"), PreProcess.is_ore(m));
        }
        assertFalse(PreProcess.is_tool(null));
    }
}

// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.io.File;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server interface, this is a class that loads the one plug-in named in plugin.yml
 * and calls its onEnable and onDisable directly; its main breaks the named blocks and prints each
 * result.
 */
public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Creates the main class that plugin.yml names, with the data folder plugins/name. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(JavaPlugin plugin) {
        plugin.onDisable();
    }

    /** The start: a player with a diamond pickaxe breaks the blocks named in args. */
    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("plugins"));
        JavaPlugin plugin = server.loadPlugin();
        server.enablePlugin(plugin);
        Player player = new Player(GameMode.SURVIVAL, "autopickup.pickup");
        player.setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE, 1));
        for (int i = 0; i < args.length; i++) {
            Block block = new Block(Material.valueOf(args[i]), (byte) 0, i, 64, 0);
            player.played.clear();
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            event.setExpToDrop(3);
            server.getPluginManager().callEvent(event);
            System.out.println(args[i] + ": block " + block.getType() + ", inventory " + player.getInventory()
                    + ", exp " + player.exp + ", pickaxe damage " + player.getItemInHand().getDurability() + ", played " + player.played);
        }
        server.disablePlugin(plugin);
    }
}

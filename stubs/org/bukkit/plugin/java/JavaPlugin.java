// Stand-in for the server's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's, getConfig returns null until reloadConfig runs and has no defaults from the
 * bundled config.yml.
 */
public class JavaPlugin implements Plugin {
    private Server server;
    private File configFile;
    private ConfigurationSection config;

    /** Called by the server when it loads the plug-in. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /** Copies the bundled config.yml into the data folder, unless one is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
            configFile.getParentFile().mkdirs();
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void reloadConfig() {
        try {
            config = new ConfigurationSection(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public ConfigurationSection getConfig() {
        return config;
    }
}

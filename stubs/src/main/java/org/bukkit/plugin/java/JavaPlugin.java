// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	File file = new File(Bukkit.server.dataFolder, "config.yml");
	FileConfiguration config;
	public void onEnable() {
	}
	public void onDisable() {
	}
	public Bukkit getServer() {
		return Bukkit.server;
	}
	public Command getCommand(String name) {
		return Bukkit.server.commands.get(name);
	}
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}
	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try {
			if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	public void reloadConfig() {
		try {
			// A malformed file throws here; Bukkit logs the error and loads an empty config
			// instead.
			config = new FileConfiguration(file.exists() ? new Yaml().load(new FileInputStream(file)) : null, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}

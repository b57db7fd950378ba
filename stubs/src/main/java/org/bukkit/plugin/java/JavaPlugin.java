// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	/**
	 * Unlike Bukkit, which also sets the jar's config.yml as defaults here, this stub reads only
	 * the data folder's file.
	 */
	public void reloadConfig() {
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		getConfig().save();
	}

	// Copies the jar's config.yml when there is no file yet.
	public void saveDefaultConfig() {
		try {
			if (!new File(dataFolder, "config.yml").exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), dataFolder.toPath().resolve("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	// The stand-in server fires no events, so nothing is kept.
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}
}

// Stand-in for the Minecraft server: runs the plug-in of a jar (or class folder) on the commands
// read from standard input (see README).
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.World;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			CommandSender sender = System.out::println;
			int at = 0;
			if (words.length > 3 && words[3].startsWith("/")) {
				sender = player(words[0], words[1], Arrays.asList(words[2].split(",")));
				words[at = 3] = words[3].substring(1);
			}
			String name = words[at].toLowerCase();
			// Looks up only the command name; Bukkit also matches the aliases listed in
			// plugin.yml.
			if (!commands.containsKey(name)) {
				sender.sendMessage("Unknown command.");
			} else if (!plugin.onCommand(sender, new Command(name), words[at], Arrays.copyOfRange(words, at + 1, words.length))) {
				// Sends the usage text as written, while Bukkit replaces <command> in it with the
				// label.
				sender.sendMessage(commands.get(name).get("usage"));
			}
		}
		plugin.onDisable();
	}

	static Player player(String name, String world, List<String> permissions) {
		return new Player() {
			public void sendMessage(String message) {
				System.out.println("[" + name + "] " + message);
			}

			public String getName() {
				return name;
			}

			public World getWorld() {
				return () -> world;
			}

			public boolean hasPermission(String permission) {
				return permissions.contains(permission);
			}

			public void setAllowFlight(boolean flight) {
				System.out.println(name + " allowFlight=" + flight);
			}
		};
	}
}

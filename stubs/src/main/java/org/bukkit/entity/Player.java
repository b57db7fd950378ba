// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only these methods besides sendMessage, far fewer than Bukkit's Player.
 */
public interface Player extends CommandSender {
	String getName();

	World getWorld();

	boolean hasPermission(String permission);

	void setAllowFlight(boolean flight);
}

// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

/**
 * A class here; Bukkit's Player is an interface.
 */
public class Player extends CommandSender {
	public Player(String name, List<String> nodes) {
		super(name, nodes);
	}
	public String getName() {
		return name;
	}
}

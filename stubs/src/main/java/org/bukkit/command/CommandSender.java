// Stand-in for Bukkit's CommandSender; null nodes hold every permission.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	protected String name;
	List<String> nodes;
	public CommandSender(String name, List<String> nodes) {
		this.name = name;
		this.nodes = nodes;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	public boolean hasPermission(String node) {
		return nodes == null || nodes.contains(node);
	}
}

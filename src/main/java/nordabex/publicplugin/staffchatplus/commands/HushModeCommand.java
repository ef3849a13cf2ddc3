/*
 * Toggles the sending player in the plugin's hush list, which keeps staff chat messages from
 * reaching them. It then tells them the new state with a config message whose & colour codes are
 * translated. Console senders are refused, and players without the configured permission get no
 * reply.
 */
package nordabex.publicplugin.staffchatplus.commands;

import nordabex.publicplugin.staffchatplus.StaffChatPlus;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HushModeCommand implements CommandExecutor{
	private StaffChatPlus plugin;
	public HushModeCommand(StaffChatPlus pl) {
		plugin = pl;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED+"You cannot do this.");
			return true;
		}
		
		Player player = (Player) sender;
		// The permission node is read from config on every call, so a reload takes effect without
		// re-registering.
		if(player.hasPermission(plugin.getConfig().getString("settings.permission"))){
			// A second use undoes the first: a player in the list is removed, otherwise added.
			if(plugin.hushmode.contains(player)){
				plugin.hushmode.remove(player);
				String message = plugin.getConfig().getString("messages.hushmode-disabled");
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				return true;
			} else {
				plugin.hushmode.add(player);
				String message = plugin.getConfig().getString("messages.hushmode-enabled");
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				return true;
			}
		}
		return true;
	}
}

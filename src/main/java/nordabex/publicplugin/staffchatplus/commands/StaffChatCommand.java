/*
 * A player with the node named by settings.permission flips their membership in the plugin's
 * shared staffchat collection and gets the matching config message; non-players are refused.
 */
package nordabex.publicplugin.staffchatplus.commands;

import nordabex.publicplugin.staffchatplus.StaffChatPlus;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChatCommand implements CommandExecutor{
	private StaffChatPlus plugin;
	public StaffChatCommand(StaffChatPlus pl) {
		plugin = pl;
	}
	// Toggles staff-chat mode.
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED+"You cannot do this.");
		} else if(sender.hasPermission(plugin.getConfig().getString("settings.permission"))){
			// remove is true only for a current member, so on holds the new state; the player is
			// added only when absent.
			boolean on = !plugin.staffchat.remove(sender);
			if(on) plugin.staffchat.add((Player) sender);
			String message = plugin.getConfig().getString("messages.staffchat-" + (on ? "enabled" : "disabled"));
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		}
		return true;
	}
}

/*
 * Lets holders of StaffChatPlus.Admin re-read config.yml from disk at runtime, then confirms with
 * the configured reload message.
 */
package nordabex.publicplugin.staffchatplus.commands;

import nordabex.publicplugin.staffchatplus.StaffChatPlus;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReloadStaffChat implements CommandExecutor {
	private StaffChatPlus plugin;
	public ReloadStaffChat(StaffChatPlus pl){
		plugin = pl;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("StaffChatPlus.Admin")){
			sender.sendMessage(ChatColor.RED+"No permission.");
			return true;
		}
		
		// Recreates the file from defaults if it was deleted; an existing file is left as is.
		plugin.saveDefaultConfig();
		plugin.reloadConfig();
		String message = plugin.getConfig().getString("messages.reload-message");
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		return true;
	}

}

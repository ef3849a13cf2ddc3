/*
 * Routes chat from holders of the configured permission into staff chat. A message starting with
 * the shortcut, or any message from a player in the staffchat list, is cancelled from public chat.
 * It is then formatted from messages.staffchat-message and sent to every online permission holder
 * not in hush mode. On quit the player is dropped from both lists.
 */
package nordabex.publicplugin.staffchatplus.events;

import nordabex.publicplugin.staffchatplus.StaffChatPlus;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class StaffChatEvent implements Listener {
	private StaffChatPlus plugin;
	public StaffChatEvent(StaffChatPlus pl){
		plugin = pl;
	}
	
	@EventHandler
	public void chat(AsyncPlayerChatEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission(plugin.getConfig().getString("settings.permission"))){
			// a message starting with the shortcut goes to staff chat once, unless the shortcut is "none"
			// ("none" turns only the prefix off: the toggle below still applies)
			if(!plugin.getConfig().getString("settings.shortcut").equalsIgnoreCase("none") && event.getMessage().startsWith(plugin.getConfig().getString("settings.shortcut"))){
				// Cancelling keeps the message out of public chat.
				event.setCancelled(true);
				String message = event.getMessage();
				// Strips only the shortcut, with no trimming: shortcut "#" turns "# hi" into "
				// hi".
				message = message.substring(plugin.getConfig().getString("settings.shortcut").length());
				String finalsend = plugin.getConfig().getString("messages.staffchat-message");
				// %player% is filled first, so a message containing the text "%player%" is left as
				// typed, while %message% is replaced literally.
				finalsend = finalsend.replaceAll("%player%", player.getName()).replace("%message%", message);
				for(Player p : Bukkit.getOnlinePlayers()){
					if(p.hasPermission(plugin.getConfig().getString("settings.permission"))){
						if(!plugin.hushmode.contains(p)){
							// Translation happens after substitution, so & codes typed by the
							// sender also become colours.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', finalsend));
						}
					}
				}
				return;
			}
			// Reached only without the shortcut, because the shortcut branch returns.
			if(plugin.staffchat.contains(player)){
				event.setCancelled(true);
				String message = event.getMessage();
				String finalsend = plugin.getConfig().getString("messages.staffchat-message");
				finalsend = finalsend.replaceAll("%player%", player.getName()).replace("%message%", message);
				for(Player p : Bukkit.getOnlinePlayers()){
					if(p.hasPermission(plugin.getConfig().getString("settings.permission"))){
						if(!plugin.hushmode.contains(p)){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', finalsend));
						}
					}
				}
			}
		}
	}
	
	@EventHandler
	public void leave(PlayerQuitEvent event){
		Player player = event.getPlayer();
		// Removing on quit stops a player from keeping toggle or hush state for the rest of the
		// session.
		if(plugin.staffchat.contains(player)){
			plugin.staffchat.remove(player);
		}
		if(plugin.hushmode.contains(player)){
			plugin.hushmode.remove(player);
		}
	}

}

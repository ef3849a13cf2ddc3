/*
 * Plugin entry point that owns two player lists, one for the staff chat toggle and one for hush
 * mode, which the command executors and the chat listener read and change through this plugin
 * reference. On enable it writes the default config if none exists, loads it, then registers the
 * listener and three command executors. On disable both lists are emptied.
 */
package nordabex.publicplugin.staffchatplus;

import java.util.Vector;

import nordabex.publicplugin.staffchatplus.commands.HushModeCommand;
import nordabex.publicplugin.staffchatplus.commands.ReloadStaffChat;
import nordabex.publicplugin.staffchatplus.commands.StaffChatCommand;
import nordabex.publicplugin.staffchatplus.events.StaffChatEvent;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffChatPlus extends JavaPlugin{
	
	/**
	 * Players whose ordinary chat is rerouted to staff chat; a Vector because chat events arrive
	 * off the main thread.
	 */
	public Vector<Player> staffchat = new Vector<Player>();
	/**
	 * Players who receive no staff chat messages.
	 */
	public Vector<Player> hushmode = new Vector<Player>();
	
	public void onEnable(){
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		reloadConfig();
		runEvents();
		runCommands();
	}
	public void onDisable(){
		hushmode.clear();
		staffchat.clear();
	}
	public void runEvents(){
		PluginManager pluginmanager = getServer().getPluginManager();
		pluginmanager.registerEvents(new StaffChatEvent(this), this);
	}
	public void runCommands(){
		// Each name must be declared in plugin.yml, otherwise getCommand returns null and enabling
		// fails.
		getCommand("staffchat").setExecutor(new StaffChatCommand(this));
		getCommand("hush").setExecutor(new HushModeCommand(this));
		getCommand("staffchatplusreload").setExecutor(new ReloadStaffChat(this));
	}

}

// Stand-in for Bukkit, and a Minecraft server running one plug-in.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Bukkit server;
	public File dataFolder;
	public Map<String, Command> commands = new HashMap<>();
	public JavaPlugin plugin;
	PluginManager manager = new PluginManager();
	// one who rejoins is the same Player
	Map<String, Player> players = new LinkedHashMap<>(), online = new LinkedHashMap<>();
	public static Collection<Player> getOnlinePlayers() {
		return server.online.values();
	}
	public PluginManager getPluginManager() {
		return manager;
	}
	public static void main(String[] args) throws Exception {
		Bukkit s = server = new Bukkit();
		for (String arg : args) {
			String[] p = arg.split("[=,]");
			s.players.put(p[0], new Player(p[0], Arrays.asList(p).subList(1, p.length)));
		}
		s.online.putAll(s.players);
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		s.dataFolder = new File("plugins", (String) yml.get("name"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) s.commands.put((String) name, new Command());
		s.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		s.plugin.onEnable();
		CommandSender console = new CommandSender("console", null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.split(" ", 2);
			if (w.length < 2) continue;
			CommandSender sender = w[0].equals("console") ? console : s.online.computeIfAbsent(w[0], n -> s.players.computeIfAbsent(n, m -> new Player(m, new ArrayList<>())));
			String[] c = (w[1] + " ").substring(1).split(" ");
			Command cmd = s.commands.get(c[0]);
			if (w[1].startsWith("/")) {
				// Bukkit also checks the command's permission and sends usage when onCommand
				// returns false; this stub does neither.
				if (cmd != null) cmd.executor.onCommand(sender, cmd, c[0], Arrays.copyOfRange(c, 1, c.length));
				else if (w[1].equals("/quit") && s.online.remove(w[0]) != null) s.manager.callEvent(new PlayerQuitEvent((Player) sender));
			} else if (sender != console) {
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent((Player) sender, w[1]);
				s.manager.callEvent(chat);
				// Bukkit formats with the event's format and sends to its recipients; this stub
				// sends "<name> text" to everyone online.
				if (!chat.cancelled) for (Player p : s.online.values()) p.sendMessage("<" + w[0] + "> " + w[1]);
			}
		}
		s.plugin.onDisable();
	}
}

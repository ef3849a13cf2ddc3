// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED;
	public String toString() {
		return "\u00a7c";
	}
	public static String translateAlternateColorCodes(char alt, String text) {
		// Only lowercase codes convert here; Bukkit also converts uppercase ones.
		return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-or])", "\u00a7");
	}
}

// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	Object[] sources;
	public FileConfiguration(Object... sources) {
		this.sources = sources;
	}
	/**
	 * Unlike Bukkit, returns itself rather than an options object.
	 */
	public FileConfiguration options() {
		return this;
	}
	// only saving copies defaults, and nothing saves
	public void copyDefaults(boolean copy) {
	}
	public String getString(String path) {
		for (Object section : sources) {
			for (String key : path.split("\\.")) section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
			if (section != null) return section.toString();
		}
		return null;
	}
}

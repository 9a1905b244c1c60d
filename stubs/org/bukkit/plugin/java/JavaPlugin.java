// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.nio.file.Paths;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin{
	private final Map<String, Object> description = readDescription();
	private final Map<String, Command> commands = new HashMap<>();
	/**
	 * Bukkit loads this lazily on the first getConfig call.
	 */
	private final FileConfiguration config = new FileConfiguration(Paths.get("plugins", description.get("name").toString(), "config.yml"));
	
	public static Map<String, Object> readDescription(){
		return new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
	}
	
	/**
	 * Bukkit gives null for commands missing from plugin.yml.
	 */
	public Command getCommand(String name){ return commands.computeIfAbsent(name, Command::new); }
	
	public FileConfiguration getConfig(){ return config; }
	public void saveConfig(){ config.save(); }
	public Server getServer(){ return Bukkit.getServer(); }
	public void onEnable(){}
	public void onDisable(){}
}

// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.*;

public class CommandSender{
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	
	public CommandSender(String name){ this.name = name; }
	public String getName(){ return name; }
	public void addPermission(String node){ permissions.add(node); }
	/**
	 * Only added nodes count; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String node){ return permissions.contains(node); }
	public void sendMessage(String text){ System.out.println(name + ": " + text); }
}

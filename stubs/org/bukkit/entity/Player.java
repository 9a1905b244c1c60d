// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender{
	private Inventory open;
	
	public Player(String name){ super(name); }
	public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes()); }
	public Inventory getOpenInventory(){ return open; }
	
	public void openInventory(Inventory inventory){
		open = inventory;
		// Bukkit's openInventory sends no chat message.
		sendMessage("opened " + inventory);
	}
}

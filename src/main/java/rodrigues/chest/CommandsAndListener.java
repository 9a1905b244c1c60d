package rodrigues.chest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

public class CommandsAndListener implements CommandExecutor, Listener{
	//Virtual Chests Data
	public static HashMap<String, Inventory> virtualChest = new HashMap<String, Inventory> ();
	//Player UUIDs
	public static HashMap<String, String> playersUUIDS = new HashMap<String, String> ();
	
	//Load all player inventorys from config.yml
	public static void loadInventories(){
		// Chests are keyed by the player's UUID string, and the "userChests" list gives which
		// "chests." sections to read.
		for(String s : Main.config.getStringList("userChests")){
			virtualChest.put(s, InventoryStringDeSerializer.StringToInventory(Main.config.getString("chests."+s)));
		}
		
		// Names are read only for keys in "userChests", so both maps load with the same key set.
		for(String s : Main.config.getStringList("userChests")){
			playersUUIDS.put(s, Main.config.getString("users."+s));
		}
	}
	
	public static void autoSaveInventories(Plugin p, int cooldown){
		Bukkit.getScheduler().scheduleSyncRepeatingTask(p, new Runnable() {
			public void run(){
				saveInventories();
			}
		}, 0L, cooldown*20L);
	}
 	
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(cmd.getName().equalsIgnoreCase("chest")){
			if(sender instanceof Player){
				if(args.length == 0){
					//Check Permission
					if(sender.hasPermission("chest.me")){
						//Create new vc
						Inventory emptyChest = Bukkit.getServer().createInventory(null, 54);
						// Only the first use creates a chest, so an existing chest's contents are
						// never replaced.
						if(!virtualChest.containsKey(((Player)sender).getUniqueId().toString())){
							virtualChest.put(((Player)sender).getUniqueId().toString(), emptyChest);
						}
						
						//Register Player UUID
						if(!playersUUIDS.containsKey(((Player)sender).getUniqueId().toString())){
							// The name kept is the one seen on first use. Lookups by name match
							// against it.
							playersUUIDS.put( ((Player)sender).getUniqueId().toString(), sender.getName());
						}
						//Open Virtual Chest
						((Player) sender).openInventory(virtualChest.get(((Player)sender).getUniqueId().toString()));
					}else{
						sender.sendMessage(ChatColor.RED + "You do not have permission to view your chest!");
					}
				}
				else if(args.length == 1){
					//Check Permission
					if(sender.hasPermission("chest.other")){
						//get players name as all lowercase
						String targetName = args[0].toLowerCase();
						
						//Check if player has a vc, can do action
						if(getPlayerUniqueIdByName(targetName) != null){
							//get UUID
							String targetUUID = getPlayerUniqueIdByName(targetName);
							
							//Open Virtual Chest
							((Player) sender).openInventory(virtualChest.get(targetUUID));
						}else{
							sender.sendMessage(ChatColor.RED + "This player does not have a virtual chest!");
						}
						
						
					}else{
						sender.sendMessage(ChatColor.RED + "You are not allowed to view other chests!");
					}
				}
				else{
					sender.sendMessage(ChatColor.RED + "/chest <player>");
				}
			}else{
				sender.sendMessage("Only players can do this!");
			}
			// Returning true tells Bukkit the command was handled, so no usage message is shown.
			return true;
		}
		return false;
	}
	
	/**
	 * Does a linear, case-insensitive scan and returns the first matching UUID, or null when no
	 * stored name matches.
	 */
	public String getPlayerUniqueIdByName(String playerName){
		for(Map.Entry<String, String> e : playersUUIDS.entrySet()){
			if(e.getValue().equalsIgnoreCase(playerName)){
				return e.getKey();
			}
		}
		
		return null;
	}
	
	//Save the inventory to file
	public static void saveInventories(){
		//Virutal chests that have been used before.
		List<String> userChests = new ArrayList<String> ();
		
		//Loop through all inventories to save them into the config as a string
		for(Map.Entry<String, Inventory> e : virtualChest.entrySet()){
			// The "userChests" list is rebuilt from the chest keys, so only players with a chest
			// are loaded again.
			userChests.add(e.getKey());
			Main.config.set("chests." + e.getKey(), InventoryStringDeSerializer.InventoryToString(e.getValue()));
		}
		
		//Save player UUIDs
		for(Map.Entry<String, String> e : playersUUIDS.entrySet()){
			Main.config.set("users." + e.getKey(), e.getValue());
		}
		
		Main.config.set("userChests", userChests);
		//Save to Config File
		Main.saveConfiguration();
	}
}

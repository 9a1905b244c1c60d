package rodrigues.chest;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	//This Plugin
	public static Plugin plugin;
	//Config File for Saving Essential Data
	public static FileConfiguration config;
	
	
	public Main(){
		//this plugin for static getting of this plugin data
		plugin = this;
	}
	
	public static Plugin getPlugin(){
		return plugin;
	}
	
	/**
	 * Defaults must be added before the interval is read. Chests must be loaded before the auto
	 * save starts, because its first run writes the in-memory maps over the stored ones.
	 */
	@Override
	public void onEnable(){
		//Create Config
		config = getConfig();
		
		//config.addDefaults
		addConfigDefaults();
		
		//Resets a non-numeric auto save value
		getAutoSaveInventory();
		
		//Register Command/ Listener
		getCommand("chest").setExecutor(new CommandsAndListener());
		// This is a second instance, but all state is static, so it shares data with the command
		// executor.
		getServer().getPluginManager().registerEvents(new CommandsAndListener(), this);
		
		//Load Inventories
		CommandsAndListener.loadInventories();

		//Register AutoSave
		CommandsAndListener.autoSaveInventories(getPlugin(), getAutoSaveInventory());
	}
	
	@Override
	public void onDisable(){
		//Save Inventories
		CommandsAndListener.saveInventories();
	}
	
	//config.addDefault for Config File
	public void addConfigDefaults(){
		//Default Config Value
		config.addDefault("autoSaveInventory", 15);
		
		//Values will be saved to config file as default
		config.options().copyDefaults(true);
		
		//Save Config
		saveConfiguration();
	}
	
	//save config
	public static void saveConfiguration(){
		plugin.saveConfig();
	}
	
	//Get the AutoSave time. If it is not a number, set it to 15 seconds
	public int getAutoSaveInventory(){
		try{
			// A missing value makes parseInt receive null, which also throws NumberFormatException
			// and triggers the reset below.
			return Integer.parseInt(config.getString("autoSaveInventory"));
		}catch(NumberFormatException e){
			//If value is invaild, set to 15 seconds
			//This should never happen, but just in case if the player made it not a number.
			config.set("autoSaveInventory", 15);
			//Save Config
			saveConfiguration();
			
			System.out.println("[Chest] Failed to load autoSaveInventory, reset to 15 seconds.");
			
			return 15;
		}
		
	}
}

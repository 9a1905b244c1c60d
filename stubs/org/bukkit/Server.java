// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Server{
	private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
	
	/**
	 * Any size is accepted here, while Bukkit's createInventory throws IllegalArgumentException
	 * unless the size is a multiple of nine.
	 */
	public Inventory createInventory(Object owner, int size){ return new Inventory(size); }
	public Server getPluginManager(){ return this; }
	//No events are fired here, so a listener is only accepted
	public void registerEvents(Listener listener, Plugin plugin){}
	
	//A tick is 50 ms
	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period){
		// This returns no task id, unlike Bukkit's scheduler, whose scheduleSyncRepeatingTask
		// returns an int.
		mainThread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}
	
	//Starts the plugin, then runs each input line on the main thread
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		Bukkit.setServer(server);
		HashMap<String, CommandSender> senders = new HashMap<>();
		try{
			JavaPlugin plugin = (JavaPlugin) Class.forName(JavaPlugin.readDescription().get("main").toString()).getConstructor().newInstance();
			server.mainThread.submit(plugin::onEnable).get();
			for(Scanner in = new Scanner(System.in); in.hasNextLine(); ){
				String[] w = in.nextLine().trim().split(" +");
				CommandSender sender = senders.computeIfAbsent(w[0], n -> n.equals("console") ? new CommandSender(n) : new Player(n));
				server.mainThread.submit(() -> {
					if(w[1].equals("perm")){
						sender.addPermission(w[2]);
					}else if(w[1].equals("put")){
						((Player) sender).getOpenInventory().setItem(Integer.parseInt(w[2]), new ItemStack(w[3], Integer.parseInt(w[4])));
					}else{
						plugin.getCommand(w[1]).execute(sender, w[1], Arrays.copyOfRange(w, 2, w.length));
					}
				}).get();
			}
			server.mainThread.submit(plugin::onDisable).get();
		}finally{
			server.mainThread.shutdown();
			server.mainThread.awaitTermination(1, TimeUnit.MINUTES);
		}
	}
}

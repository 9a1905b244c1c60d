// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.io.Serializable;

public class ItemStack implements Serializable{
	private final String type;
	private final int amount;
	
	public ItemStack(String type, int amount){
		this.type = type;
		this.amount = amount;
	}
	
	/**
	 * Bukkit prints ItemStack{TYPE x amount} instead.
	 */
	public String toString(){ return amount + " " + type; }
}

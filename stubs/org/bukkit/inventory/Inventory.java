// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * A concrete array-backed class here, whereas Bukkit's Inventory is an interface.
 */
public class Inventory{
	private final ItemStack[] items;
	
	public Inventory(int size){ items = new ItemStack[size]; }
	public int getSize(){ return items.length; }
	public ItemStack getItem(int slot){ return items[slot]; }
	public void setItem(int slot, ItemStack item){ items[slot] = item; }
	
	public String toString(){
		String s = items.length + " slots";
		for(int i = 0; i < items.length; i++){
			if(items[i] != null) s += ", " + i + ": " + items[i];
		}
		return s;
	}
}

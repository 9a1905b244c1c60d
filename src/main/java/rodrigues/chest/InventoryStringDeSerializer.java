/*
 * Turns an inventory into a Base64 string and back through Bukkit object streams. The stream holds
 * the slot count as an int, then one object per slot in slot order, so StringToInventory must read
 * in exactly that order and only accepts strings made by InventoryToString. Stream failures come
 * out as unchecked RuntimeException.
 */
package rodrigues.chest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class InventoryStringDeSerializer{
	//Inventory to Base64: the size, then the item of every slot
	public static String InventoryToString(Inventory inventory){
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try(BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)){
			out.writeInt(inventory.getSize());
			for(int i = 0; i < inventory.getSize(); i++){
				out.writeObject(inventory.getItem(i));
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
		// Encoding waits until the try block has closed the stream, because closing flushes
		// buffered object data into bytes.
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}
	
	//Base64 back to an Inventory
	public static Inventory StringToInventory(String s){
		try(BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(s)))){
			Inventory inventory = Bukkit.getServer().createInventory(null, in.readInt());
			for(int i = 0; i < inventory.getSize(); i++){
				inventory.setItem(i, (ItemStack) in.readObject());
			}
			return inventory;
		}catch(IOException | ClassNotFoundException e){
			throw new RuntimeException(e);
		}
	}
}

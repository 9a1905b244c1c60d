/*
 * Drives the stub server in-process with scripted lines of sender then command, capturing what the
 * plugin prints and checking both that output and the config file. Each run swaps System.in and
 * System.out for the whole JVM and clears the plugin's static maps, so runs must not overlap, and
 * later runs see earlier chests through saved files.
 */
package rodrigues.chest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import java.util.concurrent.locks.LockSupport;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class ChestTest{
	static final Path CONFIG = Paths.get("plugins/Chest/config.yml");
	
	@Before
	public void clean() throws Exception{
		Files.deleteIfExists(CONFIG);
		// The directory must exist because some tests write CONFIG before the server ever runs.
		Files.createDirectories(CONFIG.getParent());
	}
	
	//A new start on these lines, which end after the wait; returns what was printed
	static String run(String lines, long wait) throws Exception{
		CommandsAndListener.virtualChest.clear();
		CommandsAndListener.playersUUIDS.clear();
		System.setIn(new ByteArrayInputStream(lines.getBytes()){
			public int read(byte[] b, int off, int len){
				// At end of input each read first parks for wait milliseconds, keeping the server
				// running so repeating tasks can fire before shutdown.
				if(available() == 0) LockSupport.parkNanos(wait * 1000000);
				return super.read(b, off, len);
			}
		});
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try{
			Server.main(null);
		}finally{
			System.setOut(old);
		}
		return out.toString("UTF-8");
	}
	
	@Test
	public void startSetsAutoSave() throws Exception{
		run("", 0);
		// A first run with no file writes the default of 15.
		assertTrue(Files.readAllLines(CONFIG).contains("autoSaveInventory: 15"));
		Files.write(CONFIG, "autoSaveInventory: x".getBytes());
		assertTrue(run("", 0).contains("[Chest] Failed to load autoSaveInventory, reset to 15 seconds."));
		assertTrue(Files.readAllLines(CONFIG).contains("autoSaveInventory: 15"));
	}
	
	@Test
	public void ownChest() throws Exception{
		assertEquals("a: \u00a7cYou do not have permission to view your chest!\na: opened 54 slots\na: opened 54 slots, 3: 5 stone\n"
				+ "a: \u00a7c/chest <player>\nconsole: Only players can do this!\n",
				run("a chest\na perm chest.me\na chest\na put 3 stone 5\na chest\na chest a b\nconsole chest\n", 0));
	}
	
	@Test
	public void otherChestByName() throws Exception{
		// b opening chest A and getting a's chest shows that names match regardless of case.
		assertEquals("a: opened 54 slots\nb: \u00a7cYou are not allowed to view other chests!\nb: opened 54 slots, 0: 1 dirt\nb: \u00a7cThis player does not have a virtual chest!\n",
				run("a perm chest.me\na chest\na put 0 dirt 1\nb chest a\nb perm chest.other\nb chest A\nb chest c\n", 0));
	}
	
	@Test
	public void autoSavedChestLoads() throws Exception{
		Files.write(CONFIG, "autoSaveInventory: 1".getBytes());
		run("a perm chest.me\na chest\na put 0 stone 5\na put 53 dirt 2\n", 1500);
		assertEquals("a: opened 54 slots, 0: 5 stone, 53: 2 dirt\n", run("a perm chest.me\na chest\na put 1 dirt 1\n", 0));
		assertTrue(run("a perm chest.me\na chest\n", 0).contains("1: 1 dirt"));
	}
}

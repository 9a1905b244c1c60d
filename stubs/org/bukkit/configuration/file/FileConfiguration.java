// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

//The YAML file as one map from path to value
public class FileConfiguration{
	private final Path file;
	/**
	 * Keys are flat; Bukkit nests dotted paths into sections.
	 */
	private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();
	private final LinkedHashMap<String, Object> defaults = new LinkedHashMap<>();
	
	public FileConfiguration(Path file){
		this.file = file;
		try{
			if(Files.exists(file)) values.putAll(new Yaml().load(new String(Files.readAllBytes(file), "UTF-8")));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
	public void addDefault(String path, Object value){ defaults.put(path, value); }
	public FileConfiguration options(){ return this; }
	public void copyDefaults(boolean copy){ if(copy) defaults.forEach(values::putIfAbsent); }
	/**
	 * Defaults count only after copyDefaults, whereas Bukkit's getString falls back to them when a
	 * path is unset.
	 */
	public String getString(String path){ return Objects.toString(values.get(path), null); }
	public void set(String path, Object value){ values.put(path, value); }
	
	public List<String> getStringList(String path){ return (List<String>) values.getOrDefault(path, new ArrayList<>()); }
	
	//Block style, one key a line
	public void save(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try{
			Files.createDirectories(file.getParent());
			Files.write(file, new Yaml(options).dump(values).getBytes("UTF-8"));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private Map<String, Object> values;

	public FileConfiguration(File file) {
		this.file = file;
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				values = new Yaml().load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		if (values == null) values = new LinkedHashMap<>();
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public String getString(String key) {
		return values.containsKey(key) ? values.get(key).toString() : null;
	}

	// No defaults are set: nothing to copy.
	public FileConfiguration options() {
		return this;
	}

	/**
	 * Ignores its flag; in Bukkit it makes save write defaults missing from the file, but this
	 * stub never holds defaults.
	 */
	public void copyDefaults(boolean copy) {
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

// Stand-in for the server's Bukkit API: only what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** The top-level values of a YAML file; a missing or empty file gives no values. */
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
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	/** No defaults are ever set here, so copying them changes nothing. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public void save() {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

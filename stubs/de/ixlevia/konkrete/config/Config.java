// Replacement for the konkrete library: settings kept in a text file, one "name = value" line each
// under a "[category]" line.
package de.ixlevia.konkrete.config;

import de.ixlevia.konkrete.config.exceptions.InvalidValueException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Config {

	private final Path file;
	private final Map<String, Object> defaults = new HashMap<>();
	// The registered values, then the names from the file that are not registered, as text.
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, String> categories = new HashMap<>();

	public Config(String path) {
		this.file = Paths.get(path);
	}

	public void registerValue(String name, Object defaultValue, String category) throws InvalidValueException {

		boolean kept = defaultValue instanceof String || defaultValue instanceof Integer || defaultValue instanceof Float || defaultValue instanceof Boolean;
		if (!kept || !name.matches("[^\\s=]+")) {
			throw new InvalidValueException("Can't keep " + name + " = " + defaultValue);
		}

		defaults.put(name, defaultValue);
		values.put(name, defaultValue);
		categories.put(name, category);

	}

	public void syncConfig() {

		try {
			if (Files.exists(file)) {
				String category = "";
				for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
					int i = line.indexOf('=');
					if (line.startsWith("[")) {
						category = line.trim().replaceAll("^\\[|]$", "");
					} else if (i > 0) {
						String name = line.substring(0, i).trim();
						// A String keeps all but the one space after "=".
						String text = line.substring(line.startsWith(" ", i + 1) ? i + 2 : i + 1);
						Object def = defaults.get(name);
						if (def == null) {
							values.put(name, text);
							categories.putIfAbsent(name, category);
						} else {
							values.put(name, read(text, def));
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		write();

	}

	private static Object read(String text, Object def) {

		String t = text.trim();
		try {
			if (def instanceof Integer) {
				return Integer.valueOf(t);
			}
			if (def instanceof Float) {
				return Float.valueOf(t);
			}
		} catch (NumberFormatException e) {
			return def;
		}
		if (def instanceof Boolean) {
			return t.equalsIgnoreCase("true") ? Boolean.TRUE : t.equalsIgnoreCase("false") ? Boolean.FALSE : def;
		}
		return text;

	}

	public void setCategory(String name, String category) {
		categories.put(name, category);
	}

	public void clearUnusedValues() {
		if (values.keySet().retainAll(defaults.keySet())) {
			write();
		}
	}

	public Object getOrDefault(String name, Object defaultValue) {
		return defaults.containsKey(name) ? values.get(name) : defaultValue;
	}

	private void write() {

		Map<String, StringBuilder> sections = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : values.entrySet()) {
			String category = categories.get(e.getKey());
			sections.computeIfAbsent(category, c -> new StringBuilder("[" + c + "]\n")).append(e.getKey() + " = " + e.getValue() + "\n");
		}

		try {
			Files.write(file, String.join("\n", sections.values()).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}

// Stand-in for the Bukkit server API, not the real one: a plugin's settings, kept as a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

  private final Map<String, Object> values = new LinkedHashMap<>();

  /**
   * A dotted path stays one flat key here, unlike Bukkit, where dots nest sections.
   */
  public void set(String path, Object value) {
    values.put(path, value);
  }

  /** 0 for a missing key. */
  public int getInt(String path) {
    return values.get(path) instanceof Number number ? number.intValue() : 0;
  }

  /** 0 for a missing key. */
  public double getDouble(String path) {
    return values.get(path) instanceof Number number ? number.doubleValue() : 0;
  }

  /** null for a missing key. */
  public String getString(String path) {
    Object value = values.get(path);
    return value == null ? null : value.toString();
  }

  public void load(File file) {
    try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
      Map<?, ?> loaded = new Yaml().load(reader);
      if (loaded != null) {
        loaded.forEach((key, value) -> values.put(String.valueOf(key), value));
      }
    } catch (IOException e) {
      // Unchecked here; Bukkit's load declares IOException and InvalidConfigurationException
      // instead.
      throw new UncheckedIOException(e);
    }
  }

  public void save(File file) {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    file.getParentFile().mkdirs();
    try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
      new Yaml(options).dump(values, writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

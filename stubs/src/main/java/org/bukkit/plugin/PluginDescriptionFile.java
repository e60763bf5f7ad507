// Stand-in for the Bukkit server API, not the real one: what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

  private final Map<String, Object> yaml;

  public PluginDescriptionFile(InputStream in) {
    yaml = new Yaml().load(in);
  }

  public String getName() {
    return String.valueOf(yaml.get("name"));
  }

  public String getMain() {
    return String.valueOf(yaml.get("main"));
  }

  public String getVersion() {
    return String.valueOf(yaml.get("version"));
  }

  /** The command names as declared. */
  @SuppressWarnings("unchecked")
  public Set<String> getCommands() {
    Map<String, Object> commands = (Map<String, Object>) yaml.get("commands");
    return commands == null ? Set.of() : commands.keySet();
  }
}

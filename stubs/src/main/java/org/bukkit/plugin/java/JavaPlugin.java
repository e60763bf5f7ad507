// Stand-in for the Bukkit server API, not the real one: the base of a plugin, wired up by the Server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

  private Server server;
  private PluginDescriptionFile description;
  private File dataFolder;
  private FileConfiguration config;

  public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
    this.server = server;
    this.description = description;
    this.dataFolder = dataFolder;
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    return false;
  }

  public Logger getLogger() {
    return Logger.getLogger(description.getName());
  }

  public Server getServer() {
    return server;
  }

  public PluginDescriptionFile getDescription() {
    return description;
  }

  /** Read from config.yml in the data folder the first time, when that file exists. */
  public FileConfiguration getConfig() {
    if (config == null) {
      config = new FileConfiguration();
      File file = new File(dataFolder, "config.yml");
      if (file.exists()) {
        config.load(file);
      }
    }
    return config;
  }

  public void saveConfig() {
    getConfig().save(new File(dataFolder, "config.yml"));
  }
}

// Stand-in for the Bukkit server, not the real one: it loads plugin jars as a server does, and its console
// lets players join, type commands, break blocks, walk and be given items. See the README for its lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

  private final File folder;
  private final PrintStream out;
  private final World world;
  private final PluginManager pluginManager = new PluginManager();
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private final Map<String, Map.Entry<String, JavaPlugin>> commands = new HashMap<>();
  private final Map<String, Player> online = new LinkedHashMap<>();

  /** A server whose working folder is folder, and whose console prints to out. */
  public Server(File folder, PrintStream out) {
    this.folder = folder;
    this.out = out;
    this.world = new World("world", out);
    Bukkit.server = this;
  }

  public static void main(String[] jars) throws Exception {
    Server server = new Server(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
    for (String jar : jars) {
      server.load(new File(jar));
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
      server.run(line);
    }
    server.stop();
  }

  /** Loads the plugin in a jar or a classes folder, from its plugin.yml, and enables it. */
  public JavaPlugin load(File jar) throws Exception {
    URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
    PluginDescriptionFile description;
    try (InputStream in = loader.findResource("plugin.yml").openStream()) {
      description = new PluginDescriptionFile(in);
    }
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
    for (String name : description.getCommands()) {
      commands.put(name.toLowerCase(), Map.entry(name, plugin));
    }
    plugins.add(plugin);
    plugin.onEnable();
    return plugin;
  }

  public void stop() {
    plugins.forEach(JavaPlugin::onDisable);
  }

  /** One console line: join, the console's or a player's command, break, give or move. */
  public void run(String line) {
    String[] words = line.trim().split("\\s+");
    try {
      if (line.isBlank()) {
        return;
      }
      if (words[0].startsWith("/")) {
        command(new CommandSender() {}, words);
        return;
      }
      if (words[0].equals("join")) {
        join(words[1], words.length > 2 && words[2].equals("op"));
        return;
      }
      Player player = getPlayer(words[0]);
      if (player == null) {
        out.println("No player online named " + words[0]);
      } else if (words[1].startsWith("/")) {
        command(player, Arrays.copyOfRange(words, 1, words.length));
      } else if (words[1].equals("break")) {
        BlockBreakEvent event = new BlockBreakEvent(at(player, words).getBlock(), player);
        pluginManager.callEvent(event);
        out.println(event.isCancelled() ? "The break was cancelled" : "The block broke");
      } else if (words[1].equals("give")) {
        player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
      } else if (words[1].equals("move")) {
        player.teleport(at(player, words));
      } else {
        out.println("Cannot read: " + line);
      }
    } catch (Exception e) {
      out.println("Cannot read: " + line + " (" + e + ")");
    }
  }

  /** words[0] is /command, the rest its arguments; when the plugin returns false, the usage is printed. */
  private void command(CommandSender sender, String[] words) {
    Map.Entry<String, JavaPlugin> command = commands.get(words[0].substring(1).toLowerCase());
    if (command == null) {
      out.println("Unknown command " + words[0]);
    } else if (!command.getValue().onCommand(sender, new Command(command.getKey()), words[0].substring(1),
            Arrays.copyOfRange(words, 1, words.length))) {
      out.println("Usage: " + words[0]);
    }
  }

  private static Location at(Player player, String[] words) {
    return new Location(player.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
            Double.parseDouble(words[4]));
  }

  /** hasPlayedBefore() is false only at the first join of a name, remembered in players.txt. */
  private void join(String name, boolean op) throws Exception {
    File played = new File(folder, "players.txt");
    boolean before = played.exists() && Files.readAllLines(played.toPath()).contains(name);
    if (!before) {
      Files.writeString(played.toPath(), name + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
    Player player = new Player(name, op, before, new Location(world, 0, 64, 0), out);
    online.put(name.toLowerCase(), player);
    pluginManager.callEvent(new PlayerJoinEvent(player));
  }

  /** The online player of that exact name, ignoring case, or null. */
  public Player getPlayer(String name) {
    return online.get(name.toLowerCase());
  }

  public Collection<Player> getOnlinePlayers() {
    return online.values();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }
}

// Stand-in for the Bukkit server API, not the real one: a world, known by its name; items dropped in it are
// printed on the console.
package org.bukkit;

import java.io.PrintStream;
import org.bukkit.inventory.ItemStack;

public class World {

  private final String name;
  private final PrintStream out;

  public World(String name, PrintStream out) {
    this.name = name;
    this.out = out;
  }

  public void dropItemNaturally(Location location, ItemStack item) {
    out.println(item.getAmount() + " " + item.getType() + " dropped at " + location.getBlockX() + " "
            + location.getBlockY() + " " + location.getBlockZ() + " in " + name);
  }

  @Override
  public String toString() {
    return name;
  }
}

// Stand-in for the Bukkit server API, not the real one: a world, known by its name.
package org.bukkit;

public class World {

  private final String name;

  public World(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}

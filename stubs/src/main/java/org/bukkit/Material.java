// Stand-in for the Bukkit server API, not the real one: the item types the plugin uses, with their ids.
package org.bukkit;

public enum Material {
  EMERALD(388), GOLD_NUGGET(371), IRON_NUGGET(452), STICK(280);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }
}

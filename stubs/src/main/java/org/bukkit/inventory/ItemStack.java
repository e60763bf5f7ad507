// Stand-in for the Bukkit server API, not the real one: a number of items of one type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

  private final Material type;
  private final int amount;

  public ItemStack(Material type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  public Material getType() {
    return type;
  }

  public int getTypeId() {
    return type.getId();
  }

  public int getAmount() {
    return amount;
  }
}

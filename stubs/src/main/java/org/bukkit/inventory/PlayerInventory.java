// Stand-in for the Bukkit server API, not the real one: a player's 36 slots of items.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {

  private final ItemStack[] slots = new ItemStack[36];

  /** A copy of the slots; an empty slot is null. */
  public ItemStack[] getContents() {
    return slots.clone();
  }

  /**
   * Each stack goes into the first empty slots, at most 64 items a slot; a stack of 0 adds nothing. What
   * does not fit is handed back, keyed by the stack's index in items.
   */
  public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
    HashMap<Integer, ItemStack> left = new HashMap<>();
    for (int n = 0; n < items.length; n++) {
      int amount = items[n].getAmount();
      for (int i = 0; i < slots.length && amount > 0; i++) {
        if (slots[i] == null) {
          slots[i] = new ItemStack(items[n].getType(), Math.min(amount, 64));
          amount -= slots[i].getAmount();
        }
      }
      if (amount > 0) {
        left.put(n, new ItemStack(items[n].getType(), amount));
      }
    }
    return left;
  }

  /** Removes every stack of that item id. */
  public void remove(int typeId) {
    for (int i = 0; i < slots.length; i++) {
      if (slots[i] != null && slots[i].getTypeId() == typeId) {
        slots[i] = null;
      }
    }
  }
}

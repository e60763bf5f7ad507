// Stand-in for the Bukkit server API, not the real one: a player's 36 slots of items.
package org.bukkit.inventory;

public class PlayerInventory {

  private final ItemStack[] slots = new ItemStack[36];

  /** A copy of the slots; an empty slot is null. */
  public ItemStack[] getContents() {
    return slots.clone();
  }

  /** Each stack goes into the first empty slot; a stack of 0 adds nothing. */
  public void addItem(ItemStack... items) {
    for (ItemStack item : items) {
      for (int i = 0; i < slots.length && item.getAmount() > 0; i++) {
        if (slots[i] == null) {
          slots[i] = item;
          break;
        }
      }
    }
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

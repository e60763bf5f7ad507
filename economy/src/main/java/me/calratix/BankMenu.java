/*
 * Converts between a money amount and inventory items. giveCash splits a double into whole-unit
 * denominations plus hundredths and adds them to the player's inventory. getCash sums matching
 * stacks weighted by 1, 10, 100 and 0.01. The constructor keeps the plugin in a static field
 * shared by every instance.
 */
package me.calratix;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BankMenu {
	public static Main configgetter;
	public BankMenu(Main plugin) {
		configgetter = plugin; 
	}

  /**
   * Returns false for any text Double.parseDouble rejects, including null, whose exception the
   * empty catch swallows.
   */
  public static boolean isDouble(String s)
  {
    try
    {
      Double.parseDouble(s);
      return true;
    }
    catch (Exception e) {}
    return false;
  }
  
  // Pays the amount out as emeralds (100), gold nuggets (10), iron nuggets (1) and sticks (0.01)
  public static void giveCash(Player player, double cashtoGive)
  {
	  double newtoGive = cashtoGive;
	  // The cast binds before the multiply, so this is the fractional part in hundredths: for
	  // 123.45 it is 12345 - 12300, about 45, and Math.round turns the slightly inexact double
	  // into the count 45.
	  double stickdouble = newtoGive * 100 - (int)newtoGive * 100;
	  int stickint = (int)Math.round(stickdouble);
	  // The whole part is split greedily: 123 gives 1 at 100, then 23 gives 2 at 10, then 3 at 1.
	  int emerald = (int)newtoGive / 100;
	  newtoGive -= emerald * 100;
	  int gold = (int)newtoGive / 10;
	  newtoGive -= gold * 10;
	  int iron = (int)newtoGive / 1;
	  newtoGive -= iron * 1;
	  // What does not fit in the inventory is dropped at the player's feet
	  for (ItemStack left : player.getInventory().addItem(new ItemStack[] { new ItemStack(Material.EMERALD, emerald),
			  new ItemStack(Material.GOLD_NUGGET, gold), new ItemStack(Material.IRON_NUGGET, iron),
			  new ItemStack(Material.STICK, stickint) }).values())
	  {
		  player.getWorld().dropItemNaturally(player.getLocation(), left);
	  }
  }
  
  public static double getCash(Player player){
	  ItemStack[] inv = player.getInventory().getContents();
	 double cash = 0;
	 int cuantity = 0;
	  for (int i = 0; i < inv.length; i++) {
		  if((inv[i] != null) && (inv[i].getTypeId() == 452))
		  {
			  int cant = inv[i].getAmount();
			  cuantity = cuantity + cant;
		  }
		  }
	 // Each pass adds its item count times its weight, and the counter is reset before the next id
	 // is scanned.
	 cash = cash + cuantity * 1;
	 cuantity = 0;

	  for (int i = 0; i < inv.length; i++) {
		  if((inv[i] != null) && (inv[i].getTypeId() == 371))
		  {
			  int cant = inv[i].getAmount();
			  cuantity = cuantity + cant;
		  }
		  }
	 cash = cash +  cuantity * 10;
	  cuantity = 0;
	  for (int i = 0; i < inv.length; i++) {
		  if((inv[i] != null) && (inv[i].getTypeId() == 388))
		  {
			  int cant = inv[i].getAmount();
			  cuantity = cuantity + cant;
		  }
		  }
	  cash = cash +  cuantity * 100;
	  cuantity = 0;
	  for (int i = 0; i < inv.length; i++) {
		  if((inv[i] != null) && (inv[i].getTypeId() == 280))
		  {
			  int cant = inv[i].getAmount();
			  cuantity = cuantity + cant;
		  }
		  }
	  cash = cash + cuantity * 0.01;
	 return cash;
  }
 
}

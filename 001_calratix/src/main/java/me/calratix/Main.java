package me.calratix;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
  public void onEnable() {
	    getLogger().info("Economy Plugin By: ExampleDev to ExampleServer");
	    new NewPlayerListener(this); 
  } 
 
  public void onDisable() {
  }
  public static boolean setBank = false;
  public static String setBankP = "";
  
 
  public static boolean isDouble(String s)
  {
    boolean isValidDouble = false;
    try
    {
      Double.parseDouble(s);
      isValidDouble = true;
    }
    catch (NumberFormatException e) {}
   
    return isValidDouble;
  }

  private static boolean isValidAmount(String s)
  {
    double amount = Double.parseDouble(s);
    return amount >= 0 && !Double.isInfinite(amount);
  }
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
	
		if (cmd.getName().equalsIgnoreCase("setBank") && sender instanceof Player){
			if (player.hasPermission("economy.admin")){
				if (setBankP != player.getName()){
			player.sendMessage(MSG.NXT_BLOCK_BE_BANK);
			setBank = true;
			if (true != false){
				// Tell the previous setter that someone else took over
				Player to = getServer().getPlayer(setBankP);
				if (to != null){
					to.sendMessage("" + MSG.CATCHES_SET_BANK.PART_1 + player.getName() + MSG.CATCHES_SET_BANK.PART_2);
				}
			}
			setBank = true;
			setBankP = player.getName();
			
				} else {
					player.sendMessage(MSG.ALREADY_SET_BANK);
				}
			} else {
				player.sendMessage(MSG.NO_PERMISSIONS);
			}
			return true;
		}else if (cmd.getName().equalsIgnoreCase("startmoney") && sender instanceof Player){
			if (player.hasPermission("economy.admin")){
				if (args.length != 0){
			if (isDouble(args[0])){
				player.sendMessage(MSG.START_AMOUNT_SET + args[0]);
					getConfig().set("Starting_Amount", Double.parseDouble(args[0]));
			        saveConfig();
			} else {
				player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[0] + MSG.NOT_VALID_NUMBER.PART_2);
			}
				} else {
					player.sendMessage(MSG.START_MONEY_USAGE);
				}
			} else {
				player.sendMessage(MSG.NO_PERMISSIONS);
			}
			return true;
		}else if (cmd.getName().equalsIgnoreCase("bank") && sender instanceof Player){
			Location blockLoc = player.getLocation();
			blockLoc.setX( getConfig().getInt("Bank_X"));
			blockLoc.setY( getConfig().getInt("Bank_Y"));
			blockLoc.setZ( getConfig().getInt("Bank_Z"));
			Block block = blockLoc.getBlock();
			if ((block.getLocation().distance(player.getLocation()) < 5) && (player.getWorld().toString().equalsIgnoreCase(getConfig().getString("Bank_W")))){	
				
				if (args.length < 1){
					player.sendMessage(MSG.BANK_USAGE); 
				} else {
					switch (args[0]){
					case "withdrew":
						if (args.length == 2){
							if (isDouble(args[1]) && isValidAmount(args[1])){
								double toGet = Double.parseDouble(args[1]);
								double cash = BankMenu.getCash(player);
								double bankMoney = getConfig().getDouble(player.getName());
								
								if (toGet <= bankMoney){
									 player.getInventory().remove(280);
									 player.getInventory().remove(452);
									 player.getInventory().remove(371);
									 player.getInventory().remove(388);
									 BankMenu.giveCash(player, toGet+cash);
									 player.sendMessage(MSG.WITHDREW_COMPLETE.PART_1 + toGet + MSG.WITHDREW_COMPLETE.PART_2);
									 getConfig().set(player.getName(), getConfig().getDouble(player.getName()) - toGet);
				                     saveConfig(); 
								} else{ 
									player.sendMessage(MSG.NOT_ENOUGH_MONEY_BANK);
								}
								} else {
									player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[1] + MSG.NOT_VALID_NUMBER.PART_2);
								}
							} else {
								player.sendMessage(MSG.WITHDREW_USAGE);
							}
						break;
					case "deposit":
						if (args.length == 2){
							if (isDouble(args[1]) && isValidAmount(args[1])){
								double cash = BankMenu.getCash(player);
								double topay = Double.parseDouble(args[1]);
								if (topay <= cash){
									 player.getInventory().remove(280);
									 player.getInventory().remove(452);
									 player.getInventory().remove(371);
									 player.getInventory().remove(388);
									 double newtoGive = cash - topay;
									 BankMenu.giveCash(player, newtoGive);
									 player.sendMessage(MSG.DEPOSIT_COMPLETE.PART_1 + topay + MSG.DEPOSIT_COMPLETE.PART_2);
									 getConfig().set(player.getName(), getConfig().getDouble(player.getName()) + topay);
				                     saveConfig(); 
								} else{ 
									player.sendMessage(MSG.NOT_ENOUGH_CASH);
								}
								} else {
									player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[1] + MSG.NOT_VALID_NUMBER.PART_2);
								}
							} else {
								player.sendMessage(MSG.DEPOSIT_USAGE);
							}
						break;
					default:
						player.sendMessage(MSG.BANK_USAGE);
						break;
						
						}
					
				}
				
			} else {
				player.sendMessage(MSG.NOT_ON_BANK);
			}
			return true;
		}else if (cmd.getName().equalsIgnoreCase("money") && sender instanceof Player){
			player.sendMessage(MSG.prefix + MSG.aqua + "====={ " + player.getName() + " }=====");
			player.sendMessage("");
			player.sendMessage(MSG.gold + "Bank Account " + getConfig().getDouble(player.getName()) +"$");
			player.sendMessage(MSG.gold + "Cash " + BankMenu.getCash(player) +"$");
			player.sendMessage("");
			Location blockLoc = player.getLocation();
			blockLoc.setX( getConfig().getInt("Bank_X"));
			blockLoc.setY( getConfig().getInt("Bank_Y"));
			blockLoc.setZ( getConfig().getInt("Bank_Z"));
			Block block = blockLoc.getBlock();
			if ((block.getLocation().distance(player.getLocation()) < 5) && (player.getWorld().toString().equalsIgnoreCase(getConfig().getString("Bank_W")))){
				player.sendMessage(MSG.aqua + "====={ " + MSG.green +  "/bank For more commands " + MSG.aqua + "}=====");
			} else {
				player.sendMessage(MSG.aqua + "====={ " +  MSG.darkGray + "For more commands go to the bank " + MSG.aqua + "}=====");
			}
			return true;
		}else if (cmd.getName().equalsIgnoreCase("test") && sender instanceof Player){
			if (player.getLocation().getWorld().toString().equalsIgnoreCase(getConfig().getString("Bank_W"))){
				player.sendMessage("Hello");
			} else {
				player.sendMessage(player.getLocation().getWorld().toString() + " != " + getConfig().getString("Bank_W"));
			}
			return true;
		}
		else if (cmd.getName().equalsIgnoreCase("tpbank") && sender instanceof Player){
			if (player.hasPermission("economy.admin")){
				Location toBank = player.getLocation();
				toBank.setX( getConfig().getInt("Bank_X") - 1);
				toBank.setY( getConfig().getInt("Bank_Y"));
				toBank.setZ( getConfig().getInt("Bank_Z") - 1);
				player.teleport(toBank);
				player.sendMessage(MSG.TP_BANK_SUCCESS);
			} else {
				player.sendMessage(MSG.NO_PERMISSIONS);
			}
			return true;
		}
		else if (cmd.getName().equalsIgnoreCase("economy") && sender instanceof Player){
			MSG.NORMAL_MENU(player, this.getDescription().getVersion());

			return true;
			
		}
		 return false; 
	}
}

package me.calratix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MSG {
	public static ChatColor red = ChatColor.RED;
	public static ChatColor yellow = ChatColor.YELLOW;
	public static ChatColor aqua = ChatColor.AQUA;
	public static ChatColor green = ChatColor.GREEN;
	public static ChatColor gold = ChatColor.GOLD;
	public static ChatColor blue = ChatColor.BLUE;
	public static ChatColor darkGray = ChatColor.YELLOW;
	public static ChatColor pink = ChatColor.LIGHT_PURPLE;
	public static ChatColor gray = ChatColor.GRAY;
	public static ChatColor white = ChatColor.WHITE;
public static String prefix = yellow + "Economy " + darkGray + "> ";
public static String PLAYER_NOT_FOUND = prefix + red + "Player not found ";
public static String TP_BANK_SUCCESS = prefix + green + "You have been teleported to the bank! ";

public static class WELCOME {
	public static String PART_1 = "Welcome to the server! You get ";
	public static String PART_2 = "$ form us :)";
}

public static String PAY_USAGE = prefix + red + "Usage: /bank pay <amount> <toPlayer>";
public static String NXT_BLOCK_BE_BANK = prefix + aqua + "The Next Block You will brake is going to be the bank.";
public static String ALREADY_SET_BANK = prefix + aqua + "You already sets the bank location.";
public static String NO_PERMISSIONS = prefix + red + "Not Enough permissions.";

public static class CATCHES_SET_BANK {
	public static String PART_1 = prefix + gold;
	public static String PART_2 = " changes the location of the bank now. (The next block that will try to break will really break)";
}



public static String START_AMOUNT_SET = prefix + green + "The Starting Amount has been set to ";
public static String START_MONEY_USAGE = prefix + red + "Usage: /startmoney <amount>";

public static class WITHDREW_COMPLETE {
	public static String PART_1 = prefix + green + "You withdrew " ;
	public static String PART_2 = "$ from your bank account!";
}

public static class DEPOSIT_COMPLETE {
	public static String PART_1 = prefix + green + "You deposited " ;
	public static String PART_2 = "$ to your bank account!";
}

public static class PAY_COMPLETE {
	public static String PART_1 = prefix + green + "You paied "; 
	public static String PART_2 = "$ to "; 
	public static String PART_3 = ".";
}
public static String BANK_USAGE = prefix + red + "Usage: /bank <Deposit/withdrew> <amount>";
public static String NOT_ENOUGH_MONEY_PAY = prefix + red + "You have not enough money to pay.";
public static String NOT_ENOUGH_MONEY_BANK = prefix + red + "Not enough money on bank account.";
public static String NOT_ENOUGH_CASH = prefix + red + "Not enough cash.";
public static String DEPOSIT_USAGE = prefix + red + "Usage: /bank deposit <amount>";
public static String WITHDREW_USAGE = prefix + red + "Usage: /bank withdrew <amount>";
public static class NOT_VALID_NUMBER {
	public static String PART_1 = prefix + red;
	public static String PART_2 = " Is not a valid number.";
}
public static String NOT_ON_BANK = prefix + red + "Please go to the bank.";

public static class NORMAL_MENU_MAKER {
	public static String LINE_1 = "" + pink + 
			"=============================================";
	public static String LINE_2 = aqua + "Welcome to " + yellow + "Economy" + aqua + " Plugin!";
	public static String LINE_3 = "";
	public static String LINE_4 = green + "Plugin Made by: " + gold + "ExampleDev";
	public static String LINE_5 = green + "Thanks For using the plugin!";
	public static String LINE_6 = "";
	public static String LINE_7 = green + "Visit my " + aqua + "B" + gold + "U" + aqua + "KKIT" + green + " page";
	public static String LINE_8 = red + "Hope you enjoy the plugin!";
	public static String LINE_9 = gray + "Plugin version: [" + white;
	public static String LINE_9_PRT_2 = gray + "].";
	public static String LINE_10 = "" + pink + "=============================================";
}

public static void NORMAL_MENU(Player player, String pluginVersion){
	player.sendMessage(NORMAL_MENU_MAKER.LINE_1);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_2);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_3);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_4);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_5);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_6);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_7);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_8);
	player.sendMessage(NORMAL_MENU_MAKER.LINE_9 + pluginVersion + NORMAL_MENU_MAKER.LINE_9_PRT_2); 
	player.sendMessage(NORMAL_MENU_MAKER.LINE_10);
}
}

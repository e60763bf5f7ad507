/*
 * Builds the chat strings the economy commands send, most of them starting with a shared colored
 * prefix, and prints the plugin's info menu. Single messages are complete strings. The nested
 * classes hold fragments that callers join with runtime values, such as a player name or an
 * amount, placed between consecutive parts. All fields are public and static, and their values are
 * computed once when the class initializes.
 */
package me.calratix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MSG {

  /**
   * These are color aliases used below. Concatenating a ChatColor into a string inserts its
   * formatting code into the text.
   */
  public static ChatColor red = ChatColor.RED;
  public static ChatColor yellow = ChatColor.YELLOW;
  public static ChatColor aqua = ChatColor.AQUA;
  public static ChatColor green = ChatColor.GREEN;
  public static ChatColor gold = ChatColor.GOLD;
  public static ChatColor blue = ChatColor.BLUE;
  public static ChatColor darkGray = ChatColor.DARK_GRAY;
  public static ChatColor pink = ChatColor.LIGHT_PURPLE;
  public static ChatColor gray = ChatColor.GRAY;
  public static ChatColor white = ChatColor.WHITE;
  /**
   * Every message below copies this prefix's text at class initialization, so reassigning prefix
   * later leaves those strings unchanged.
   */
  public static String prefix = yellow + "Economy " + darkGray + "> ";
  public static String PLAYER_NOT_FOUND = prefix + red + "Player not found ";
  public static String TP_BANK_SUCCESS = prefix + green + "You have been teleported to the bank! ";

  public static String PAY_USAGE = prefix + red + "Usage: /bank pay <amount> <toPlayer>";

  /**
   * Joined as PART_1 + the new setter's name + PART_2, and sent to the player who had started a
   * bank placement before.
   */
  public static class CATCHES_SET_BANK {

    public static String PART_1 = prefix + gold;
    public static String PART_2 = " changes the location of the bank now. (The next block that will try to break will really break)";
  }

  /**
   * Joined as PART_1 + player name + PART_2 + amount + PART_3. For example, a name and 50 give
   * "...'s New balance is 50$.".
   */
  public static class SET_SUCCESS {

    public static String PART_1 = prefix + green;
    public static String PART_2 = "'s New balance is ";
    public static String PART_3 = "$.";
  }

  /**
   * Joined as PART_1, name, PART_2, new total, PART_3, old balance, a sign part, the change's size
   * and PART_5. For example, old 50 and change -20 give "...'s New balance is 30.0$ (50.0 -
   * 20.0).".
   */
  public static class ADD_SUCCESS {

    public static String PART_1 = prefix + green;
    public static String PART_2 = "'s New balance is ";
    public static String PART_3 = "$ (";
    public static String PART_4_PLUS = " + ";
    public static String PART_4_MINUS = " - ";
    public static String PART_5 = ").";
  }

  /**
   * PART_1 + amount + PART_2 forms the greeting with the starting amount.
   */
  public static class WELCOME {

    public static String PART_1 = prefix + green + "Welcome to the server! You get ";
    public static String PART_2 = "$ from us :)";
  }

  /**
   * Sent to the /setBank issuer once the pending bank placement is recorded for them.
   */
  public static String NXT_BLOCK_BE_BANK = prefix + aqua + "The Next Block You will brake is going to be the bank.";
  public static String ALREADY_SET_BANK = prefix + aqua + "You already sets the bank location.";
  public static String NO_PERMISSIONS = prefix + red + "Not Enough permissions.";
  /**
   * Callers append the new amount, as typed, directly after this text.
   */
  public static String START_AMOUNT_SET = prefix + green + "The Starting Amount has been set to ";
  public static String START_MONEY_USAGE = prefix + red + "Usage: /startmoney <amount>";
  public static String BANK_USAGE = prefix + red + "Usage: /bank <Deposit/withdrew> <amount>";
  public static String BALANCE_USAGE = prefix + red + "Usage: /balance <set/add> <player> <amount>";
  public static String SET_USAGE = prefix + red + "Usage: /balance set <player> <amount>";
  /**
   * Also sent when a negative /balance add would take the balance below zero.
   */
  public static String SET_UNDER_ZERO = prefix + red + "You can not set player's balance under 0.";
  public static String ADD_USAGE = prefix + red + "Usage: /balance add <player> <amount>";
  public static String ADD_ZERO_POINTLESS = prefix + gray + "Pointless bro... did you meant to /balance set?";
  public static String NOT_ENOUGH_MONEY_PAY = prefix + red + "You have not enough money to pay.";
  public static String NOT_ENOUGH_CASH = prefix + red + "Not enough cash.";
  public static String DEPOSIT_USAGE = prefix + red + "Usage: /bank deposit <amount>";
  public static String NOT_ENOUGH_MONEY_BANK = prefix + red + "Not enough money on bank account.";
  public static String WITHDREW_USAGE = prefix + red + "Usage: /bank withdrew <amount>";

  /**
   * The rejected input text goes between the two parts, so the user sees exactly what they typed.
   */
  public static class NOT_VALID_NUMBER {

    public static String PART_1 = prefix + red;
    public static String PART_2 = " Is not a valid number.";
  }

  /**
   * Joined as PART_1 + amount + PART_2, with the amount printed as a double, such as 30.0.
   */
  public static class WITHDREW_COMPLETE {

    public static String PART_1 = prefix + green + "You withdrew ";
    public static String PART_2 = "$ from your bank account!";
  }

  /**
   * Joined as PART_1 + amount + PART_2 + recipient + PART_3.
   */
  public static class PAY_COMPLETE {

    public static String PART_1 = prefix + green + "You paied ";
    public static String PART_2 = "$ to ";
    public static String PART_3 = ".";
  }

  public static class DEPOSIT_COMPLETE {

    public static String PART_1 = prefix + green + "You deposited ";
    public static String PART_2 = "$ to your bank account!";
  }
  /**
   * Sent by /bank when the player fails the distance or world test.
   */
  public static String NOT_ON_BANK = prefix + red + "Please go to the bank.";

  /**
   * These are the ten lines of the info menu, sent in order by NORMAL_MENU. LINE_9 and
   * LINE_9_PRT_2 bracket the version text.
   */
  public static class NORMAL_MENU_MAKER {

    public static String LINE_1
            = pink + "=============================================";
    public static String LINE_2
            = aqua + "Welcome to " + yellow + "Economy" + aqua + " Plugin!";
    public static String LINE_3 = "";
    public static String LINE_4
            = green + "Plugin Made by: " + gold + "PluginDev";
    public static String LINE_5
            = green + "Thanks For using the plugin!";
    public static String LINE_6 = "";
    public static String LINE_7
            = green + "Visit my " + aqua + "B" + gold + "U" + aqua + "KKIT" + green + " page";
    public static String LINE_8
            = red + "Hope you enjoy the plugin!";
    public static String LINE_9
            = gray + "Plugin version: [" + white;
    public static String LINE_9_PRT_2 = gray + "].";
    public static String LINE_10
            = pink + "=============================================";
  }

  /**
   * Sends each menu line as a separate chat message to one player, placing pluginVersion inside
   * the brackets of the ninth line. A null pluginVersion prints as the text null.
   */
  public static void NORMAL_MENU(Player player, String pluginVersion) {
    player.sendMessage(NORMAL_MENU_MAKER.LINE_1);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_2);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_3);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_4);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_5);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_6);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_7);
    player.sendMessage(NORMAL_MENU_MAKER.LINE_8);
    player.sendMessage(
            NORMAL_MENU_MAKER.LINE_9
            + pluginVersion + NORMAL_MENU_MAKER.LINE_9_PRT_2
    );
    player.sendMessage(NORMAL_MENU_MAKER.LINE_10);
  }
}

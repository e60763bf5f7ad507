/*
 * Handles the plugin's chat commands for a bank. Per-player bank balances are stored in the plugin
 * config under each player's name, cash amounts come from BankMenu.getCash and are handed out with
 * BankMenu.giveCash, and the bank point is read from the config keys Bank_X, Bank_Y, Bank_Z and
 * Bank_W. onEnable only logs and creates a NewPlayerListener with this plugin. All command work
 * runs through onCommand, which matches the command name ignoring case and acts only for player
 * senders. Deposit and withdraw need the player near the configured point in a matching world.
 * Each balance change writes through getConfig and then calls saveConfig.
 */
package me.calratix;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

  @Override
  public void onEnable() {
    this.getLogger().info("Economy Plugin By: PluginDev to ServerOwner");
    new NewPlayerListener(this);

  }

  @Override
  public void onDisable() {

  }

  /**
   * These fields are static, so every plugin instance and any other code reading them sees the
   * same values. /setBank sets the flag to true and records the issuing player's name.
   */
  public static boolean setBank = false;
  public static String setBankP = "";

  /**
   * Returns true for any text Double.parseDouble accepts, including forms such as "1e3", "NaN" or
   * "Infinity" and text with surrounding whitespace. A NumberFormatException just leaves the
   * result false.
   */
  public static boolean isDouble(String num) {
    boolean isValidDouble = false;
    try {
      Double.parseDouble(num);
      isValidDouble = true;
    } catch (NumberFormatException e) {
    }
    return isValidDouble;
  }

  /**
   * Must only run after isDouble has accepted s, because parseDouble here throws on bad text, and
   * callers rely on && short-circuiting for that. It rejects negatives and infinities, and also
   * NaN, since NaN >= 0 is false.
   */
  private static boolean isValidAmount(String s) {
    double amount = Double.parseDouble(s);
    return amount >= 0 && !Double.isInfinite(amount);
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // player stays null for the console or other senders. Each branch below also tests sender
    // instanceof Player before using it, and unmatched commands return false so Bukkit shows the
    // command's usage.
    Player player = sender instanceof Player ? (Player) sender : null;

    if (cmd.getName().equalsIgnoreCase("setBank") && sender instanceof Player) {
      if (player.hasPermission("economy.admin")) {
        // Taken when the issuer is not the one recorded in setBankP. The recorded player, if
        // online, is told that someone else now holds the pending placement, and then the issuer's
        // name replaces it.
        if (setBankP != player.getName()) {
          player.sendMessage(MSG.NXT_BLOCK_BE_BANK);
          setBank = true;
          Player to = this.getServer().getPlayer(setBankP);
          if (to != null) {
            to.sendMessage(
                    MSG.CATCHES_SET_BANK.PART_1
                    + player.getName()
                    + MSG.CATCHES_SET_BANK.PART_2);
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
    }
    if (cmd.getName().equalsIgnoreCase("startmoney") && sender instanceof Player) {
      if (player.hasPermission("economy.admin")) {
        if (args.length == 0) {
          player.sendMessage(MSG.START_MONEY_USAGE);
        } else {
          // Stores the parsed value under Starting_Amount and writes the config to disk at once,
          // while the reply echoes the argument as typed.
          if (isDouble(args[0]) == true) {
            player.sendMessage(
                    MSG.START_AMOUNT_SET
                    + args[0]);
            getConfig().set("Starting_Amount", Double.parseDouble(args[0]));
            saveConfig();
          } else {
            player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[0] + MSG.NOT_VALID_NUMBER.PART_2);
          }
        }
      } else {
        player.sendMessage(MSG.NO_PERMISSIONS);
      }
      return true;
    }
    if (cmd.getName().equalsIgnoreCase("bank") && sender instanceof Player) {
      // The bank point takes X, Y and Z from config as whole numbers but keeps the player's own
      // world, so the distance test compares points in one world. Missing keys read as 0.
      Location blockLoc = player.getLocation();
      blockLoc.setX(getConfig().getInt("Bank_X"));
      blockLoc.setY(getConfig().getInt("Bank_Y"));
      blockLoc.setZ(getConfig().getInt("Bank_Z"));
      Block block = blockLoc.getBlock();

      // The player must be under 5 blocks from the bank block's corner and in a world whose
      // toString text equals Bank_W, ignoring case. Otherwise only NOT_ON_BANK is sent.
      if (
              ((block.getLocation().distance(player.getLocation())) < 5)
              && ((player.getWorld().toString()).equalsIgnoreCase(getConfig().getString("Bank_W")))) {
        if (args.length >= 1) {
          // The subcommand match is case-sensitive, so "Deposit" falls through to the usage
          // message.
          switch (args[0]) {
            case "deposit":
              if (args.length == 2) {
                if (isDouble(args[1]) && isValidAmount(args[1])) {
                  // For example, cash 100 and a deposit of 30 hand back 70 as cash and add 30 to
                  // the stored bank balance.
                  double cash = BankMenu.getCash(player);
                  double topay = Double.parseDouble(args[1]);
                  if (topay <= cash) {
                    // take all cash items (by item id) before handing back the remainder
                    player.getInventory().remove(280);
                    player.getInventory().remove(452);
                    player.getInventory().remove(371);
                    player.getInventory().remove(388);

                    // Because the cash stacks were removed just above, handing back cash - topay
                    // returns exactly the part not deposited.
                    double newtoGive = cash - topay;
                    BankMenu.giveCash(player, newtoGive);
                    player.sendMessage(MSG.DEPOSIT_COMPLETE.PART_1
                            + topay
                            + MSG.DEPOSIT_COMPLETE.PART_2);
                    // The balance is read again at write time, and a player with no entry starts
                    // from 0.
                    getConfig().set(player.getName(), getConfig().getDouble(player.getName()) + topay);
                    saveConfig();
                  } else {
                    player.sendMessage(MSG.NOT_ENOUGH_CASH);
                  }
                } else {
                  player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[1] + MSG.NOT_VALID_NUMBER.PART_2);
                }
              } else {
                player.sendMessage(MSG.DEPOSIT_USAGE);
              }
              break;
            case "withdrew":
              if (args.length == 2) {
                if (isDouble(args[1]) && isValidAmount(args[1])) {
                  // For example, bank 50, cash 20 and a withdrawal of 30 remove the cash stacks,
                  // give back 50 as cash and leave 20 in the bank.
                  double toGet = Double.parseDouble(args[1]);
                  double cash = BankMenu.getCash(player);
                  double bankMoney = getConfig().getDouble(player.getName());
                  // Only the bank balance limits a withdrawal; current cash is just added to the
                  // amount given back.
                  if (toGet <= bankMoney) {
                    player.getInventory().remove(280);
                    player.getInventory().remove(452);
                    player.getInventory().remove(371);
                    player.getInventory().remove(388);
                    BankMenu.giveCash(player, toGet + cash);
                    player.sendMessage(MSG.WITHDREW_COMPLETE.PART_1
                            + toGet
                            + MSG.WITHDREW_COMPLETE.PART_2);
                    getConfig().set(player.getName(), getConfig().getDouble(player.getName()) - toGet);
                    saveConfig();
                  } else {
                    player.sendMessage(MSG.NOT_ENOUGH_MONEY_BANK);
                  }
                } else {
                  player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[1] + MSG.NOT_VALID_NUMBER.PART_2);
                }
              } else {
                player.sendMessage(MSG.WITHDREW_USAGE);
              }
              break;
            default:
              player.sendMessage(MSG.BANK_USAGE);
          }
        } else {
          player.sendMessage(MSG.BANK_USAGE);
        }
      } else {
        player.sendMessage(MSG.NOT_ON_BANK);
      }

      return true;
    }
    // Prints the stored bank balance and current cash, then a hint line chosen by the same
    // proximity and world test that /bank uses.
    if (cmd.getName().equalsIgnoreCase("money") && sender instanceof Player) {
      player.sendMessage(MSG.prefix + MSG.aqua + "=====" + "{ " + player.getName() + " }=====");
      player.sendMessage("");
      player.sendMessage(MSG.gold + "Bank Account " + getConfig().getDouble(player.getName()) + "$");
      player.sendMessage(MSG.gold + "Cash " + BankMenu.getCash(player) + "$");
      player.sendMessage("");
      Location blockLoc = player.getLocation();
      blockLoc.setX(getConfig().getInt("Bank_X"));
      blockLoc.setY(getConfig().getInt("Bank_Y"));
      blockLoc.setZ(getConfig().getInt("Bank_Z"));
      Block block = blockLoc.getBlock();

      if (
              ((block.getLocation().distance(player.getLocation())) < 5)
              && ((player.getWorld().toString()).equalsIgnoreCase(getConfig().getString("Bank_W")))) {
        player.sendMessage(MSG.aqua + "=====" + "{ " + MSG.green + "/bank For more commands " + MSG.aqua + "}=====");
      } else {
        player.sendMessage(MSG.aqua + "=====" + "{ " + MSG.darkGray + "For more commands go to the bank " + MSG.aqua + "}=====");
      }
      return true;
    }
    if (cmd.getName().equalsIgnoreCase("test") && sender instanceof Player) {
      // Replies Hello when the player's world text matches Bank_W ignoring case, and otherwise
      // prints both values side by side.
      if (((player.getLocation().getWorld()).toString()).equalsIgnoreCase(getConfig().getString("Bank_W"))) {
        player.sendMessage("Hello");
      } else {
        player.sendMessage((player.getLocation().getWorld()).toString() + " != " + getConfig().getString("Bank_W"));
      }
      return true;
    }
    if (cmd.getName().equalsIgnoreCase("tpbank") && sender instanceof Player) {
      if (player.hasPermission("economy.admin")) {
        Location toBank = player.getLocation();
        // Lands one block lower in X and Z than the bank point at the same Y, keeping the player's
        // world, yaw and pitch.
        toBank.setX(getConfig().getInt("Bank_X") - 1);
        toBank.setY(getConfig().getInt("Bank_Y"));
        toBank.setZ(getConfig().getInt("Bank_Z") - 1);
        player.teleport(toBank);
        player.sendMessage(MSG.TP_BANK_SUCCESS);
      } else {
        player.sendMessage(MSG.NO_PERMISSIONS);
      }
      return true;
    }
    if (cmd.getName().equalsIgnoreCase("economy") && sender instanceof Player) {
      // The version shown comes from the plugin description.
      MSG.NORMAL_MENU(player, this.getDescription().getVersion());

      return true;
    }
    if (cmd.getName().equalsIgnoreCase("balance") && sender instanceof Player) {
      if (player.hasPermission("economy.admin")) {
        if (args.length >= 1) {
          switch (args[0]) {
            case "set":
              if (args.length == 3) {
                // The target must be online, since getServer().getPlayer returns null for anyone
                // not found. The balance is stored under that player's current name.
                Player to = this.getServer().getPlayer(args[1]);
                if (to != null) {
                  if (isDouble(args[2])) {
                    double toSet = Double.parseDouble(args[2]);
                    if (toSet >= 0) {
                      this.getConfig().set(to.getName(), toSet);
                      // The message echoes args[2] as typed, so "050" shows as 050 while 50.0 is
                      // stored.
                      player.sendMessage(MSG.SET_SUCCESS.PART_1 + to.getName() + MSG.SET_SUCCESS.PART_2 + args[2] + MSG.SET_SUCCESS.PART_3);
                      this.saveConfig();
                    } else {
                      player.sendMessage(MSG.SET_UNDER_ZERO);
                    }
                  } else {
                    player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[2] + MSG.NOT_VALID_NUMBER.PART_2);
                  }
                } else {
                  player.sendMessage(MSG.PLAYER_NOT_FOUND + "(" + args[1] + ")");
                }
              } else {
                player.sendMessage(MSG.SET_USAGE);
              }
              break;
            case "add":
              if (args.length == 3) {
                Player to = this.getServer().getPlayer(args[1]);
                if (to != null) {
                  if (isDouble(args[2])) {
                    double toAdd = Double.parseDouble(args[2]);
                    // Old reads 0 for a player with no entry.
                    double Old = this.getConfig().getDouble(to.getName());
                    // There are three outcomes. Zero is refused as pointless, a positive amount is
                    // added, and a negative amount is applied only when its size does not exceed
                    // Old. For example, old 50 with -20 gives 30, but -60 sends SET_UNDER_ZERO.
                    if (toAdd == 0) {
                      player.sendMessage(MSG.ADD_ZERO_POINTLESS);
                    } else if (toAdd > 0) {
                      player.sendMessage(MSG.ADD_SUCCESS.PART_1 + to.getName() + MSG.ADD_SUCCESS.PART_2
                              + (toAdd + Old) + MSG.ADD_SUCCESS.PART_3 + Old + MSG.ADD_SUCCESS.PART_4_PLUS
                              + toAdd + MSG.ADD_SUCCESS.PART_5);
                      this.getConfig().set(to.getName(), (Old + toAdd));
                      this.saveConfig();
                    } else if ((toAdd * -1) <= Old) {
                      player.sendMessage(MSG.ADD_SUCCESS.PART_1 + to.getName() + MSG.ADD_SUCCESS.PART_2
                              + (toAdd + Old) + MSG.ADD_SUCCESS.PART_3 + Old + MSG.ADD_SUCCESS.PART_4_MINUS + (toAdd * (-1.0)) + MSG.ADD_SUCCESS.PART_5);
                      this.getConfig().set(to.getName(), (Old + toAdd));
                      this.saveConfig();
                    } else {
                      player.sendMessage(MSG.SET_UNDER_ZERO);
                    }
                  } else {
                    player.sendMessage(MSG.NOT_VALID_NUMBER.PART_1 + args[2] + MSG.NOT_VALID_NUMBER.PART_2);
                  }
                } else {
                  player.sendMessage(MSG.PLAYER_NOT_FOUND + "(" + args[1] + ")");
                }
              } else {
                player.sendMessage(MSG.ADD_USAGE);
              }
              break;
            default:
              player.sendMessage(MSG.BALANCE_USAGE);
          }
        } else {
          player.sendMessage(MSG.BALANCE_USAGE);
        }
      } else {
        player.sendMessage(MSG.NO_PERMISSIONS);
      }
      return true;
    }
    // Reached for commands not listed above or sent by non-players.
    return false;
  }
}

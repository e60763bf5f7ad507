/*
 * Runs the plugin end to end. Each test builds a fresh server over a temporary folder, loads the
 * compiled plugin classes, feeds it console lines through run, and checks the captured chat text,
 * the saved config.yml and player inventories. A console line is either "join <name>" with an
 * optional "op", or a player name followed by a command or an action such as break, move or give.
 * Expected messages are built from the MSG constants, so the assertions follow any text change
 * there.
 */
package me.calratix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plugin as the stand-in server loads it from target/classes; players act through its console. */
class EconomyTest {

  /**
   * Static and never cleared, so it gathers log messages from every test in the class. Assertions
   * only check that a message is present.
   */
  static final List<String> LOG = new ArrayList<>();
  /**
   * Held in a static field because the logging framework keeps loggers only weakly. Without this
   * reference, the logger and the handler added below could be garbage collected.
   */
  static final Logger ECONOMY_LOGGER = Logger.getLogger("Economy");

  static {
    ECONOMY_LOGGER.addHandler(new Handler() {
      public void publish(LogRecord record) {
        LOG.add(record.getMessage());
      }

      public void flush() {
      }

      public void close() {
      }
    });
  }

  /**
   * JUnit gives each test a new empty directory, so config.yml never carries over between tests.
   * The restart test reuses one folder by calling start twice.
   */
  @TempDir
  File folder;
  /**
   * run resets this buffer before each batch of lines, so each call returns only the output of its
   * own lines.
   */
  final ByteArrayOutputStream out = new ByteArrayOutputStream();
  Server server;

  @BeforeEach
  void start() throws Exception {
    // Auto-flushing and UTF-8 match the decoding in run, so the section-sign colour codes come
    // back intact.
    server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
    server.load(new File("target/classes"));
  }

  String run(String... lines) {
    out.reset();
    for (String line : lines) {
      server.run(line);
    }
    return out.toString(StandardCharsets.UTF_8);
  }

  /**
   * Matches a whole chat line: the recipient in brackets, a space, the exact message and a line
   * separator. A line that only begins with the expected text fails. The full output serves as the
   * failure message.
   */
  static void said(String output, String player, String message) {
    assertTrue(output.contains("[" + player + "] " + message + System.lineSeparator()), output);
  }

  String config() throws Exception {
    // Reads the file on disk, so only values already written by saveConfig show up, in YAML form
    // such as "Bob: 25.0".
    return Files.readString(new File(folder, "plugins/Economy/config.yml").toPath());
  }

  String items(String player) {
    List<String> items = new ArrayList<>();
    // Empty slots come back as null and are skipped. Each stack becomes "id x amount" in slot
    // order, for example [371x3].
    for (ItemStack item : server.getPlayer(player).getInventory().getContents()) {
      if (item != null) {
        items.add(item.getTypeId() + "x" + item.getAmount());
      }
    }
    return items.toString();
  }

  /** Ann, an admin, sets the bank at 2 64 2, near where players join. */
  void bank() {
    // Tests that use this rely on Ann standing within 5 blocks of 2 64 2 afterwards, so that /bank
    // and /money count her as at the bank.
    run("join Ann op", "Ann /setBank", "Ann break 2 64 2");
  }

  @Test
  void enableLogsAndRegistersTheListener() {
    assertTrue(LOG.contains("Economy Plugin By: PluginDev to ServerOwner"));
    // With no starting amount set, the welcome is expected to offer 0.0.
    said(run("join Ann"), "Ann", MSG.WELCOME.PART_1 + 0.0 + MSG.WELCOME.PART_2);
  }

  @Test
  void newPlayerIsWelcomedWithTheStartingAmountOnce() throws Exception {
    run("join Ann op", "Ann /startmoney 25");
    said(run("join Bob"), "Bob", MSG.WELCOME.PART_1 + 25.0 + MSG.WELCOME.PART_2);
    assertTrue(config().contains("Bob: 25.0"));
    // A second join of Bob prints nothing, so the welcome and grant happen only on the first join.
    assertEquals("", run("join Bob"));
  }

  @Test
  void startMoneyIsSavedAndEchoed() throws Exception {
    run("join Ann op");
    // The reply echoes the typed "12.50", while the config holds the parsed 12.5.
    said(run("Ann /startmoney 12.50"), "Ann", MSG.START_AMOUNT_SET + "12.50");
    assertTrue(config().contains("Starting_Amount: 12.5"));
    said(run("Ann /startmoney"), "Ann", MSG.START_MONEY_USAGE);
    said(run("Ann /startmoney ten"), "Ann", MSG.NOT_VALID_NUMBER.PART_1 + "ten" + MSG.NOT_VALID_NUMBER.PART_2);
  }

  @Test
  void nonAdminIsRefused() {
    run("join Bob");
    for (String command : new String[] {"/setBank", "/startmoney 5", "/tpbank", "/balance set Bob 5"}) {
      said(run("Bob " + command), "Bob", MSG.NO_PERMISSIONS);
    }
    // A line without a player name comes from the console. The command checks require a Player
    // sender, so onCommand returns false and the usage line is printed.
    assertEquals("Usage: /money" + System.lineSeparator(), run("/money"));
  }

  @Test
  void setBankMakesTheNextBrokenBlockTheBank() throws Exception {
    run("join Ann op", "join Bob", "Ann /setBank");
    // Bob's break goes through normally, because only the requesting admin's next break sets the
    // bank.
    assertTrue(run("Bob break 1 64 1").contains("The block broke"));
    String broken = run("Ann break 7 64 -3");
    said(broken, "Ann", MSG.prefix + MSG.green + "The location of the bank is determined to (X: 7, Y:  64, Z: -3).");
    assertTrue(broken.contains("The break was cancelled"));
    assertTrue(config().contains("Bank_X: 7\nBank_Y: 64\nBank_Z: -3\nBank_W: world"), config());
    // A second break of the same block succeeds, so the request is used up by one break.
    assertTrue(run("Ann break 7 64 -3").contains("The block broke"));
  }

  @Test
  void setBankAgainOrByAnotherAdmin() throws Exception {
    run("join Ann op", "join Bob op", "Ann /setBank");
    said(run("Ann /setBank"), "Ann", MSG.ALREADY_SET_BANK);
    // The notice goes to Ann, the earlier requester, not to Bob.
    said(run("Bob /setBank"), "Ann", MSG.CATCHES_SET_BANK.PART_1 + "Bob" + MSG.CATCHES_SET_BANK.PART_2);
    run("Bob break 1 60 1");
    assertTrue(config().contains("Bank_Y: 60"));
  }

  @Test
  void depositTakesTheCashAndHandsBackTheRest() throws Exception {
    bank();
    run("Ann give GOLD_NUGGET 5");
    said(run("Ann /bank deposit 20"), "Ann", MSG.DEPOSIT_COMPLETE.PART_1 + 20.0 + MSG.DEPOSIT_COMPLETE.PART_2);
    // All cash items are removed, and only the remainder of the deposit comes back, as one stack
    // of three.
    assertEquals("[371x3]", items("Ann"));
    assertTrue(config().contains("Ann: 20.0"));
  }

  @Test
  void depositRefusals() {
    bank();
    run("Ann give IRON_NUGGET 5");
    said(run("Ann /bank deposit 6"), "Ann", MSG.NOT_ENOUGH_CASH);
    // Negative and infinite amounts fail isValidAmount and are reported as invalid numbers.
    said(run("Ann /bank deposit -5"), "Ann", MSG.NOT_VALID_NUMBER.PART_1 + "-5" + MSG.NOT_VALID_NUMBER.PART_2);
    said(run("Ann /bank deposit Infinity"), "Ann", MSG.NOT_VALID_NUMBER.PART_1 + "Infinity" + MSG.NOT_VALID_NUMBER.PART_2);
    said(run("Ann /bank deposit"), "Ann", MSG.DEPOSIT_USAGE);
    // The point 9 64 2 is 7 blocks from the bank at 2 64 2, outside the range of under 5.
    run("Ann move 9 64 2");
    said(run("Ann /bank deposit 1"), "Ann", MSG.NOT_ON_BANK);
    // None of the refusals changed the inventory.
    assertEquals("[452x5]", items("Ann"));
  }

  @Test
  void withdrawHandsBackOldCashPlusTheAmount() throws Exception {
    bank();
    run("Ann /balance set Ann 300", "Ann give IRON_NUGGET 5");
    said(run("Ann /bank withdrew 125.5"), "Ann", MSG.WITHDREW_COMPLETE.PART_1 + 125.5 + MSG.WITHDREW_COMPLETE.PART_2);
    assertEquals("[388x1, 371x3, 280x50]", items("Ann"));
    assertTrue(config().contains("Ann: 174.5"));
    run("Ann /balance set Ann 300000");
    // A withdrawal too large to fit in the inventory is expected to drop the overflow into the
    // world.
    assertTrue(run("Ann /bank withdrew 300000").contains("697 EMERALD dropped at 0 64 0 in world"));
  }

  @Test
  void withdrawRefusals() {
    bank();
    said(run("Ann /bank withdrew 1"), "Ann", MSG.NOT_ENOUGH_MONEY_BANK);
    said(run("Ann /bank withdrew"), "Ann", MSG.WITHDREW_USAGE);
    said(run("Ann /bank"), "Ann", MSG.BANK_USAGE);
    said(run("Ann /bank pay 1"), "Ann", MSG.BANK_USAGE);
    assertEquals("[]", items("Ann"));
  }

  @Test
  void moneyShowsBalanceCashAndWhetherAtTheBank() {
    bank();
    run("Ann give EMERALD 1", "Ann give STICK 5", "Ann /balance set Ann 7");
    String atBank = run("Ann /money");
    said(atBank, "Ann", MSG.gold + "Bank Account 7.0$");
    said(atBank, "Ann", MSG.gold + "Cash 100.05$");
    assertTrue(atBank.contains("/bank For more commands"));
    // The point 2 64 7 is exactly 5 blocks away. The range check is strictly less than 5, so this
    // counts as away from the bank.
    run("Ann move 2 64 7");
    assertTrue(run("Ann /money").contains("For more commands go to the bank"));
  }

  @Test
  void testComparesThePlayersWorldWithTheBanks() {
    run("join Ann op");
    // Before any bank is set, Bank_W is missing and prints as null.
    said(run("Ann /test"), "Ann", "world != null");
    bank();
    said(run("Ann /test"), "Ann", "Hello");
  }

  @Test
  void tpBankMovesTheAdminBesideTheBank() {
    bank();
    run("Ann move 40 70 40");
    said(run("Ann /tpbank"), "Ann", MSG.TP_BANK_SUCCESS);
    Location at = server.getPlayer("Ann").getLocation();
    // With the bank at 2 64 2, tpbank subtracts one from X and Z, which gives 1 64 1.
    assertEquals("1 64 1", at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
  }

  @Test
  void economyShowsTheMenuWithTheVersion() {
    run("join Ann");
    String menu = run("Ann /economy");
    // Ten lines, one per sendMessage in NORMAL_MENU, including the two empty spacer lines.
    assertEquals(10, menu.split(System.lineSeparator()).length);
    said(menu, "Ann", MSG.NORMAL_MENU_MAKER.LINE_9 + "1.0" + MSG.NORMAL_MENU_MAKER.LINE_9_PRT_2);
  }

  @Test
  void balanceSetForAnOnlinePlayer() throws Exception {
    run("join Ann op", "join Bob");
    // Lowercase "bob" resolves to the online Bob, and both the reply and the config key use the
    // resolved name. The reply echoes "40" as typed, while the config stores 40.0.
    said(run("Ann /balance set bob 40"), "Ann", MSG.SET_SUCCESS.PART_1 + "Bob" + MSG.SET_SUCCESS.PART_2 + "40" + MSG.SET_SUCCESS.PART_3);
    assertTrue(config().contains("Bob: 40.0"));
    said(run("Ann /balance set Bob -1"), "Ann", MSG.SET_UNDER_ZERO);
    said(run("Ann /balance set Zed 1"), "Ann", MSG.PLAYER_NOT_FOUND + "(Zed)");
    said(run("Ann /balance set Bob"), "Ann", MSG.SET_USAGE);
    said(run("Ann /balance"), "Ann", MSG.BALANCE_USAGE);
    assertTrue(config().contains("Bob: 40.0"));
  }

  @Test
  void balanceAddRaisesOrLowersButNotBelowZero() throws Exception {
    run("join Ann op", "join Bob", "Ann /balance set Bob 10");
    String prefix = MSG.ADD_SUCCESS.PART_1 + "Bob" + MSG.ADD_SUCCESS.PART_2;
    // The balance goes from 10 to 15, then 15 - 4 = 11. Zero is refused, and -12 would take 11
    // below zero.
    said(run("Ann /balance add Bob 5"), "Ann", prefix + "15.0$ (10.0 + 5.0).");
    said(run("Ann /balance add Bob -4"), "Ann", prefix + "11.0$ (15.0 - 4.0).");
    said(run("Ann /balance add Bob 0"), "Ann", MSG.ADD_ZERO_POINTLESS);
    said(run("Ann /balance add Bob -12"), "Ann", MSG.SET_UNDER_ZERO);
    said(run("Ann /balance add Bob"), "Ann", MSG.ADD_USAGE);
    assertTrue(config().contains("Bob: 11.0"));
  }

  @Test
  void balanceAndBankSurviveARestart() throws Exception {
    bank();
    run("Ann /balance set Ann 33");
    // start builds a new server over the same folder, so the saved config is the only state
    // carried across.
    server.stop();
    start();
    String back = run("join Ann op", "Ann /money", "Ann /bank");
    assertFalse(back.contains(MSG.WELCOME.PART_1));
    said(back, "Ann", MSG.gold + "Bank Account 33.0$");
    // Getting BANK_USAGE rather than NOT_ON_BANK shows that the bank location was read back from
    // the config.
    said(back, "Ann", MSG.BANK_USAGE);
  }
}

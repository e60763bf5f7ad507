// Stand-in for the Bukkit server API, not the real one: an online player; its chat is printed as [name] message.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

  private final String name;
  private final boolean op;
  private final boolean playedBefore;
  private final PrintStream chat;
  private final PlayerInventory inventory = new PlayerInventory();
  private Location location;

  public Player(String name, boolean op, boolean playedBefore, Location location, PrintStream chat) {
    this.name = name;
    this.op = op;
    this.playedBefore = playedBefore;
    this.location = location;
    this.chat = chat;
  }

  public String getName() {
    return name;
  }

  public void sendMessage(String message) {
    chat.println("[" + name + "] " + message);
  }

  /** An op holds every permission, and nobody else holds any. */
  public boolean hasPermission(String permission) {
    return op;
  }

  /** A copy: changing it does not move the player. */
  public Location getLocation() {
    return location.clone();
  }

  public World getWorld() {
    return location.getWorld();
  }

  public boolean teleport(Location to) {
    location = to.clone();
    return true;
  }

  public boolean hasPlayedBefore() {
    return playedBefore;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }
}

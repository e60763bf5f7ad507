// Stand-in for the Bukkit server API, not the real one: a place in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location implements Cloneable {

  private final World world;
  private double x;
  private double y;
  private double z;

  public Location(World world, double x, double y, double z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public World getWorld() {
    return world;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public void setZ(double z) {
    this.z = z;
  }

  public int getBlockX() {
    return (int) Math.floor(x);
  }

  public int getBlockY() {
    return (int) Math.floor(y);
  }

  public int getBlockZ() {
    return (int) Math.floor(z);
  }

  /** The block at the floored place. */
  public Block getBlock() {
    return new Block(new Location(world, getBlockX(), getBlockY(), getBlockZ()));
  }

  /**
   * This ignores the worlds, unlike Bukkit, which throws IllegalArgumentException for locations in
   * different worlds.
   */
  public double distance(Location other) {
    return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
  }

  @Override
  public Location clone() {
    return new Location(world, x, y, z);
  }
}

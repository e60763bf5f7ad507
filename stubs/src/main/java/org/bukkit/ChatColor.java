// Stand-in for the Bukkit server API, not the real one: chat colours.
package org.bukkit;

public enum ChatColor {
  RED('c'), YELLOW('e'), AQUA('b'), GREEN('a'), GOLD('6'), BLUE('9'), LIGHT_PURPLE('d'), GRAY('7'), DARK_GRAY('8'), WHITE('f');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  /** The section sign and the colour's code, as chat text carries it. */
  @Override
  public String toString() {
    return "\u00a7" + code;
  }
}

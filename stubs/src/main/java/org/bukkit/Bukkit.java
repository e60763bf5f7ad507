// Stand-in for the Bukkit server API, not the real one: static access to the running server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public final class Bukkit {

  static Server server;

  private Bukkit() {
  }

  public static Collection<? extends Player> getOnlinePlayers() {
    return server.getOnlinePlayers();
  }
}

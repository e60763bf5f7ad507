// Stand-in for the Bukkit server API, not the real one: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}

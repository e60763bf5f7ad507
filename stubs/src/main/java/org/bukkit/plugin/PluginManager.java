// Stand-in for the Bukkit server API, not the real one: hands each event to the listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

  private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class)) {
        handlers.add(Map.entry(listener, method));
      }
    }
  }

  /** Each handler whose parameter is of the event's type gets the event. */
  public void callEvent(Object event) throws ReflectiveOperationException {
    for (Map.Entry<Listener, Method> handler : handlers) {
      if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
        handler.getValue().invoke(handler.getKey(), event);
      }
    }
  }
}

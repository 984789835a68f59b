package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's plugin manager: it keeps the plug-ins' listeners and passes each event
 * that the stand-in server fires to every @EventHandler method that takes that event's type.
 */
public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();

    /** Registers the listener's @EventHandler methods. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    /** Passes the event to each handler that takes its type. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    // A handler's exception propagates here and stops later handlers, whereas
                    // Bukkit logs it.
                    method.invoke(listener, event);
                }
            }
        }
    }
}

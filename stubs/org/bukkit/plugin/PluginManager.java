// Stand-in for the server's Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Unlike Bukkit's, passes each BlockBreakEvent to every annotated method regardless of its
 * parameter type, and lets handler failures propagate instead of logging them.
 */
public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                listeners.add(listener);
                handlers.add(method);
            }
        }
    }

    /** Runs the handlers by priority, skipping ignoreCancelled ones while the event is cancelled. */
    public void callEvent(BlockBreakEvent event) {
        for (EventPriority priority : EventPriority.values()) {
            for (int i = 0; i < handlers.size(); i++) {
                EventHandler handler = handlers.get(i).getAnnotation(EventHandler.class);
                if (handler.priority() == priority && !(handler.ignoreCancelled() && event.isCancelled())) {
                    try {
                        handlers.get(i).invoke(listeners.get(i), event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}

package github.scarsz.discordsrv.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DiscordSRV's API manager: it keeps the subscribed listeners and passes each event
 * to their public @Subscribe methods that take that event's type.
 */
public class ApiManager {
    private final List<Object> listeners = new ArrayList<>();

    /** Subscribes the listener; refuses one with no public @Subscribe method, as DiscordSRV does. */
    public void subscribe(Object listener) {
        if (subscribedMethods(listener).isEmpty()) {
            throw new IllegalArgumentException(listener.getClass().getName() + " has no public @Subscribe method");
        }
        listeners.add(listener);
    }

    /** Unsubscribes the listener. */
    public void unsubscribe(Object listener) {
        listeners.remove(listener);
    }

    /** Passes the event to each subscribed method that takes its type. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        // Calls listeners in subscription order; DiscordSRV orders @Subscribe methods by their
        // priority, which this stub's annotation lacks.
        for (Object listener : List.copyOf(listeners)) {
            for (Method method : subscribedMethods(listener)) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private static List<Method> subscribedMethods(Object listener) {
        List<Method> methods = new ArrayList<>();
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                methods.add(method);
            }
        }
        return methods;
    }
}

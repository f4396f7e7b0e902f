// Stand-in for App Inventor's runtime EventDispatcher, which no registry serves.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands a component's events to the forms that registered for them, by event name.
 */
public final class EventDispatcher {
    private record Delegate(HandlesEventDispatching dispatcher, String componentName) {
    }

    private static final HashMap<String, List<Delegate>> delegates = new HashMap<>();

    private EventDispatcher() {
    }

    public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
        List<Delegate> list = delegates.computeIfAbsent(eventName, name -> new ArrayList<>());
        Delegate delegate = new Delegate(dispatcher, componentName);
        if (!list.contains(delegate)) {
            list.add(delegate);
        }
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
        List<Delegate> list = delegates.get(eventName);
        if (list != null) {
            list.remove(new Delegate(dispatcher, componentName));
        }
    }

    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        // A copy, since a delegate may unregister itself while the event is handed on.
        for (Delegate delegate : new ArrayList<>(delegates.getOrDefault(eventName, List.of()))) {
            handled |= delegate.dispatcher().dispatchEvent(component, delegate.componentName(), eventName, args);
        }
        return handled;
    }
}

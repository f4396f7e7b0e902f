// Stand-in for App Inventor's runtime interface HandlesEventDispatching, which no registry serves.
package com.google.appinventor.components.runtime;

/**
 * What EventDispatcher hands events to; true when the event was handled.
 */
public interface HandlesEventDispatching {
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}

// Stand-in for App Inventor's runtime interface Component, which no registry serves.
package com.google.appinventor.components.runtime;

/**
 * Anything that sends events: the form and its components.
 */
public interface Component {
}

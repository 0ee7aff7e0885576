package app.core;

/**
 * Marker with no members of its own beyond ActionHolder.
 */
public abstract interface ReadableMarker extends ActionHolder {
}

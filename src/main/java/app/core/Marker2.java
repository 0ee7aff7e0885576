package app.core;

/**
 * No members of its own; it only adds the Marker type.
 */
public interface Marker2 extends Marker {
}

/*
 * An empty final implementation of Marker7, with no state and no behaviour.
 */
package app.core;

public final class PlaceholderMarker3 implements Marker7 {
}

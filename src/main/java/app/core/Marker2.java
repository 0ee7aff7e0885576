package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * No members of its own; it only adds the Marker type.
 */
public interface Marker2 extends KMappedMarker {
}

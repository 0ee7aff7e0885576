package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * No members of its own; it only adds the KMappedMarker type.
 */
public interface Marker2 extends KMappedMarker {
}

package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Subtype of KMappedMarker that adds no members.
 */
public interface ExtendedCallback extends KMappedMarker {
}

package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no members of its own to KMappedMarker.
 */
public interface Marker extends KMappedMarker {}

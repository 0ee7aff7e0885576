package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * Marker with no members of its own beyond ActionHolder.
 */
public abstract interface ReadableMarker extends Flow {
}

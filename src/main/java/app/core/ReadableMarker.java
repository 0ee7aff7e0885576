package app.core;

import kotlinx.coroutines.flow.Flow;

/**
 * Marker with no members of its own beyond Flow.
 */
public abstract interface ReadableMarker extends Flow {
}

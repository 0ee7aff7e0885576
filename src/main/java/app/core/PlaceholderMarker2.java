package app.core;

/**
 * Final and memberless, so instances carry no state.
 */
public final class PlaceholderMarker2 {
}

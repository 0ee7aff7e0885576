package app.core;

/**
 * Subtype of CharRangeMarker that adds no members.
 */
public interface ExtendedCallback extends CharRangeMarker {
}

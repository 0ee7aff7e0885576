/*
 * Empty interface with no members, usable as a common marker type.
 */
package app.core;

public interface SealedMarker {
}

/*
 * Marker interface that adds no members to MarkerBase.
 */
package app.core;

public interface LayoutModifierMarker extends MarkerBase {}

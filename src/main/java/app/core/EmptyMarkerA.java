/*
 * Declares no members; implementing it only gives a class this type.
 */
package app.core;

public interface EmptyMarkerA {
}

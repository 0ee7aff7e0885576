/*
 * Declares no members; a class that implements it only gains this type.
 */
package app.core;

public interface EmptyMarkerB {
}

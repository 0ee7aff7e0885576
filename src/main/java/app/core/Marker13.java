/*
 * Declares an empty interface; implementing it adds only a type, not behavior.
 */
package app.core;

public interface Marker13 {
}

/*
 * Empty marker interface with nothing to implement.
 */
package app.core;

public interface Marker12 {
}

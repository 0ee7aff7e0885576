/*
 * Declares one method, now, that returns a time reading as a long.
 */
package app.core;

public interface TimeSource {
    long now();
}

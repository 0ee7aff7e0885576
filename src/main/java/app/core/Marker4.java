/*
 * An annotation with no elements. Without @Retention it defaults to class retention, so it is not
 * visible through reflection at runtime.
 */
package app.core;

public @interface Marker4 {
}

/*
 * BaseOptions subclass that adds no fields or methods of its own.
 */
package app.core;

public final class DefaultOptions extends BaseOptions {}

/*
 * Final class with no fields or methods of its own and only the default constructor.
 */
package app.core;

public final class EmptyHolder {
}

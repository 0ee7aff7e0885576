/*
 * Supplier of one value through get2, with no argument.
 */
package app.core;

public interface ValueProvider2 {
    Object get2();
}

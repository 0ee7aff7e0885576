/*
 * Converts int values between a local and a global numbering.
 */
package app.core;

public interface IntRemapper {
    int toLocal(int i);

    int toGlobal(int i);
}

/*
 * Holds one shared ObjectIntTable created with argument 0.
 */
package app.core;

public abstract class DefaultValueHolder {
    public static final ObjectIntTable defaultInstance = new ObjectIntTable(0);
}

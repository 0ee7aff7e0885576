/*
 * Keeps one DefaultInstance, created when this class initializes, for shared use.
 */
package app.core;

public abstract class DefaultInstanceHolder {
    public static final DefaultInstance DEFAULT = new DefaultInstance();
}

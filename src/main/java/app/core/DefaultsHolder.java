/*
 * Holds two shared ComposableFunction instances, each built once at class load from its own fixed
 * integer key, a lambda, and false.
 */
package app.core;

public abstract class DefaultsHolder {
    public static final ComposableFunction primaryKey;
    public static final ComposableFunction secondaryKey;

    static {
        primaryKey = new ComposableFunction(1942782513, ComposableLambdas2.webmeetingLabelContent, false);
        secondaryKey = new ComposableFunction(68649084, ComposeLambdaSwitch.switchItem, false);
    }
}

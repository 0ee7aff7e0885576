/*
 * Holds one shared ComposableSlot that wraps SpringSpecLambdas.CONTENT and is built once at class
 * load.
 */
package app.core;

public abstract class SpringSpecHolder {
    public static final ComposableSlot SPRING_SPEC = new ComposableSlot(-1131826196, SpringSpecLambdas.CONTENT, false);
}

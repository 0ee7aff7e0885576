/*
 * Declares a bodiless subclass of ComposableLambdas that adds no members.
 */
package app.core;

public final class EmptyAction extends ComposableLambdas {
}

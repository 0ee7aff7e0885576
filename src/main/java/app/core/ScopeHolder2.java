/*
 * A singleton that exposes ComposeScopeImpl.DEFAULT as its shared loader.
 */
package app.core;

public final class ScopeHolder2 {
    public static final ScopeHolder2 INSTANCE = new ScopeHolder2();
    public static final ComposeScopeImpl defaultLoader = ComposeScopeImpl.DEFAULT;
}

package app.core;

public final class CachedLayoutNode extends LifecycleService implements ValueProvider {
    public static final TraversalKey SIZE_CACHE = new TraversalKey(24);

    public boolean needsUpdate;

    @Override
    public final Object getValue() {
        return SIZE_CACHE;
    }
}

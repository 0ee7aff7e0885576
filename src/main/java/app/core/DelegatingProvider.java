/*
 * Adapts a ComposePath to ItemSource: getSource returns the path's bounds, read fresh on every
 * call rather than cached.
 */
package app.core;

public final class DelegatingProvider extends ItemSource {
    public final ComposePath delegate;

    public DelegatingProvider(ComposePath composePath) {
        this.delegate = composePath;
    }

    @Override
    public final ItemState getSource() {
        ComposePath composePath = this.delegate;
        return composePath.getBounds();
    }
}

/*
 * Item transformer that returns its argument unchanged, null included.
 */
package app.core;

public final class IdentityTransformer implements ItemTransformer {
    @Override
    public final Transformable transform(Transformable registryItem) {
        return registryItem;
    }
}

/*
 * Supplies a lazy list with its items. The item count comes from the interval content, and keys
 * come from the key mapper, falling back to the content's default key. renderItem emits each item
 * through ItemWrapper inside a composer group that can be skipped or restarted. Equality and
 * hashing depend only on the items source.
 */
package app.core;

public final class ComposableItemProvider implements LazyItemProvider {
    public final IntervalContent itemsSource;
    public final ComplexColorParser keyMapper;
    public final ListState state;

    public ComposableItemProvider(ListState state, IntervalContent itemsSource, ComplexColorParser keyMapper) {
        this.state = state;
        this.itemsSource = itemsSource;
        this.keyMapper = keyMapper;
    }

    @Override
    public final int itemCount() {
        return this.itemsSource.intervals().size;
    }

    @Override
    public final int indexOf(Object item) {
        return this.keyMapper.findIndex(item);
    }

    @Override
    public final Object keyAt(int index) {
        Object key = this.keyMapper.getElementAt(index);
        // A null key from the mapper falls back to the content's default key for that index.
        return key == null ? this.itemsSource.defaultKey(index) : key;
    }

    @Override
    public final Object contentTypeAt(int index) {
        // No item has a content type; null is returned for every index.
        return null;
    }

    @Override
    public final void renderItem(int index, Object key, UiComposer composer, int flags) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(-1201380429);
        // Each parameter sets a pair of change bits: index gives 4 if changed or 2 if not, key 32
        // or 16, and this provider 256 or 128. These are ORed with the caller's flags.
        int dirty = (composerImpl.changedInt(index) ? 4 : 2) | flags | (composerImpl.changedObject(key) ? 32 : 16) | (composerImpl.changedInstance(this) ? 256 : 128);
        // The group is skipped only when the masked bits equal 146 and the composer allows
        // skipping. For example, nothing changed and flags 0 give 2 | 16 | 128 = 146.
        if ((dirty & 147) == 146 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The item content is a composable lambda around a SuspendBlock that captures the
            // index and this provider.
            ItemWrapper.wrap(key, index, this.state.itemState, ComposableLambdas.composableLambda(1142237095, new SuspendBlock(index, 2, this), composerImpl), composerImpl, (dirty >> 3) & 14 | 3072 | ((dirty << 3) & 112));
        }
        RecomposeHandle scope = composerImpl.endGroup();
        if (scope != null) {
            // A non-null scope gets a restart computation that captures this provider, the index,
            // the key and the flags.
            scope.computation = new RestartLambda(this, index, key, flags, 11);
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (!(other instanceof ComposableItemProvider)) {
                result = false;
            } else {
                ComposableItemProvider composableItemProvider = (ComposableItemProvider) other;
                IntervalContent otherSource = composableItemProvider.itemsSource;
                // state and keyMapper play no part, so two providers over equal content are equal
                // even with different states or mappers. hashCode follows the same rule.
                result = RuntimeChecks.areEqual(this.itemsSource, otherSource);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.itemsSource.hashCode();
    }
}

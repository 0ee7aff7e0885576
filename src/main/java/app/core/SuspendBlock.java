/*
 * Two-argument lambda taking a composer and change flags, whose caseId picks one of four bodies.
 * Cases 0 to 2 find the interval containing index in a captured interval list and run that
 * interval's content with the item's offset inside it; any other caseId forwards to a captured
 * four-argument function. The constructor takes index first, then caseId.
 */
package app.core;

public final class SuspendBlock extends LambdaBase implements Function2 {
    public final int caseId;
    public final Object captured;
    public final int index;

    public SuspendBlock(int index, int caseId, Object captured) {
        super(2);
        this.caseId = caseId;
        this.captured = captured;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (caseId) {
            case 0:
                Composer composer = (Composer) o1;
                int int1 = ((Number) o2).intValue();
                // nothing changed: skip the group when the composer allows it
                if ((int1 & 3) == 2 && ((ComposerImpl) composer).isSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Example: if the found range starts at 10 and index is 13, the content
                    // receives 3, the item's position within that interval.
                    RangeList ranges = ((BlockHolder) captured).scope.intervals;
                    int i = index;
                    NodeRange firstOrNull = ranges.findRange(i);
                    int i2 = firstOrNull.start;
                    ((BlockEntry) firstOrNull.value).block.invoke(ListItemScope.INSTANCE, Integer.valueOf(i - i2), composer, 6);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o1;
                int int2 = ((Number) o2).intValue();
                if ((int2 & 3) == 2 && ((ComposerImpl) composer2).isSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // Unlike case 0, the content receives the holder's own item scope instead of a
                    // shared singleton, and 0 instead of 6 as its last argument.
                    BlockHolder1 holder = (BlockHolder1) captured;
                    int i3 = index;
                    NodeRange nodeRange = holder.scope.intervalList.findRange(i3);
                    ((KeyTypePair) nodeRange.value).extra.invoke(holder.itemScope, Integer.valueOf(i3 - nodeRange.start), composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) o1;
                int int3 = ((Number) o2).intValue();
                if ((int3 & 3) == 2 && ((ComposerImpl) composer3).isSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    int i4 = index;
                    NodeRange nodeRange2 = ((ComposableItemProvider) captured).scope.intervalList.findRange(i4);
                    ((BlockItem) nodeRange2.value).content.invoke(ComposableKey.INSTANCE, Integer.valueOf(i4 - nodeRange2.start), composer3, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) o1;
                ((Number) o2).intValue();
                // Here index carries flag bits rather than a position; or-ing 1 sets its lowest
                // bit before updateChangedFlags adjusts them for the call.
                int changedFlags = ComposeFlags.updateChangedFlags(this.index | 1);
                ComposableInvoker.call((Function4) captured, composer4, changedFlags);
                return Unit.INSTANCE;
        }
    }
}

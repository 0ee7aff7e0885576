/*
 * Static scroll defaults plus two helpers: computeOffset turns an item index into a non-negative
 * offset from a ScrollSpec's sizes, and remember builds or reuses a ScrollPosition inside a
 * composition and wraps it in a saveable ListState.
 */
package app.core;

public abstract class ScrollDefaults {
    public static final float defaultSize;
    public static final ScrollSpec defaultStyle;
    public static final ScrollMetrics defaultSpec;

    static {
        defaultSize = 56;
        Kind kind = Kind.DEFAULT;
        ScrollBehavior behavior = new ScrollBehavior(2);
        ScopeFactory.create(ScopeContext.DEFAULT);
        defaultStyle = new ScrollSpec(0, 0, 0, 0, 0, kind, behavior);
        defaultSpec = new ScrollMetrics(0);
    }

    /**
     * Example: index 3, itemSize 40, spacing 8, startOffset 10 and endPadding 0 give 3*48 - 10 =
     * 134 before the viewport adjustment, and any negative result is returned as 0. Casting index
     * to long keeps the product from overflowing int.
     */
    public static final long computeOffset(ScrollSpec scrollSpec, int index) {
        long offset = (long) index * (scrollSpec.itemSize + scrollSpec.spacing) + -scrollSpec.startOffset
                + scrollSpec.endPadding;
        ScrollAxis horizontal = ScrollAxis.Horizontal;
        ScrollAxis orientation = scrollSpec.orientation;
        long viewportSize = scrollSpec.viewportSize();
        // the size is packed as two ints: width in the high half, height in the low half
        int mainAxisSize = (int) (orientation == horizontal ? viewportSize >> 32 : viewportSize & 0xffffffffL);
        // Throws NullPointerException when anchor is null.
        scrollSpec.anchor.getClass();
        long result = offset - (mainAxisSize - MathUtils.clamp(0, 0, mainAxisSize));
        return result < 0L ? 0L : result;
    }

    public static final ListState remember(int flags, int defaultFlags, UiComposer composer, ValueProvider provider) {
        Object[] inputs = new Object[0];
        StateSaver saver = ListState.SAVER;
        // The bit groups of flags (0x6, 0x30, 0x180) either force a change directly or ask the
        // composer whether the matching argument changed. For flags 4, (4 & 6) == 4, so changed is
        // 1 and a fresh ScrollPosition is made.
        int changed = ((flags & 0xe ^ 6) > 4 && ((UiComposerImpl) composer).changed(0) || (flags & 6) == 4 ? 1 : 0)
                | ((flags & 0x70 ^ 0x30) > 32 && ((UiComposerImpl) composer).changed(0.0F) || (flags & 0x30) == 32 ? 1 : 0)
                | (((flags & 0x380 ^ 0x180) <= 256 || !((UiComposerImpl) composer).changed(provider))
                        && (flags & 0x180) != 256 ? 0 : 1);
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        Object objRememberedValue = composerImpl.rememberedValue();
        if (changed != 0 || objRememberedValue == Sentinels.EMPTY) {
            objRememberedValue = new ScrollPosition(0, 0.0F, provider);
            composerImpl.updateRememberedValue(objRememberedValue);
        }
        ListState listState = (ListState) Saveables.rememberSaveable(inputs, saver, (ValueProvider) objRememberedValue,
                composerImpl, 0, 4);
        // Runs on every call, so a restored ListState still gets the latest provider.
        listState.providerState.setValue(provider);
        return listState;
    }
}

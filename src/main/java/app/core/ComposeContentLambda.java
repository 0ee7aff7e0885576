/*
 * Packs four unrelated three-argument callbacks into one class. Each constructor stores two
 * objects and a flag and fixes kind, and invoke switches on kind to run the matching body. Kind 0
 * renders a label, kind 1 measures and places one child, kind 2 builds a drag modifier inside its
 * own composer group, and kind 3 emits a box. All kinds share the fields, so each branch casts
 * primary and secondary to its own types, and these must match the constructor that set kind.
 */
package app.core;

public final class ComposeContentLambda extends LambdaBase implements ComposeFunction3 {
    /**
     * Set only by the constructors: 0 for the label source, 1 for the two size providers, 2 for
     * the scrollable holder and 3 for the panel state; kind 3 runs the default branch.
     */
    public final int kind;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;

    public ComposeContentLambda(LabelSource labelSource, boolean flag, ActionCallback3 onClick) {
        super(3);
        this.kind = 0;
        this.primary = labelSource;
        this.flag = flag;
        this.secondary = (LambdaBase) onClick;
    }

    public ComposeContentLambda(ScrollableStateHolder scrollableStateHolder, boolean flag, ScopeHolder scopeHolder) {
        super(3);
        this.kind = 2;
        this.primary = scrollableStateHolder;
        this.flag = flag;
        this.secondary = scopeHolder;
    }

    public ComposeContentLambda(PanelState panelState, Repository repository, boolean flag) {
        super(3);
        this.kind = 3;
        this.primary = panelState;
        this.secondary = repository;
        this.flag = flag;
    }

    public ComposeContentLambda(boolean flag, SizeProvider firstSize, SizeProvider secondSize) {
        super(3);
        this.kind = 1;
        this.flag = flag;
        this.primary = firstSize;
        this.secondary = secondSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        boolean z = this.flag;
        Object obj4 = this.secondary;
        Object obj5 = this.primary;
        switch (this.kind) {
            case 0: {
                LabelColorScheme colors = (LabelColorScheme) obj;
                ComposerHandle composer = (ComposerHandle) obj2;
                int changedFlags = ((Number) obj3).intValue();
                // The bits masked by 6 record whether colors changed; if the caller left them
                // unset, the composer is asked and 4 (changed) or 2 (unchanged) is stored.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((ComposerEngine) composer).changed(colors) ? 4 : 2;
                }
                // Skipping needs bits 1 and 4 set with bit 0 clear: 16 | 2 = 18 passes, while 2
                // alone gives 2 & 19 = 2 and never skips.
                if ((changedFlags & 19) == 18) {
                    ComposerEngine composerEngine = (ComposerEngine) composer;
                    if (composerEngine.getSkipping()) {
                        composerEngine.skipToGroupEnd();
                        return unit;
                    }
                }
                // A blank resolved label throws IllegalStateException before anything is emitted.
                String label = (String) ((LabelSource) obj5).resolveLabel(composer, 0);
                if (StringUtils2.isBlankString(label)) {
                    throw new IllegalStateException("Label must not be blank");
                }
                // Shifting by 6 and masking with 0x380 moves the colors bits out of the 0xE range,
                // so a stored 4 becomes 0x100 and a 2 becomes 0x80.
                LabelComposables.Label(label, z, colors, (ActionCallback3) obj4, composer, (changedFlags << 6) & 0x380);
                return unit;
            }
            case 1: {
                LayoutScope layout = (LayoutScope) obj;
                MeasurableNode measurable = (MeasurableNode) obj2;
                long j = ((PackedConstraints) obj3).packed;
                float f = ToggleGroup.ZERO;
                // In this kind, primary's value is clamped against the constraints' width and
                // secondary's value against their height.
                int constrainedWidth = AppUtils.constrainWidth(((SizeProvider) obj5).getValue(), j);
                int constrainedHeight = AppUtils.constrainHeight(((SizeProvider) obj4).getValue(), j);
                // With flag set, constrainedWidth is both the minimum and the maximum width, which
                // pins the width; otherwise the incoming width range is kept. The remaining bounds
                // passed are 0 and constrainedHeight.
                LayoutPlaceable placeable = measurable.measure(PackedConstraints.copy(j, z ? constrainedWidth : PackedConstraints.minWidth(j), z ? constrainedWidth : PackedConstraints.maxWidth(j), 0, constrainedHeight, 4));
                return layout.layout(placeable.width, placeable.height, EmptyList2.EMPTY_ALIGNMENT_LINES, new PlaceBlock(placeable, 6));
            }
            case 2: {
                Modifier2 composed = (Modifier2) obj;
                ComposerHandle composer2 = (ComposerHandle) obj2;
                ((Number) obj3).intValue();
                ComposerEngine composerEngine2 = (ComposerEngine) composer2;
                // Each nextSlot call takes the next stored value. The three reads below must
                // therefore keep the same order on every composition, and the branch must reach
                // endGroup before returning.
                composerEngine2.startGroup(805428266);
                boolean isRtl = composerEngine2.consume(CompositionLocalError.LocalLayoutDirection) == ReadingDirection.Rtl;
                ScrollableStateHolder scrollableStateHolder = (ScrollableStateHolder) obj5;
                // True for vertical orientation; for horizontal orientation it is true only in
                // left-to-right layouts.
                boolean reverseDirection = ((Axis) scrollableStateHolder.orientationState.getValue()) == Axis.Vertical || !isRtl;
                boolean holderChanged = composerEngine2.changed(scrollableStateHolder);
                Object slot = composerEngine2.nextSlot();
                CalendarItemStyle calendarItemStyle = Sentinels.sentinel;
                // The lambda is rebuilt when the holder changed, or on first composition, when the
                // slot still holds the sentinel.
                if (holderChanged || slot == calendarItemStyle) {
                    slot = new HolderLambda(14, scrollableStateHolder);
                    composerEngine2.updateValue(slot);
                }
                ObservableState rememberedState = SignatureUtilsKt.rememberMutableState((UnaryCallback) slot, composerEngine2);
                Object slot2 = composerEngine2.nextSlot();
                // Created only on first composition, and reused afterwards even if the holder
                // changes.
                if (slot2 == calendarItemStyle) {
                    DerivedValue derivedValue = new DerivedValue(new StateLambda(rememberedState, 3));
                    composerEngine2.updateValue(derivedValue);
                    slot2 = derivedValue;
                }
                Animatable4 animatable4 = (Animatable4) slot2;
                boolean anyChanged = composerEngine2.changed(animatable4) | composerEngine2.changed(scrollableStateHolder);
                Object slot3 = composerEngine2.nextSlot();
                if (anyChanged || slot3 == calendarItemStyle) {
                    slot3 = new DragLambda(animatable4, scrollableStateHolder);
                    composerEngine2.updateValue(slot3);
                }
                DragLambda consumeDelta = (DragLambda) slot3;
                // The fifth argument is true only when flag is set and the current scroll offset
                // is not 0.0.
                Modifier2 modifier = androidx.compose.foundation.gestures.a.b(ModifierCompanion.INSTANCE, consumeDelta, (Axis) scrollableStateHolder.orientationState.getValue(), null, z && scrollableStateHolder.scrollState.getOffset() != 0.0f, reverseDirection, null, (ScopeHolder) obj4, null);
                composerEngine2.endGroup(false);
                return modifier;
            }
            default: {
                ContentScope scope = (ContentScope) obj;
                ComposerHandle composer3 = (ComposerHandle) obj2;
                ((Number) obj3).intValue();
                // The content lambda captures the panel state, the incoming scope, the repository
                // and flag, and is registered with the composer under a fixed id.
                BoxComposables.Box(SemanticsHelper.semantics(androidx.compose.foundation.layout.c.m(ModifierCompanion.INSTANCE, PaddingDefaults.ZERO_PADDING), false, SemanticsDefaults.EMPTY_CONFIG), BoxComposables.DEFAULT_ALIGNMENT,
                        ComposableLambdas.composableLambda(-320307952, new BoxContentLambda((PanelState) obj5, scope, (Repository) obj4, z), composer3), composer3, 432);
                return unit;
            }
        }
    }
}

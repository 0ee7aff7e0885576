/*
 * Composable body that lays out its content in a column inside a reusable UI node, padded
 * vertically by a token value picked by variant and aligned by the stored alignment. It builds the
 * modifier and measure rule, inserts or reuses the node, and writes the measure rule, locals, key
 * hash and modifier to it. It then runs the content in ColumnContentScope and closes the node.
 */
package app.core;

public final class PaddedContentLambda extends ArityLambda implements SuspendFunction2 {
    public final int variant;
    public final UiModifier modifier;
    public final ContentAlignment alignment;
    public final ComposableSlot content;

    /**
     * Arity 2 matches invoke's composer and change-flags arguments.
     */
    public PaddedContentLambda(final UiModifier modifier, final ContentAlignment alignment, final ComposableSlot content, final int variant) {
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.alignment = alignment;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        final UiComposer composerObj = (UiComposer) p0;
        UiComposerImpl skipCheck;
        // Skips the group when nothing changed and the composer allows skipping.
        if ((((Number) p1).intValue() & 3) == 2 && (skipCheck = (UiComposerImpl) composerObj).isSkipping()) {
            skipCheck.skipRemainingGroup();
        } else {
            // Variant 0 takes its padding from the primary tokens, any other variant from the secondary ones.
            final float padding = variant == 0 ? PrimaryRowTokens.verticalPadding : SecondaryRowTokens.verticalPadding;
            final UiModifier completeMod = ModifierChains.withAlignment(androidx.compose.foundation.layout.a.q(
                    androidx.compose.foundation.layout.a.m(this.modifier, 0.0F, padding, 1)), this.alignment);
            final LayoutMeasureRule measure = ColumnLayout.measureRule(ArrangementDefaults.VERTICAL,
                    AlignmentDefaults.HORIZONTAL, composerObj, 0);
            final UiComposerImpl composerObj2 = (UiComposerImpl) composerObj;
            final int keyHash = composerObj2.groupKeyHash;
            final LocalValueMap locals = composerObj2.currentLocals();
            final UiModifier completeMod2 = ModifierMaterializer.materialize(composerObj, completeMod);
            UiNodeOwner.COMPANION.getClass();
            final NodeConstructor constructor = UiNodeHooks.CONSTRUCTOR;
            // A node is created with the constructor only while the composer is inserting new
            // content; otherwise the existing node at this position is reused and only updated.
            composerObj2.beginReusableNode();
            if (composerObj2.isInserting) {
                composerObj2.insertNode(constructor);
            } else {
                composerObj2.reuseNode();
            }
            NodeUpdater.update(measure, composerObj, UiNodeHooks.SET_MEASURE_RULE);
            NodeUpdater.update(locals, composerObj, UiNodeHooks.SET_LOCALS);
            final NodeKeySetter keySetter = UiNodeHooks.SET_KEY_HASH;
            // The key hash is written when the node is new or differs from the remembered value,
            // so an unchanged key costs no update.
            if (composerObj2.isInserting || !Checks.areEqual(composerObj2.nextRemembered(), keyHash)) {
                KeyHashUpdater.apply(keyHash, composerObj2, keyHash, keySetter);
            }
            NodeUpdater.update(completeMod2, composerObj, UiNodeHooks.SET_MODIFIER);
            final ColumnContentScope scope = ColumnContentScope.INSTANCE;
            // The constant 6 is the change flags passed to the content lambda along with the scope
            // and composer.
            final Integer flags = 6;
            this.content.invoke(scope, composerObj, flags);
            composerObj2.finishNode(true);
        }
        return UnitResult.INSTANCE;
    }
}

/*
 * Two composable content lambdas in one class, chosen by variant. Each one first checks the low
 * two bits of the changed flags. If they equal 2 and the composer is skipping, it skips the group;
 * otherwise it emits content. Variant 0 wraps a screen renderer for the content and payload string
 * in a conditional spacer that enabled switches. Other variants emit a layout node with a padded
 * modifier that holds a button with a remembered click action.
 */
package app.core;

public final class ContentLambda2 implements Lambda2 {
    // selects which composable content this lambda renders
    public final int variant;
    public final boolean enabled;
    public final ButtonShape content;
    public final Object payload;

    public ContentLambda2(boolean enabled, ButtonShape content, Object payload, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.content = content;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) first;
                ComposerState composerState;
                // Example: changed = 6 gives 6 & 3 = 2, so a skipping composer emits nothing; a
                // value of 1 forces the content to be composed again.
                if ((((Number) second).intValue() & 3) == 2 && (composerState = (ComposerState) composer).isSkipping()) {
                    composerState.skipToGroupEnd();
                } else {
                    // In variant 0 the payload is cast to String, so callers must pass a String
                    // for this variant.
                    ComposableFunction contentLambda = ComposableLambdas.composableLambda(2093347889, new ScreenRenderer(12, content, (String) payload), composer);
                    UiUtils2.ConditionalSpacer(enabled, 0.0F, 0.0F, contentLambda, composer, 3072);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) first;
                ComposerState composerState;
                if ((((Number) second).intValue() & 3) == 2 && (composerState = (ComposerState) composer).isSkipping()) {
                    composerState.skipToGroupEnd();
                } else {
                    Modifier2 paddedModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.c(ModifierOrigin.INSTANCE,
                            1.0F), 0.0F, 16, 0.0F, 0.0F, 13);
                    MeasurePolicy2 measurePolicy = LayoutPolicies.measurePolicy(AlignmentHolder.alignment, false);
                    ComposerState nodeComposer = (ComposerState) composer;
                    int compositeKeyHash = nodeComposer.compoundKeyHash;
                    LocalValuesMap localMap = nodeComposer.currentCompositionLocalMap();
                    Modifier2 modifier = CoroutineBuilders.materialize(composer, paddedModifier);
                    ComposeNodeFactory.Companion.getClass();
                    ApplierFactory constructor = ComposeNodeKeys.constructor;
                    // The reusable node opened here either creates a new node while inserting or
                    // reuses the existing one. It is closed by the final endGroupWith(true).
                    nodeComposer.startReusableNode();
                    if (nodeComposer.inserting) {
                        nodeComposer.createNode(constructor);
                    } else {
                        nodeComposer.useNode();
                    }
                    ViewFinder.set(measurePolicy, composer, ComposeNodeKeys.setMeasurePolicy);
                    ViewFinder.set(localMap, composer, ComposeNodeKeys.setResolvedCompositionLocals);
                    ComposeSetter setCompositeKeyHash = ComposeNodeKeys.setCompositeKeyHash;
                    // The compound key hash is written only when inserting or when the stored slot
                    // value differs, which avoids redundant updates on recomposition.
                    if (nodeComposer.inserting || !KotlinUtils.areEqual(nodeComposer.nextSlot(), compositeKeyHash)) {
                        ComposeNodeUpdater.setIfChanged(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    ViewFinder.set(modifier, composer, ComposeNodeKeys.setModifier);
                    nodeComposer.startReplaceableGroup(-1484370614);
                    nodeComposer.startReplaceableGroup(-1484370149);
                    // remembered click action, created once per composition slot
                    Object remembered = nodeComposer.nextSlot();
                    // EMPTY marks a slot that was never written. Storing the new lambda with
                    // updateValue lets later recompositions reuse the same instance.
                    if (remembered == ComposerSlots.EMPTY) {
                        remembered = new ActionLambda(3);
                        nodeComposer.updateValue(remembered);
                    }
                    ActionCallback3 onClick = (ActionCallback3) remembered;
                    // These two calls close the two replaceable groups opened above, innermost
                    // first.
                    nodeComposer.endGroupWith(false);
                    nodeComposer.endGroupWith(false);
                    // For non-zero variants, content must be a ComposeAction and payload an
                    // ArrangementKeys; a mismatch fails at these casts.
                    ComposableFunction buttonContent = ComposableLambdas.composableLambda(-132468664, new ScreenContentLambda5(13, (ComposeAction) content, (ArrangementKeys) payload), composer);
                    // The button's enabled state comes from the same field that drives the spacer
                    // in variant 0.
                    NavigationHelper.Button(onClick, null, enabled, null, buttonContent, composer, 196608, 26);
                    nodeComposer.endGroupWith(true);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}

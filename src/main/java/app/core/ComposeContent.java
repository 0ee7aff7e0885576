/*
 * A two-argument composable function object whose body is picked by kind. Each branch first checks
 * whether the low two bits of the changed flags equal 2 while the composer is skipping; if so it
 * skips the group. Otherwise kind 0 emits the content modifier either inside a box node with a
 * required minimum size or directly through HandleGraphic.draw. Kind 1 renders remembered wrapped
 * content with a theme text style. Any other kind hands the size and content to ContentRenderer2.
 */
package app.core;

import androidx.compose.foundation.layout.SizeKt;

public final class ComposeContent extends AbstractLambda implements BinaryFunction {
    /**
     * Branch selector for invoke: 0 and 1 have their own code and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Packed long whose meaning depends on kind: kind 0 unpacks a width and a height from it, kind
     * 1 passes it as a corner radius, and the default branch forwards it unchanged.
     */
    public final long size;
    public final Object content;

    public ComposeContent(int kind, long size, Object content) {
        // Arity 2 matches the two arguments of invoke: the composer and the changed flags.
        super(2);
        this.kind = kind;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) arg0;
                // nothing changed: skip this group when allowed
                if ((((Number)arg1).intValue() & 3) == 2) {
                    UiComposerImpl impl1 = (UiComposerImpl) composer;
                    // Both conditions are needed: unchanged flags alone do not skip, because the
                    // composer must also report that it is skipping.
                    if (impl1.isSkipping()) {
                        impl1.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }

                // packed size with both halves NaN means "unspecified"
                if (this.size != 9205357640488583168L) {
                    UiComposerImpl impl4 = (UiComposerImpl) composer;
                    // The two branches use different group keys, so a switch between specified and
                    // unspecified size replaces the group instead of reusing the other branch's
                    // slots.
                    impl4.startGroup(1828881000);
                    float width0 = SizeUtils2.getWidth(this.size);
                    float height0 = SizeUtils2.getHeight(this.size);
                    // Mask 12 sets bits 2 and 3, so the two 0.0F values are ignored and the
                    // maximum width and height take their declared defaults; only the minimums
                    // come from size.
                    Modifier2 modifier1 = SizeKt.requiredSizeIn(
                            (Modifier2) this.content,
                            width0,
                            height0, 0.0F, 0.0F, 12
                    );

                    ContentMeasurePolicy measurePolicy = BoxPolicies
                            .create(AlignmentHolder.center, false);

                    // The compound key hash is read before the node starts so that the node
                    // records the key of this call position.
                    int keyHash = impl4.compoundKeyHash;
                    LocalValues locals = impl4.currentLocals();
                    Modifier2 modifier2 = CoroutineBuilders.materialize(impl4, modifier1);
                    NodeConstructor nodeConstructor = ComposeNodeKeys.create;
                    // startNode must come before createNode or useNode: a node is created on first
                    // insertion and the existing node is reused on recomposition.
                    impl4.startNode();

                    if (impl4.inserting) {
                        impl4.createNode(nodeConstructor);
                    } else {
                        impl4.useNode();
                    }

                    // The policy, locals and modifier setters run on every pass and are applied to
                    // whichever node createNode or useNode selected.
                    ViewFinder.set(measurePolicy, impl4, ComposeNodeKeys.setPolicy);
                    ViewFinder.set(locals, impl4, ComposeNodeKeys.setLocals);
                    ComposeSetter keySetter = ComposeNodeKeys.setKey;
                    // The key setter runs only when inserting or when the remembered value differs
                    // from keyHash, which avoids a redundant update on each recomposition.
                    if (impl4.inserting || !Checks.areEqual(impl4.rememberedValue(), keyHash)) {
                        ComposeNodeUpdater.updateKey(keyHash, impl4, keyHash, keySetter);
                    }

                    ViewFinder.set(modifier2, impl4, ComposeNodeKeys.setModifier);
                    // Inside the node the handle is drawn with a null modifier, because the
                    // modifier is already on the box; the last argument is 1 here and 0 in the
                    // other branch.
                    HandleGraphic.draw(null, impl4, 0, 1);
                    // The order matters: endGroup(true) closes the node opened by startNode, then
                    // endGroup(false) closes the group started with key 1828881000.
                    impl4.endGroup(true);
                    impl4.endGroup(false);
                } else {
                    UiComposerImpl impl5 = (UiComposerImpl) composer;
                    impl5.startGroup(1829217412);
                    Modifier2 modifier3 = (Modifier2) this.content;
                    HandleGraphic.draw(modifier3, impl5, 0, 0);
                    impl5.endGroup(false);
                }

                return UnitValue.INSTANCE;
            }

            case 1: {
                UiComposer composer1 = (UiComposer) arg0;
                if ((((Number) arg1).intValue() & 3) == 2) {
                    UiComposerImpl impl3 = (UiComposerImpl) composer1;
                    if (impl3.isSkipping()) {
                        impl3.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }

                // The text style is read from the current theme value through the composer, so it
                // follows any theme provided above this point.
                TextStyleSpec textStyle = ThemeValues.resolve(DefaultTheme.current, composer1);
                // The fixed key makes the wrapped content lambda remembered across recompositions,
                // so the same instance reaches render each time.
                ComposableFunction composableLambda = ComposableLambdas.rememberLambda(
                        -1771489750,
                        new ContentWrapper((ComposableFunction) this.content, 9, (byte) 0),
                        composer1
                );

                long cornerRadius = this.size;
                // 384 is passed as the changed flags for the render call.
                ComposeWidgetsB.render(cornerRadius, textStyle, composableLambda, composer1, 384);
                return UnitValue.INSTANCE;
            }

            default: {
                UiComposer composer = (UiComposer) arg0;
                if ((((Number) arg1).intValue() & 3) == 2) {
                    UiComposerImpl impl1 = (UiComposerImpl) composer;
                    if (impl1.isSkipping()) {
                        impl1.skipToGroupEnd();
                        // Unlike the other branches, this skip leaves the switch with break and
                        // returns Unit at the end of the method, which gives the same result.
                        break;
                    }
                }

                ContentRenderer2.render(this.size, (BinaryFunction) this.content, composer, 0);
                return UnitValue.INSTANCE;
            }
        }
        // Reached only through the break in the default branch.
        return UnitValue.INSTANCE;
    }
}

/*
 * Builds the body of an AnimatedVisibility block. invoke reads the current theme and wraps a
 * shadow modifier with the theme's selection shadow colour on a rectangle shape. It then emits a
 * box node directly through ComposerImpl, writing its measure policy, local map, key hash and
 * modifier in that order. Inside the box it remembers an ItemsContent built from items,
 * changedBits and content, and hands it to lazyList as the list body. The q calls close, in
 * reverse order, the groups and node opened earlier, so adding steps means keeping every X or node
 * start matched with a q.
 */
package app.core;

import java.util.List;

/**
 * Content of an animated visibility block: a shadowed, themed box holding a list.
 */
public final class AnimatedVisibilityContent implements ComposeFunction3 {
    public final int changedBits;
    public final List items;
    public final Function1 content;

    public AnimatedVisibilityContent(int changedBits, List items, Function1 content) {
        this.items = items;
        this.changedBits = changedBits;
        this.content = content;
    }

    @Override
    public final Object invoke(Object visibility, Object composer, Object slotStorage) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) visibility;
        Composer composer2 = (Composer) composer;
        ((java.lang.Number) slotStorage).intValue();
        Intrinsics.w(animatedVisibilityScope, "$this$AnimatedVisibility");
        Modifier shadowed = MapRendererLoader.shadowModifier(ModifierCompanion.INSTANCE, 10, null, false, 30);
        ComposerImpl composeApplier = (ComposerImpl) composer2;
        // The X call with key 984771691 and the q(false) two lines down bracket only the theme
        // lookup, so the theme read sits in its own group.
        composeApplier.X(984771691);
        AppTheme theme = (AppTheme) composeApplier.k(ThemeLocals.localTheme);
        composeApplier.q(false);
        Modifier modifier = androidx.compose.foundation.a.b(shadowed, theme.palette.getSelection().getShadow_0d7_KjU(), Shapes.rectangle);
        MeasurePolicy2 rememberBox = BoxKt.e(AlignmentCompanion.topStart, false);
        int hash = composeApplier.P;
        CombinedMarker localMap = composeApplier.m();
        Modifier composedModifier = CoroutineLauncher.materializeModifier(composer2, modifier);
        ComposeCompanion.companion.getClass();
        ComposeApplier applier = ThemeTokens.nodeFactory;
        composeApplier.b0();
        // When the composer's O flag is set, l is called with the node factory. Otherwise k0 is
        // called. The setters that follow run in both cases.
        if (composeApplier.O) {
            composeApplier.l(applier);
        } else {
            composeApplier.k0();
        }
        ViewFinder.update(rememberBox, composer2, ThemeTokens.measurePolicySetter);
        ViewFinder.update(localMap, composer2, ThemeTokens.localMapSetter);
        ComposeSetter setterFn = ThemeTokens.keyHashSetter;
        // The key hash is written when O is set or when the stored slot value differs from the
        // current hash P. An unchanged hash on a later pass skips the update.
        if (!(composeApplier.O) && Intrinsics.n(composeApplier.N(), hash)) {
        } else {
            StringUtils.updateKeyHash(hash, composeApplier, hash, setterFn);
        }
        ViewFinder.update(composedModifier, composer2, ThemeTokens.modifierSetter);
        composeApplier.X(-769098574);
        boolean changedItems = composeApplier.h(this.items);
        int changedBits = this.changedBits;
        // The single | operators evaluate all three checks (h on items, d on changedBits, f on
        // content) every time, with no short-circuit, and any one of them being true marks the
        // remembered lambda stale.
        boolean changedInsets = composeApplier.d(changedBits) | changedItems;
        Function1 scope = this.content;
        boolean changedContent = changedInsets | composeApplier.f(scope);
        Object obj = composeApplier.N();
        // A new ItemsContent (tag 3) is built and stored with h0 when an input changed or the slot
        // still holds the sentinel, as on the first pass. Otherwise the stored instance is reused,
        // so content keeps its identity across recompositions.
        if (changedContent || obj == Sentinels.sentinel) {
            obj = new ItemsContent(this.items, changedBits, this.content, 3);
            composeApplier.h0(obj);
        }
        Object nestedContent = obj;
        composeApplier.q(false);
        // Only the remembered content lambda is passed. The other arguments are nulls and false,
        // with flags 0 and 255.
        BlendModeUtils.lazyList(null, null, null, null, null, null, false, (Function1) nestedContent, composer2, 0, 255);
        // q(true) closes the box node begun before the setters, after the list has been emitted
        // inside it.
        composeApplier.q(true);
        return Unit.INSTANCE;
    }
}

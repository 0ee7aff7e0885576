/*
 * Renders one of two things, chosen by tag. For tag 0 it loads the dialog string resource and
 * passes the modifier with LayoutSections.compactWidth and expandedWidth to c.p. It then attaches
 * a semantics block labelled with that string, emits one layout node and calls the content slot
 * inside it. Any other tag hands the modifier and content to cR1.b with a key from
 * interleaveBits(49).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import it.inps.mobile.app.servizi.activity.R;

import app.core.Gr;
import app.core.OP;
import app.core.VP;
import app.core.cR1;
import app.core.dP1;
import app.core.sB0;

public final class ContentComposable extends LambdaBase implements SuspendFunction2 {
    /**
     * Is 0 from the two-argument constructor and 1 from the three-argument one, and invoke
     * branches on it.
     */
    public final int tag;
    public final Modifier2 modifier;
    public final ComposableSlot content;

    /**
     * The trailing int is never stored; passing it only selects tag 1.
     */
    public ContentComposable(Modifier2 modifier, ComposableSlot composableSlot, int i) {
        super(2);
        this.tag = 1;
        this.modifier = modifier;
        this.content = composableSlot;
    }

    public ContentComposable(Modifier2 modifier, ComposableSlot composableSlot) {
        super(2);
        this.tag = 0;
        this.modifier = modifier;
        this.content = composableSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        String dialogContent;
        switch (this.tag) {
            case 0:
                OP composer = (OP) obj;
                changed = ((Number) obj2).intValue();
                // The body runs unless the low two bits of changed equal 2 and C() returns true,
                // in which case R() is called instead; changed 6 has low bits 2, so it may skip,
                // while changed 4 has low bits 0 and always runs.
                if (((changed & 3) != 2) || !((VP) composer).C()) {
                    dialogContent = MapRendererLoader.getStringResource(R.string.m3c_dialog, composer);
                    Modifier2 modifier = androidx.compose.foundation.layout.c.p(this.modifier, LayoutSections.compactWidth, 0.0f, LayoutSections.expandedWidth, 0.0f, 10);
                    boolean contentChanged = ((VP) composer).f(dialogContent);
                    Object semanticsBlock = ((VP) composer).N();
                    // The semantics block is cached in the composer: a new SemanticsLabelAction is
                    // built and stored with h0 only when f reports that the string changed or N()
                    // returned the sentinel.
                    if (contentChanged || semanticsBlock == Sentinels.sentinel) {
                        semanticsBlock = new SemanticsLabelAction(dialogContent, 0);
                        ((VP) composer).h0(semanticsBlock);
                    }
                    Modifier2 semanticsModifier = modifier.i(SemanticsModifiers.a(ModifierCompanion.k, false, (sB0) semanticsBlock));
                    MeasurePolicy2 measurePolicy = Gr.e(AlignmentCompanion.n, true);
                    int currentCompositeKeyHash = ((VP) composer).P;
                    dP1 currentCompositionLocalScope = ((VP) composer).m();
                    Modifier2 materializedModifier = CoroutineLauncher.S((VP) composer, semanticsModifier);
                    ComposeCompanion.b.getClass();
                    NodeFactory factory = ThemeTokens.b;
                    ((VP) composer).b0();
                    // When O is set, l receives the node factory; otherwise k0 is called.
                    if (((VP) composer).O) {
                        ((VP) composer).l(factory);
                    } else {
                        ((VP) composer).k0();
                    }
                    // The measure policy, local scope, key hash and materialized modifier go to
                    // the node in this fixed order, through the ThemeTokens setters g, f, j and d.
                    ComposeApplier.emitNode$animation_core_release(measurePolicy, (VP) composer, ThemeTokens.g);
                    ComposeApplier.emitNode$animation_core_release(currentCompositionLocalScope, (VP) composer, ThemeTokens.f);
                    if (((VP) composer).O || !Intrinsics.areEqual(((VP) composer).N(), currentCompositeKeyHash)) {
                        StringUtils.v(currentCompositeKeyHash, (VP) composer, currentCompositeKeyHash, ThemeTokens.j);
                    }
                    ComposeApplier.emitNode$animation_core_release(materializedModifier, (VP) composer, ThemeTokens.d);
                    Integer changedFlags = 0;
                    this.content.h((VP) composer, changedFlags);

                    ((VP) composer).q(true);
                } else {
                    ((VP) composer).R();
                }

                return Unit.INSTANCE;
            default:
                OP composer2 = (OP) obj;
                ((Number) obj2).intValue();
                // This branch reads the change flags but never uses them; the key comes only from
                // interleaveBits(49).
                int recompositionKey = AppSupportUtils.interleaveBits(49);
                cR1.b(this.modifier, this.content, composer2, recompositionKey);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Turns one state object, one or two callbacks and a context-like value into Compose UI content.
 * An int variant chooses among ten content bodies and one drag-modifier builder. The single entry
 * f(obj, obj2, obj3) switches on variant: cases 3 and 5 to 9 delegate to the private methods,
 * cases 0, 1, 2 and 4 are written inline, and any other value falls to the smart-TV login body.
 * Most bodies follow one order: compute the change mask and maybe return early, emit nested layout
 * nodes, cache lambdas in composer slots keyed on the NP.a marker, then balance every opened group
 * before returning. The three Object fields are set only by the constructors, and their types
 * depend on variant, so a wrong argument shows up as a ClassCastException when f casts it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioComunicatoState;
import it.inps.mobile.app.home.model.News;
import it.inps.mobile.app.home.viewmodel.NewsState;
import it.inps.mobile.app.notifiche.NotificheSettingsActivity;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizionePrenotazioneState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioSedeNonAttivaState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaIndirizziState;
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity;
import it.inps.mobile.app.servizi.smarttv.viewmodel.SmartTvLoginScreenUiState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.AttivazioneWebMeetingState;

/**
 * Composable content of several screens; {@code variant} selects which one is rendered
 * and the three captured values hold that screen's state and callbacks.
 */
public final class ScreenComposable implements wB0 {
    /**
     * Picks the case in f. Values 0 to 9 select fixed bodies; every other value, negative ones
     * included, selects the default smart-TV login body.
     */
    public final int variant;
    /**
     * Per variant: 0 the AttivazioneWebMeetingState, 1 a Context, 2 an Ea0, 3 the
     * DettaglioSedeNonAttivaState, 4 a wB0 item renderer, 5 a Dx1, 6 an My1, 7 the Zo2 news list,
     * 8 a Dx1 holding a nullable String, 9 an i22 holder, and the default case the
     * SmartTvLoginScreenUiState.
     */
    public final Object first;
    /**
     * Per variant: 0 and 4 an iB0 close callback, 1 an iB0 handed to the content, 2 an Activity, 3
     * and 7 a Context, 5 a Dx1, 6 a Dx1 holding the Boolean that drives the animated block, 8 a
     * Dx1 holding the checked Boolean, 9 an iB0 drag-stop callback, and the default case the
     * SmartTvActivity.
     */
    public final Object second;
    /**
     * Per variant: 0 an sB0 invoked on each emitting pass, 1 the DescrizionePrenotazioneState, 2
     * the DettaglioComunicatoState, 3 an sB0 callback, 4 the ListaIndirizziState, 5 the
     * ListaNotificheInpsFragment, 6 a Dx1 Boolean dialog flag, 7 the NewsState, 8 the
     * NotificheSettingsActivity, 9 an sB0 for the drag-start handler, and the default case the
     * onEvent sB0.
     */
    public final Object third;

    /**
     * General constructor that keeps its arguments in field order. Because third must be an sB0
     * here, it fits variants 0, 3, 9 and the default case, the ones whose third value f casts to
     * sB0.
     */
    public ScreenComposable(int variant, Object first, Object second, sB0 third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Variant 3 body: a white Box over paddingValues that holds an inner Box and then a layout
     * whose size depends on layoutSpec.h. The content gets the DettaglioSedeNonAttivaState from
     * first, the sB0 from third and the Context from second.
     */
    private final Object renderSedeNonAttiva(Object obj, Object obj2, Object obj3) {
        LG1 paddingValues = (LG1) obj;
        OP composer = (OP) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        // Example: intValue 0 with f(paddingValues) true gives 0 | 4 = 4, and 4 & 0x13 = 4, so the
        // body is emitted. intValue 16 with f false gives 16 | 2 = 18. intValue 18 already has a
        // bit of 6 set, so it stays 18, and 18 & 0x13 = 18.
        int dirty = ((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13;
        Unit unit = Unit.INSTANCE;
        // Only at 18 does the composer's C() decide. When C() returns true, R() is called and
        // nothing is emitted on this pass.
        if (dirty == 18) {
            VP skipping = (VP) composer;
            if (skipping.C()) {
                skipping.R();
                return unit;
            }
        }
        Av1 modifier = Av1.k;
        FillElement fillElement = androidx.compose.foundation.layout.c.c;
        // The white color is read from resources through TX.p on every emitting pass and combined
        // with shape h63.d.
        Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillElement, paddingValues),
                TX.p(R.color.white, composer), h63.d);
        Mp alignment = JD0.n;
        vp1 measurePolicy = Gr.e(alignment, false);
        VP composerImpl = (VP) composer;
        // Each node is emitted by the same sequence: read the key hash P and the locals map from
        // m(), resolve the modifier with RV1.S, call b0, call l(nodeFactory) when O is true or k0
        // when it is false, then push measure policy, locals, key hash and modifier through GQ1.C
        // with the KP setters. Keep this order in every copy, and keep each b0 paired with a later
        // q(true) or a matching Lf.x flag.
        int compoundKeyHash = composerImpl.P;
        dP1 currentCompositionLocalMap = composerImpl.m();
        Dv1 resolveModifier = RV1.S(composer, background);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        xO setMeasurePolicy = KP.g;
        GQ1.C(measurePolicy, composer, setMeasurePolicy);
        xO setLocals = KP.f;
        GQ1.C(currentCompositionLocalMap, composer, setLocals);
        xO setKeyHash = KP.j;
        // The key-hash setter runs on the O path or when N() holds a value different from
        // compoundKeyHash. When the two are equal, the Lf.v call is left out.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
            Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
        }
        xO setModifier = KP.d;
        GQ1.C(resolveModifier, composer, setModifier);
        vp1 measurePolicy2 = Gr.e(alignment, false);
        int compoundKeyHash2 = composerImpl.P;
        dP1 currentCompositionLocalMap2 = composerImpl.m();
        Dv1 resolveModifier2 = RV1.S(composer, modifier);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(measurePolicy2, composer, setMeasurePolicy);
        GQ1.C(currentCompositionLocalMap2, composer, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
            Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
        }
        // Kp0.g receives the inner modifier, its setter and the group key -126310942. Its result
        // is compared with the NP.a marker, so g70(11) is stored only the first time and reused
        // afterwards.
        Object rememberedValue = Kp0.g(composer, resolveModifier2, setModifier, composerImpl, -126310942);
        bD2 empty = NP.a;
        if (rememberedValue == empty) {
            rememberedValue = new g70(11);
            composerImpl.h0(rememberedValue);
        }
        sB0 paddingConfig = (sB0) rememberedValue;
        composerImpl.q(false);
        // contentPadding is a new Jl0 on every pass around the cached paddingConfig. The
        // f(contentPadding) check below decides whether the layout policy must be rebuilt.
        Jl0 contentPadding = new Jl0(paddingConfig);
        // Variant 1 uses the same key -1998673515 at this point. This group has no q(false) of its
        // own; the final Lf.x call accounts for it.
        composerImpl.X(-1998673515);
        Object rememberedValue2 = composerImpl.N();
        if (rememberedValue2 == empty) {
            rememberedValue2 = oQ1.p(0L);
            composerImpl.h0(rememberedValue2);
        }
        SJ1 longState = (SJ1) rememberedValue2;
        Object rememberedValue3 = composerImpl.N();
        // remeasureState is built once from Unit with policy Js.A. Both the cached Ql policy and,
        // in the NaN branch, the M6 content use it.
        if (rememberedValue3 == empty) {
            rememberedValue3 = sQ1.s(unit, Js.A);
            composerImpl.h0(rememberedValue3);
        }
        Dx1 remeasureState = (Dx1) rememberedValue3;
        a50 density = (a50) composerImpl.k(mQ.f);
        Object rememberedValue4 = composerImpl.N();
        // layoutSpec comes from Kp0.r(density, composerImpl) when the slot holds the marker and is
        // the slot's value otherwise. No h0 call follows it in this method.
        zp1 layoutSpec = (zp1) (rememberedValue4 == empty ? Kp0.r(density, composerImpl) : rememberedValue4);
        // The bitwise | makes h, f and d(257) each run once per pass, even after one has returned
        // true. The Ql policy with tag 7 is rebuilt when any of them reports a change or when the
        // slot is empty.
        boolean changed = composerImpl.h(layoutSpec) | composerImpl.f(contentPadding) | composerImpl.d(257);
        Object rememberedValue5 = composerImpl.N();
        if (changed || rememberedValue5 == empty) {
            rememberedValue5 = new Ql(remeasureState, layoutSpec, contentPadding, 7);
            composerImpl.h0(rememberedValue5);
        }
        vp1 layoutPolicy = (vp1) rememberedValue5;
        layoutSpec.getClass();
        // layoutSpec.h picks the branch. A number gives a box sized through oQ1.t(fillElement, h);
        // for example h = 300 takes the first branch with 300. NaN keeps the unsized fill
        // modifier.
        boolean naN = Float.isNaN(layoutSpec.h);
        // These casts run before the branch, so both branches hand the same three values to their
        // content lambdas.
        DettaglioSedeNonAttivaState state = (DettaglioSedeNonAttivaState) this.first;
        sB0 callback = (sB0) this.third;
        Context context = (Context) this.second;
        if (!naN) {
            composerImpl.X(-1997256040);
            Dv1 sized = oQ1.t(fillElement, layoutSpec.h);
            vp1 measurePolicy3 = Gr.e(alignment, false);
            int compoundKeyHash3 = composerImpl.P;
            dP1 currentCompositionLocalMap3 = composerImpl.m();
            Dv1 resolveModifier3 = RV1.S(composer, modifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(measurePolicy3, composer, setMeasurePolicy);
            GQ1.C(currentCompositionLocalMap3, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash3)) {
                Lf.v(compoundKeyHash3, composerImpl, compoundKeyHash3, setKeyHash);
            }
            GQ1.C(resolveModifier3, composer, setModifier);
            // Rl(layoutSpec, 14) is rebuilt when h(layoutSpec) reports a change. The NaN branch
            // uses tag 15 in the same role.
            boolean changedSpec = composerImpl.h(layoutSpec);
            Object rememberedValue6 = composerImpl.N();
            if (changedSpec || rememberedValue6 == empty) {
                rememberedValue6 = new Rl(layoutSpec, 14);
                composerImpl.h0(rememberedValue6);
            }
            // se2.a wraps the sized modifier with the cached Rl. The content is O2 over state,
            // callback and context with tag 7, wrapped by RX2.N under key 1131308473, and
            // layoutPolicy is the measure policy passed to HF2.q.
            HF2.q(se2.a(sized, false, (sB0) rememberedValue6), RX2.N(1131308473, new O2(state, callback, context, 7), composer),
                    layoutPolicy, composer, 48);
            // q(true) pairs with the sized box's b0, and q(false) pairs with X(-1997256040).
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.X(-1996827620);
            boolean changedSpec = composerImpl.h(layoutSpec);
            Object rememberedValue6 = composerImpl.N();
            if (changedSpec || rememberedValue6 == empty) {
                rememberedValue6 = new Rl(layoutSpec, 15);
                composerImpl.h0(rememberedValue6);
            }
            // In the NaN branch the M6 content also receives remeasureState, which the sized
            // branch does not pass to O2.
            HF2.q(se2.a(fillElement, false, (sB0) rememberedValue6),
                    RX2.N(-207512644, new M6(remeasureState, state, callback, context, 4), composer), layoutPolicy, composer, 48);
            composerImpl.q(false);
        }
        // The flags false, true, true passed to Lf.x line up with X(-1998673515) and with the two
        // outer b0 calls, none of which has its own q call in this method.
        Lf.x(composerImpl, false, true, true);
        return unit;
    }

    /**
     * Variant 5 body for an item scope: the R.string.nessunaNotifica text in color jI.c, a 10-unit
     * spacer and a small primary button labeled "Aggiorna". The button's iB0 is gh1 over the
     * fragment from third and the Dx1 values from first and second.
     */
    private final Object renderEmptyNotifiche(Object obj, Object obj2, Object obj3) {
        Ob1 itemScope = (Ob1) obj;
        OP composer = (OP) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        VP skipping;
        // This mask differs from the padding-based bodies: no parameter bit is computed, and only
        // bits 0x11 are tested. For example 16 & 0x11 = 16 consults C(), while 17 and 0 go
        // straight to emitting.
        if ((intValue & 0x11) == 16 && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            String message = QP1.L(R.string.nessunaNotifica, composer);
            long textColor = jI.c;
            VP composerImpl = (VP) composer;
            composerImpl.X(-471323331);
            // The typography is read from yk2.b inside its own X/q(false) pair, and its D style is
            // used for the message text.
            xk2 typography = (xk2) composerImpl.k(yk2.b);
            composerImpl.q(false);
            fR1.c(message, null, textColor, null, null, 0, 0, typography.D, composer, 384, 122);
            OQ1.e(composer, androidx.compose.foundation.layout.c.g(Av1.k, 10));
            mj2 size = mj2.Small;
            hj2 style = hj2.Primary;
            VP composerImpl2 = (VP) composer;
            composerImpl2.X(-919574607);
            ListaNotificheInpsFragment fragment = (ListaNotificheInpsFragment) this.third;
            // Only the fragment is compared. A new Dx1 in first or second with the same fragment
            // keeps the earlier gh1 object.
            boolean changed = composerImpl2.h(fragment);
            Object rememberedValue = composerImpl2.N();
            if (changed || rememberedValue == NP.a) {
                rememberedValue = new gh1(fragment, (Dx1) first, (Dx1) second, 1);
                composerImpl2.h0(rememberedValue);
            }
            iB0 onRefresh = (iB0) rememberedValue;
            composerImpl2.q(false);
            kj2.d(size, style, null, "Aggiorna", null, false, null, onRefresh, composer, 3126, 244);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 6 body: a Box whose bottom padding may trim 62 units from the paddingValues value.
     * It holds a Column with an animated block, an optional dialog and the NJ1 content for the My1
     * in first.
     */
    private final Object renderBuildInfo(Object obj, Object obj2, Object obj3) {
        LG1 paddingValues = (LG1) obj;
        OP composer = (OP) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        VP skipping;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            // Example: c() = 80 gives 18, while c() = 40 gives -22, which is below zero, so the
            // full 40 is used instead. The step is sharp: 62 gives 0 but 61 gives 61. The result
            // is non-negative whenever c() is.
            float reducedBottom = paddingValues.c() - 62;
            float bottomPadding = reducedBottom < 0.0F ? paddingValues.c() : reducedBottom;
            Av1 modifier = Av1.k;
            Dv1 padded = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.b(modifier, jI.f, h63.d)
                    .i(androidx.compose.foundation.layout.c.c), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            vp1 measurePolicy = Gr.e(JD0.n, false);
            VP composerImpl = (VP) composer;
            int compoundKeyHash = composerImpl.P;
            dP1 currentCompositionLocalMap = composerImpl.m();
            Dv1 resolveModifier = RV1.S(composer, padded);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xO setMeasurePolicy = KP.g;
            GQ1.C(measurePolicy, composer, setMeasurePolicy);
            xO setLocals = KP.f;
            GQ1.C(currentCompositionLocalMap, composer, setLocals);
            xO setKeyHash = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
            }
            xO setModifier = KP.d;
            GQ1.C(resolveModifier, composer, setModifier);
            // The Column uses arrangement kj.c and alignment JD0.z and is emitted with the same
            // node sequence as the Box around it.
            GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
            int compoundKeyHash2 = composerImpl.P;
            dP1 currentCompositionLocalMap2 = composerImpl.m();
            Dv1 resolveModifier2 = RV1.S(composer, modifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composer, setMeasurePolicy);
            GQ1.C(currentCompositionLocalMap2, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
            }
            GQ1.C(resolveModifier2, composer, setModifier);
            qr2 visibleState = (Dx1) this.second;
            // The Boolean in second is read on each emitting pass and becomes the first argument
            // of the animated block. The block's content, vQ(7, ...), receives both Dx1 states.
            boolean visible = (Boolean) visibleState.getValue();
            Dx1 buildInfoVisible = (Dx1) this.third;
            androidx.compose.animation.a.c(visible, null, null, null, null,
                    RX2.N(1214446882, new vQ(7, buildInfoVisible, visibleState), composer), composer, 1572870, 30);
            composerImpl.X(240326924);
            // The dialog is emitted only while the Dx1 in third holds true. Its dismiss handler
            // pJ0(buildInfoVisible, 14) is rebuilt when f(buildInfoVisible) reports a change.
            if ((Boolean) buildInfoVisible.getValue()) {
                composerImpl.X(240338602);
                boolean changed = composerImpl.f(buildInfoVisible);
                Object rememberedValue = composerImpl.N();
                if (changed || rememberedValue == NP.a) {
                    rememberedValue = new pJ0(buildInfoVisible, 14);
                    composerImpl.h0(rememberedValue);
                }
                iB0 onDismiss = (iB0) rememberedValue;
                composerImpl.q(false);
                cR1.c("Build Info", "Current branch: \nLast commit: \nLast commit time: \n", false, null, null, null,
                        null, null, null, onDismiss, composer, 6, 0, 8188);
            }
            composerImpl.q(false);
            // NJ1.d draws the My1 from first as the last child of the Column, after the dialog
            // check.
            NJ1.d((My1) first, composer, 0);
            // These two q(true) calls pair with the Column's b0 and then the Box's b0, inner
            // first.
            composerImpl.q(true);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 7 body with three outcomes: loading placeholders, a news list, or one of two empty
     * views. third is the NewsState, first the Zo2 list, and second the Context for the list
     * content.
     */
    private final Object renderNews(Object obj, Object obj2, Object obj3) {
        LG1 paddingValues = (LG1) obj;
        OP composer = (OP) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        VP skipping;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            NewsState newsState = (NewsState) this.third;
            boolean loading = newsState.getLoading();
            bD2 empty = NP.a;
            Kp start = JD0.z;
            Av1 modifier = Av1.k;
            QX shape = h63.d;
            // Loading takes priority: while getLoading() is true, the list in first is never read.
            if (loading) {
                VP composerImpl = (VP) composer;
                composerImpl.X(1459452124);
                Dv1 scrollable = ZQ1.H(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier, sv2.K, shape)
                        .i(androidx.compose.foundation.layout.c.c), paddingValues), ZQ1.B(composerImpl));
                GI columnPolicy = EI.a(kj.h(4), start, composerImpl, 6);
                int compoundKeyHash = composerImpl.P;
                dP1 currentCompositionLocalMap = composerImpl.m();
                Dv1 resolveModifier = RV1.S(composerImpl, scrollable);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(columnPolicy, composerImpl, KP.g);
                GQ1.C(currentCompositionLocalMap, composerImpl, KP.f);
                xO setKeyHash = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                    Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                }
                GQ1.C(resolveModifier, composerImpl, KP.d);
                composerImpl.X(175978375);
                // One placeholder row is emitted per step of the EQ0(0, 10, 1) iterator. The loop
                // tests its m field and calls a() to step, ignoring the value a() returns.
                DQ0 rangeIterator = new EQ0(0, 10, 1).iterator();
                while (rangeIterator.m) {
                    rangeIterator.a();
                    Dv1 itemPadding = androidx.compose.foundation.layout.a.l(modifier, 20, 10);
                    Rg2 placeholderShape = kQ1.s(composerImpl);
                    long placeholderColor = jI.j;
                    Zc placeholderTransition = Zc.z;
                    Zc contentTransition = Zc.B;
                    Intrinsics.checkNotNullParameter(itemPadding, "$this$placeholder");
                    // Each row is padded 20 by 10, then RV1.A attaches an lQ1 built from color
                    // jI.j, the kQ1.s shape and the transitions Zc.z and Zc.B, and the width
                    // fraction 1.0F is applied last.
                    Dv1 placeholder = androidx.compose.foundation.layout.c.e(RV1.A(itemPadding,
                            new lQ1(placeholderColor, placeholderShape, placeholderTransition, contentTransition)), 1.0F);
                    composerImpl.X(1202829946);
                    // The row's slot is filled with g2(3) only when it holds the marker. There is
                    // no change check, so that object is never replaced.
                    Object rememberedValue = composerImpl.N();
                    if (rememberedValue == empty) {
                        rememberedValue = new g2(3);
                        composerImpl.h0(rememberedValue);
                    }
                    iB0 onClick = (iB0) rememberedValue;
                    composerImpl.q(false);
                    pp1.s(placeholder, "", "", "", "", onClick, composerImpl, 224688);
                }
                // The flags false, true, false passed to Lf.x line up with X(175978375), the
                // loading Column's b0 and X(1459452124), innermost first.
                Lf.x(composerImpl, false, true, false);
            } else {
                VP composerImpl = (VP) composer;
                composerImpl.X(1460507240);
                Zo2 newsList = (Zo2) this.first;
                // A non-empty list is shown even when getEmptyState() is true; that flag is
                // consulted only when the list is empty.
                if (!newsList.isEmpty()) {
                    composerImpl.X(1460501877);
                    Dv1 listModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c,
                            sv2.K, shape), paddingValues);
                    gj spacing = kj.h(0);
                    composerImpl.X(1432596718);
                    boolean changedList = composerImpl.f(newsList);
                    Context context = (Context) this.second;
                    // The bitwise | makes h(context) run even when the list already changed.
                    // Tj(26, newsList, context) is rebuilt when either value differs or the slot
                    // is empty.
                    boolean changed = changedList | composerImpl.h(context);
                    Object rememberedValue = composerImpl.N();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new Tj(26, newsList, context);
                        composerImpl.h0(rememberedValue);
                    }
                    sB0 content = (sB0) rememberedValue;
                    composerImpl.q(false);
                    TW2.l(listModifier, null, null, spacing, null, null, false, content, composerImpl, 24576, 238);
                    composerImpl.q(false);
                } else if (newsState.getEmptyState()) {
                    composerImpl.X(1461672592);
                    Dv1 background = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c,
                            jI.f, shape), paddingValues);
                    GI columnPolicy = EI.a(kj.c, start, composerImpl, 0);
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composerImpl, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composerImpl, KP.g);
                    GQ1.C(currentCompositionLocalMap, composerImpl, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    GQ1.C(resolveModifier, composerImpl, KP.d);
                    String descrizioneSegnalazione = newsState.getDescrizioneSegnalazione();
                    fR1.b(new Ek2(pU2.I), descrizioneSegnalazione, composerImpl, 0);
                    // q(true) pairs with this Column's b0, and q(false) pairs with X(1461672592).
                    composerImpl.q(true);
                    composerImpl.q(false);
                } else {
                    // Fallback when the list is empty and getEmptyState() is false. A Box aligned
                    // with JD0.r holds a Column spaced kj.h(8) with the pU2.c0 icon at size 48 and
                    // the R.string.news_no_news text, both in color jI.c.
                    composerImpl.X(1462103151);
                    Dv1 background = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifier, sv2.K, shape), paddingValues)
                            .i(androidx.compose.foundation.layout.c.c);
                    vp1 measurePolicy = Gr.e(JD0.r, false);
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composerImpl, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(measurePolicy, composerImpl, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(currentCompositionLocalMap, composerImpl, setLocals);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(resolveModifier, composerImpl, setModifier);
                    GI columnPolicy = EI.a(kj.h(8), JD0.A, composerImpl, 54);
                    int compoundKeyHash2 = composerImpl.P;
                    dP1 currentCompositionLocalMap2 = composerImpl.m();
                    Dv1 resolveModifier2 = RV1.S(composerImpl, modifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap2, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                        Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
                    }
                    GQ1.C(resolveModifier2, composerImpl, setModifier);
                    zu0 emptyIcon = pU2.c0;
                    long textColor = jI.c;
                    OW2.f(emptyIcon, null, 48, textColor, composerImpl, 3456, 2);
                    fR1.c(QP1.L(R.string.news_no_news, composerImpl), null, textColor, null, null, 0, 0, QE2.f, composerImpl, 384, 122);
                    // The flags true, true, false passed to Lf.x line up with the inner Column's
                    // b0, the Box's b0 and X(1462103151).
                    Lf.x(composerImpl, true, true, false);
                }
                // Pairs with X(1460507240), which all three non-loading outcomes share.
                composerImpl.q(false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 8 body: a padded Column with a header text, an optional message, a row with a
     * control bound to the Dx1 Boolean in second, a spacer, and a save button whose handler uses
     * the NotificheSettingsActivity in third.
     */
    private final Object renderNotificheSettings(Object obj, Object obj2, Object obj3) {
        LG1 paddingValues = (LG1) obj;
        OP composer = (OP) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        VP skipping;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            Av1 modifier = Av1.k;
            Dv1 padded = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.e(cQ1.u(modifier), 1.0F), paddingValues);
            float padding = 16;
            // The 16-unit values go to a.l after paddingValues has been applied. The Column then
            // spaces its items with kj.h(12) and aligns them with JD0.A.
            Dv1 contentPadding = androidx.compose.foundation.layout.a.l(padded, padding, padding);
            GI columnPolicy = EI.a(kj.h(12), JD0.A, composer, 54);
            VP composerImpl = (VP) composer;
            int compoundKeyHash = composerImpl.P;
            dP1 currentCompositionLocalMap = composerImpl.m();
            Dv1 resolveModifier = RV1.S(composer, contentPadding);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xO setMeasurePolicy = KP.g;
            GQ1.C(columnPolicy, composer, setMeasurePolicy);
            xO setLocals = KP.f;
            GQ1.C(currentCompositionLocalMap, composer, setLocals);
            xO setKeyHash = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
            }
            xO setModifier = KP.d;
            GQ1.C(resolveModifier, composer, setModifier);
            Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            fR1.c(QP1.L(R.string.abilitaNotificheHeaderMsg, composer), fillWidth, 0L, null, null, 0, 0, null, composer, 48, 252);
            // The message in first is read on each emitting pass. A null value leaves out the text
            // but still emits the X(1904554318)/q(false) pair.
            String message = (String) ((Dx1) first).getValue();
            composerImpl.X(1904554318);
            if (message != null) {
                fR1.c(message, androidx.compose.foundation.layout.c.e(modifier, 1.0F), 0L, null, null, 0, 0, null, composer, 48, 252);
            }
            composerImpl.q(false);
            Dv1 rowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
            // The row uses arrangement kj.a and alignment JD0.w at full width and holds only the
            // rR1.c control.
            R72 rowPolicy = Q72.b(kj.a, JD0.w, composer, 0);
            int compoundKeyHash2 = composerImpl.P;
            dP1 currentCompositionLocalMap2 = composerImpl.m();
            Dv1 resolveModifier2 = RV1.S(composer, rowModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(rowPolicy, composer, setMeasurePolicy);
            GQ1.C(currentCompositionLocalMap2, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
            }
            GQ1.C(resolveModifier2, composer, setModifier);
            Dx1 checkedState = (Dx1) this.second;
            boolean checked = (Boolean) checkedState.getValue();
            String abilitaNotificheMsg = QP1.L(R.string.abilitaNotificheMsg, composer);
            composerImpl.X(1661006633);
            Object rememberedValue = composerImpl.N();
            bD2 empty = NP.a;
            if (rememberedValue == empty) {
                // nF(checkedState, 18) is stored once with no change check. It keeps the
                // checkedState captured on the first pass, even if second later holds another Dx1.
                rememberedValue = new nF(checkedState, 18);
                composerImpl.h0(rememberedValue);
            }
            sB0 onCheckedChange = (sB0) rememberedValue;
            composerImpl.q(false);
            // rR1.c receives the current checked Boolean, the cached nF handler and the
            // R.string.abilitaNotificheMsg label.
            rR1.c(3072, 4, abilitaNotificheMsg, composer, onCheckedChange, checked, false);
            // Pairs with the row's b0; the spacer and the button that follow belong to the Column.
            composerImpl.q(true);
            OQ1.e(composer, Jw.H(modifier));
            String saveLabel = QP1.L(R.string.salva, composer);
            mj2 size = mj2.Medium;
            hj2 style = hj2.Primary;
            composerImpl.X(1904590823);
            NotificheSettingsActivity activity = (NotificheSettingsActivity) this.third;
            boolean changed = composerImpl.h(activity);
            Object rememberedValue2 = composerImpl.N();
            if (changed || rememberedValue2 == empty) {
                // Vd1(8, activity, checkedState) is rebuilt only when h(activity) reports a
                // change; checkedState is not part of the check.
                rememberedValue2 = new Vd1(8, activity, checkedState);
                composerImpl.h0(rememberedValue2);
            }
            iB0 onSave = (iB0) rememberedValue2;
            composerImpl.q(false);
            kj2.d(size, style, null, saveLabel, null, false, null, onSave, composer, 54, 244);
            // Pairs with the Column's b0.
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 9 builds a modifier on the given receiver instead of emitting content. It caches an
     * offset state and a size state, records them through an on-positioned hook, and combines the
     * swipe state from the holder with drag-start, drag and drag-stop handlers.
     */
    private final Object dragModifier(Object obj, Object obj2, Object obj3) {
        Dv1 modifier = (Dv1) obj;
        OP composer = (OP) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        VP composerImpl = (VP) composer;
        // These calls use Y rather than X. Each Y below pairs with a q(false), and this first
        // Y(-1794533607) pairs with the q(false) just before the return.
        composerImpl.Y(-1794533607);
        composerImpl.Y(-1020083587);
        Object rememberedValue = composerImpl.N();
        bD2 empty = NP.a;
        JD0 policy = JD0.j0;
        // offsetState starts from UD1(0L) and sizeState from JQ0(0L), both with policy JD0.j0.
        // Each is created only on the first pass and then shared by the hook and the drag-start
        // handler.
        if (rememberedValue == empty) {
            rememberedValue = sQ1.s(new UD1(0L), policy);
            composerImpl.h0(rememberedValue);
        }
        Dx1 offsetState = (Dx1) rememberedValue;
        composerImpl.q(false);
        composerImpl.Y(-1020081442);
        Object rememberedValue2 = composerImpl.N();
        if (rememberedValue2 == empty) {
            rememberedValue2 = sQ1.s(new JQ0(0L), policy);
            composerImpl.h0(rememberedValue2);
        }
        Dx1 sizeState = (Dx1) rememberedValue2;
        composerImpl.q(false);
        composerImpl.Y(773894976);
        composerImpl.Y(-492369756);
        Object rememberedValue3 = composerImpl.N();
        // When the slot holds the marker, the holder is built with pG1.q from RV1.D(composerImpl).
        // Its k field supplies the Fu scope that the drag-start handler receives.
        Object scopeHolder = rememberedValue3 == empty ? pG1.q(RV1.D(composerImpl), composerImpl) : rememberedValue3;
        composerImpl.q(false);
        Fu scope = ((nQ) scopeHolder).k;
        composerImpl.q(false);
        composerImpl.Y(-1020077328);
        Object rememberedValue4 = composerImpl.N();
        if (rememberedValue4 == empty) {
            // VC1(offsetState, sizeState, 1) is cached once with no change check. The two states
            // it captures are also cached once, so they stay the same objects.
            rememberedValue4 = new VC1(offsetState, sizeState, 1);
            composerImpl.h0(rememberedValue4);
        }
        sB0 onPositioned = (sB0) rememberedValue4;
        composerImpl.q(false);
        Dv1 positioned = androidx.compose.ui.layout.a.d(modifier, onPositioned);
        i22 holder = (i22) this.first;
        z22 swipeState = holder.a;
        swipeState.getClass();
        String key = holder.b;
        Intrinsics.checkNotNullParameter(key, "key");
        // enabled is true when the value read from sQ1.p over Vd1(16, key, swipeState) is true, or
        // when holder.a.k holds false. For example, a false Vd1 value with k holding true gives
        // false, and k holding false gives true either way. sQ1.p is called on every invocation.
        boolean enabled = (Boolean) sQ1.p(new Vd1(16, key, swipeState)).getValue() || !(Boolean) holder.a.k.getValue();
        // Jx is not cached, so each call creates a new one. It captures the scope, the sB0 from
        // third, the holder and both states.
        Jx dragStartHandler = new Jx(scope, (sB0) third, (i22) this.first, offsetState, sizeState, 9);
        composerImpl.Y(-1020048032);
        boolean changedHolder = composerImpl.f(holder);
        iB0 onDragStoppedCallback = (iB0) this.second;
        // The bitwise | runs both f checks. Vd1(15, holder, callback) is rebuilt when either one
        // reports a change.
        boolean changed = changedHolder | composerImpl.f(onDragStoppedCallback);
        Object rememberedValue5 = composerImpl.N();
        if (changed || rememberedValue5 == empty) {
            rememberedValue5 = new Vd1(15, holder, onDragStoppedCallback);
            composerImpl.h0(rememberedValue5);
        }
        iB0 onDragStopped = (iB0) rememberedValue5;
        composerImpl.q(false);
        composerImpl.Y(-1020043843);
        boolean changedHolder2 = composerImpl.f(holder);
        Object rememberedValue6 = composerImpl.N();
        // b3(10, holder) depends only on the holder and is rebuilt when f(holder) reports a
        // change.
        if (changedHolder2 || rememberedValue6 == empty) {
            rememberedValue6 = new b3(10, holder);
            composerImpl.h0(rememberedValue6);
        }
        vB0 onDrag = (vB0) rememberedValue6;
        composerImpl.q(false);
        Intrinsics.checkNotNullParameter(positioned, "<this>");
        Intrinsics.checkNotNullParameter(onDragStopped, "onDragStopped");
        Intrinsics.checkNotNullParameter(onDrag, "onDrag");
        // swipeState, the enabled flag and the three handlers are combined with the positioned
        // modifier. The result is what variant 9 returns in place of Unit.INSTANCE.
        Dv1 composed = RV1.A(positioned, new Pk0(swipeState, enabled, onDragStopped, onDrag, dragStartHandler));
        composerImpl.q(false);
        return composed;
    }

    /**
     * Shared entry point for all variants. obj is the receiver: padding values, an item scope or a
     * modifier, depending on the variant. obj2 is the composer and obj3 a Number of change flags.
     * Variant 9 returns the modifier it builds; every other variant returns Unit.INSTANCE.
     */
    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // The shared constants and the three fields are copied into locals once, so each inline
        // case reads them directly.
        Av1 modifier = Av1.k;
        Unit unit = Unit.INSTANCE;
        bD2 empty = NP.a;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Cases 0, 1, 2 and 4 and the default case are written inline here; the others go through
        // the private methods above.
        switch (this.variant) {
            // Variant 0: a white Box over paddingValues that invokes the sB0 in third first. It
            // then shows R.string.caricamento while loading, and an alert dialog when getError()
            // is non-null; both can appear on the same pass.
            case 0:
                {
                    LG1 paddingValues = (LG1) obj;
                    OP composer = (OP) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    // Same mask test as the other padding bodies with the f branch written the
                    // other way round: f true still gives 4, and f false gives 2.
                    if ((((intValue & 6) == 0 ? intValue | (!((VP) composer).f(paddingValues) ? 2 : 4) : intValue) & 0x13) == 18) {
                        VP skipping = (VP) composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                            paddingValues), TX.p(R.color.white, composer), h63.d);
                    vp1 measurePolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) composer;
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(measurePolicy, composer, KP.g);
                    GQ1.C(currentCompositionLocalMap, composer, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    GQ1.C(resolveModifier, composer, KP.d);
                    ((sB0) third).invoke("");
                    composerImpl.X(-1819741599);
                    AttivazioneWebMeetingState state = (AttivazioneWebMeetingState) first;
                    if (state.getLoading()) {
                        JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
                    }
                    composerImpl.q(false);
                    String error = state.getError();
                    composerImpl.X(-1819736258);
                    if (error != null) {
                        String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                        Lg0 dialogType = Lg0.ALERT;
                        String confirmLabel = QP1.L(android.R.string.ok, composer);
                        String dismissLabel = QP1.L(android.R.string.ok, composer);
                        composerImpl.X(1948588049);
                        iB0 onClose = (iB0) second;
                        // Confirm and dismiss both call the iB0 from second, through Ti(onClose,
                        // 2) and Ui(onClose, 6). changed2 comes from Lf.z, which receives the next
                        // key 1948594449 and onClose.
                        boolean changed = composerImpl.f(onClose);
                        Object rememberedValue = composerImpl.N();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new Ti(onClose, 2);
                            composerImpl.h0(rememberedValue);
                        }
                        sB0 onConfirm = (sB0) rememberedValue;
                        boolean changed2 = Lf.z(composerImpl, false, 1948594449, onClose);
                        Object rememberedValue2 = composerImpl.N();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new Ui(onClose, 6);
                            composerImpl.h0(rememberedValue2);
                        }
                        iB0 onDismiss = (iB0) rememberedValue2;
                        composerImpl.q(false);
                        // Both button labels come from the platform android.R.string.ok. The
                        // dialog uses type ALERT and the title
                        // R.string.InfoSportelliSede_attenzione_sportelli_sede.
                        cR1.c(title, error, true, dialogType, confirmLabel, null, dismissLabel, onConfirm, null, onDismiss, composer, 3456, 0, 4848);
                    }
                    composerImpl.q(false);
                    // Pairs with the Box's b0.
                    composerImpl.q(true);
                    return unit;
                }
            // Variant 1 repeats variant 3's layout with the DescrizionePrenotazioneState from
            // third and the iB0 from second. It uses the cached ld(28), Ql tag 2 and Rl tags 4 and
            // 5, and adds an alert dialog whose buttons use the Context in first.
            case 1:
                {
                    LG1 paddingValues = (LG1) obj;
                    OP composer = (OP) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    if ((((6 & intValue) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipping = (VP) composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillElement, paddingValues),
                            TX.p(R.color.white, composer), h63.d);
                    Mp alignment = JD0.n;
                    vp1 measurePolicy = Gr.e(alignment, false);
                    VP composerImpl = (VP) composer;
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(measurePolicy, composer, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(currentCompositionLocalMap, composer, setLocals);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(resolveModifier, composer, setModifier);
                    vp1 measurePolicy2 = Gr.e(alignment, false);
                    int compoundKeyHash2 = composerImpl.P;
                    dP1 currentCompositionLocalMap2 = composerImpl.m();
                    Dv1 resolveModifier2 = RV1.S(composer, modifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(measurePolicy2, composer, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap2, composer, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                        Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
                    }
                    Object rememberedValue = Kp0.g(composer, resolveModifier2, setModifier, composerImpl, -15991284);
                    if (rememberedValue == empty) {
                        rememberedValue = new ld(28);
                        composerImpl.h0(rememberedValue);
                    }
                    sB0 paddingConfig = (sB0) rememberedValue;
                    composerImpl.q(false);
                    Jl0 contentPadding = new Jl0(paddingConfig);
                    composerImpl.X(-1998673515);
                    Object rememberedValue2 = composerImpl.N();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = oQ1.p(0L);
                        composerImpl.h0(rememberedValue2);
                    }
                    SJ1 longState = (SJ1) rememberedValue2;
                    Object rememberedValue3 = composerImpl.N();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = sQ1.s(unit, Js.A);
                        composerImpl.h0(rememberedValue3);
                    }
                    Dx1 remeasureState = (Dx1) rememberedValue3;
                    a50 density = (a50) composerImpl.k(mQ.f);
                    Object rememberedValue4 = composerImpl.N();
                    zp1 layoutSpec = (zp1) (rememberedValue4 == empty ? Kp0.r(density, composerImpl) : rememberedValue4);
                    boolean changed = composerImpl.h(layoutSpec) | composerImpl.f(contentPadding);
                    // Together, changed and changed2 equal variant 3's three-way bitwise OR: h, f
                    // and d(257) all run on every pass.
                    boolean changed2 = composerImpl.d(257) | changed;
                    Object rememberedValue5 = composerImpl.N();
                    if (changed2 || rememberedValue5 == empty) {
                        rememberedValue5 = new Ql(remeasureState, layoutSpec, contentPadding, 2);
                        composerImpl.h0(rememberedValue5);
                    }
                    vp1 layoutPolicy = (vp1) rememberedValue5;
                    layoutSpec.getClass();
                    boolean naN = Float.isNaN(layoutSpec.h);
                    DescrizionePrenotazioneState state = (DescrizionePrenotazioneState) third;
                    iB0 callback = (iB0) second;
                    // Same split as variant 3: a numeric layoutSpec.h sizes the box, and NaN keeps
                    // the plain fill.
                    if (!naN) {
                        composerImpl.X(-1997256040);
                        Dv1 sized = oQ1.t(fillElement, layoutSpec.h);
                        vp1 measurePolicy3 = Gr.e(alignment, false);
                        int compoundKeyHash3 = composerImpl.P;
                        dP1 currentCompositionLocalMap3 = composerImpl.m();
                        Dv1 resolveModifier3 = RV1.S(composer, modifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(measurePolicy3, composer, setMeasurePolicy);
                        GQ1.C(currentCompositionLocalMap3, composer, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash3)) {
                            Lf.v(compoundKeyHash3, composerImpl, compoundKeyHash3, setKeyHash);
                        }
                        GQ1.C(resolveModifier3, composer, setModifier);
                        boolean changedSpec = composerImpl.h(layoutSpec);
                        Object rememberedValue6 = composerImpl.N();
                        if (changedSpec || rememberedValue6 == empty) {
                            rememberedValue6 = new Rl(layoutSpec, 4);
                            composerImpl.h0(rememberedValue6);
                        }
                        HF2.q(se2.a(sized, false, (sB0) rememberedValue6), RX2.N(1131308473, new cb(13, state, callback), composer),
                                layoutPolicy, composer, 48);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X(-1996827620);
                        boolean changedSpec = composerImpl.h(layoutSpec);
                        Object rememberedValue6 = composerImpl.N();
                        if (changedSpec || rememberedValue6 == empty) {
                            rememberedValue6 = new Rl(layoutSpec, 5);
                            composerImpl.h0(rememberedValue6);
                        }
                        // In the NaN branch O2 also receives remeasureState. In the sized branch,
                        // cb(13, ...) gets only state and callback.
                        HF2.q(se2.a(fillElement, false, (sB0) rememberedValue6),
                                RX2.N(-207512644, new O2(remeasureState, state, callback, 5), composer), layoutPolicy, composer, 48);
                        composerImpl.q(false);
                    }
                    // q(false) pairs with X(-1998673515), and the following q(true) pairs with the
                    // inner Box's b0.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    // The error dialog is emitted in the outer Box after the inner Box's q(true),
                    // and only when getError() is non-null.
                    String error = state.getError();
                    composerImpl.X(-426184676);
                    if (error != null) {
                        String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                        Lg0 dialogType = Lg0.ALERT;
                        String confirmLabel = QP1.L(android.R.string.ok, composer);
                        String dismissLabel = QP1.L(android.R.string.ok, composer);
                        composerImpl.X(-15859259);
                        Context context = (Context) first;
                        boolean changedContext = composerImpl.h(context);
                        Object rememberedValue7 = composerImpl.N();
                        // L50(context, 0) and M50(context, 0) are each rebuilt when h(context)
                        // reports a change; both use the Context from first.
                        if (changedContext || rememberedValue7 == empty) {
                            rememberedValue7 = new L50(context, 0);
                            composerImpl.h0(rememberedValue7);
                        }
                        sB0 onConfirm = (sB0) rememberedValue7;
                        composerImpl.q(false);
                        composerImpl.X(-15851515);
                        boolean changedContext2 = composerImpl.h(context);
                        Object rememberedValue8 = composerImpl.N();
                        if (changedContext2 || rememberedValue8 == empty) {
                            rememberedValue8 = new M50(context, 0);
                            composerImpl.h0(rememberedValue8);
                        }
                        iB0 onDismiss = (iB0) rememberedValue8;
                        composerImpl.q(false);
                        cR1.c(title, error, true, dialogType, confirmLabel, null, dismissLabel, onConfirm, null, onDismiss, composer, 3456, 0, 4848);
                    }
                    composerImpl.q(false);
                    // Pairs with the outer Box's b0.
                    composerImpl.q(true);
                    return unit;
                }
            // Variant 2: a filled Box holding a Column with the title, the date, a pager row and
            // the page image, then a zoom bar, an optional error dialog and an optional loading
            // column. third is the DettaglioComunicatoState, first the Ea0 whose ra0 callbacks
            // back the four buttons, and second the Activity for the dialog.
            case 2:
                {
                    LG1 paddingValues = (LG1) obj;
                    OP composer = (OP) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipping = (VP) composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    // Here paddingValues is applied to the base modifier first, and the fill is
                    // added after the sv2.K background. In variants 0, 1 and 3 the fill comes
                    // before the padding.
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifier, paddingValues), sv2.K,
                            h63.d);
                    FillElement fillElement = androidx.compose.foundation.layout.c.c;
                    Dv1 filled = background.i(fillElement);
                    vp1 measurePolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) composer;
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composerImpl, filled);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(measurePolicy, composerImpl, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(currentCompositionLocalMap, composerImpl, setLocals);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(resolveModifier, composerImpl, setModifier);
                    androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                    Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                    composerImpl.X(-1940269449);
                    DettaglioComunicatoState state = (DettaglioComunicatoState) third;
                    boolean changedState = composerImpl.h(state);
                    Object rememberedValue = composerImpl.N();
                    if (changedState || rememberedValue == empty) {
                        // a1(6, state) is the on-positioned hook of the full-width Column. It is
                        // rebuilt when h(state) reports a change.
                        rememberedValue = new a1(6, state);
                        composerImpl.h0(rememberedValue);
                    }
                    sB0 onPositioned = (sB0) rememberedValue;
                    composerImpl.q(false);
                    Dv1 positioned = androidx.compose.ui.layout.a.d(fillWidth, onPositioned);
                    XE2 columnArrangement = kj.c;
                    Kp start = JD0.z;
                    GI columnPolicy = EI.a(columnArrangement, start, composerImpl, 0);
                    int compoundKeyHash2 = composerImpl.P;
                    dP1 currentCompositionLocalMap2 = composerImpl.m();
                    Dv1 resolveModifier2 = RV1.S(composerImpl, positioned);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap2, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                        Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
                    }
                    GQ1.C(resolveModifier2, composerImpl, setModifier);
                    OA2.a(true, FL.a, composerImpl, 54, 0);
                    float horizontalPadding = 10;
                    float spacing = 5;
                    // horizontalPadding 10 is used for the title row, the date row and the pager's
                    // sides. spacing 5 is used for those two rows, the gaps between buttons and
                    // the image padding.
                    Dv1 titlePadding = androidx.compose.foundation.layout.a.l(modifier, horizontalPadding, spacing);
                    SE2 rowArrangement = kj.a;
                    Lp rowAlignment = JD0.w;
                    R72 rowPolicy = Q72.b(rowArrangement, rowAlignment, composerImpl, 0);
                    int compoundKeyHash3 = composerImpl.P;
                    dP1 currentCompositionLocalMap3 = composerImpl.m();
                    Dv1 resolveModifier3 = RV1.S(composerImpl, titlePadding);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(rowPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap3, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash3)) {
                        Lf.v(compoundKeyHash3, composerImpl, compoundKeyHash3, setKeyHash);
                    }
                    GQ1.C(resolveModifier3, composerImpl, setModifier);
                    News news = state.getNews();
                    // sQ1.i receives null first and then the title, or null when either the news
                    // or its title is null, so a missing news object does not throw here.
                    String title = sQ1.i(null, news != null ? news.getTitolo() : null);
                    long titleColor = sv2.w;
                    Uy2 textAlign = Uy2.c;
                    composerImpl.X(-471323331);
                    xk2 typography = (xk2) composerImpl.k(yk2.b);
                    composerImpl.q(false);
                    fR1.c(title, null, titleColor, textAlign, null, 0, 2, typography.x, composerImpl, 1575936, 50);
                    composerImpl.q(true);
                    Dv1 datePadding = androidx.compose.foundation.layout.a.l(modifier, horizontalPadding, spacing);
                    R72 rowPolicy2 = Q72.b(rowArrangement, rowAlignment, composerImpl, 0);
                    int compoundKeyHash4 = composerImpl.P;
                    dP1 currentCompositionLocalMap4 = composerImpl.m();
                    Dv1 resolveModifier4 = RV1.S(composerImpl, datePadding);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(rowPolicy2, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap4, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash4)) {
                        Lf.v(compoundKeyHash4, composerImpl, compoundKeyHash4, setKeyHash);
                    }
                    GQ1.C(resolveModifier4, composerImpl, setModifier);
                    News news1 = state.getNews();
                    String data;
                    String formattedDate;
                    // sQ1.m formats the date only when the news and its data are both non-null;
                    // otherwise null reaches sQ1.i.
                    if (news1 != null && (data = news1.getData()) != null) {
                        formattedDate = sQ1.m(data);
                    } else {
                        formattedDate = null;
                    }
                    fR1.c(sQ1.i(null, formattedDate), null, sv2.M, null, null, 0, 0, pD1.b, composerImpl, 12582912, 122);
                    composerImpl.q(true);
                    Dv1 pagerPadding = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                            horizontalPadding, 0.0F, 2);
                    R72 rowPolicy3 = Q72.b(rowArrangement, rowAlignment, composerImpl, 0);
                    int compoundKeyHash5 = composerImpl.P;
                    dP1 currentCompositionLocalMap5 = composerImpl.m();
                    Dv1 resolveModifier5 = RV1.S(composerImpl, pagerPadding);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(rowPolicy3, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap5, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash5)) {
                        Lf.v(compoundKeyHash5, composerImpl, compoundKeyHash5, setKeyHash);
                    }
                    GQ1.C(resolveModifier5, composerImpl, setModifier);
                    mj2 size = mj2.Small;
                    hj2 style = hj2.Primary;
                    Ek2 previousIcon = new Ek2(pU2.h);
                    // Previous is enabled when currentPage > 0, and next when currentPage + 1 <
                    // pageCount. With pageCount 3, page 0 disables previous and page 2 disables
                    // next, since 3 < 3 is false. With pageCount 0 or 1, both are disabled on page
                    // 0.
                    boolean hasPrevious = state.getComunicato().getCurrentPage() > 0;
                    composerImpl.X(1272872948);
                    // ra0 tags 0 to 3 back the previous, next, zoom-in and zoom-out buttons. Each
                    // one is rebuilt when h(viewModel) reports a change.
                    Ea0 viewModel = (Ea0) first;
                    boolean changedViewModel = composerImpl.h(viewModel);
                    Object rememberedValue2 = composerImpl.N();
                    if (changedViewModel || rememberedValue2 == empty) {
                        rememberedValue2 = new ra0(viewModel, 0);
                        composerImpl.h0(rememberedValue2);
                    }
                    iB0 onPrevious = (iB0) rememberedValue2;
                    composerImpl.q(false);
                    kj2.d(size, style, null, null, previousIcon, hasPrevious, null, onPrevious, composerImpl, 54, 204);
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.q(modifier, spacing));
                    String pageText = sQ1.i(null, state.getComunicato().getPageText());
                    composerImpl.X(1272884968);
                    Object rememberedValue3 = composerImpl.N();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new g2(3);
                        composerImpl.h0(rememberedValue3);
                    }
                    iB0 onPageTextClick = (iB0) rememberedValue3;
                    composerImpl.q(false);
                    // The page-text button gets false where the arrow buttons get their enabled
                    // flags. It uses the cached g2(3) handler, which has no change check.
                    kj2.d(size, style, null, pageText, null, false, null, onPageTextClick, composerImpl, 100663350, 244);
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.q(modifier, spacing));
                    Ek2 nextIcon = new Ek2(pU2.i);
                    boolean hasNext = state.getComunicato().getCurrentPage() + 1 < state.getComunicato().getPageCount();
                    composerImpl.X(1272898868);
                    boolean changedViewModel2 = composerImpl.h(viewModel);
                    Object rememberedValue4 = composerImpl.N();
                    if (changedViewModel2 || rememberedValue4 == empty) {
                        rememberedValue4 = new ra0(viewModel, 1);
                        composerImpl.h0(rememberedValue4);
                    }
                    iB0 onNext = (iB0) rememberedValue4;
                    composerImpl.q(false);
                    kj2.d(size, style, null, null, nextIcon, hasNext, null, onNext, composerImpl, 54, 204);
                    composerImpl.q(true);
                    // The page Column uses padding 16 and spacing kj.h(12) and passes a ZQ1.B
                    // state to ZQ1.H. The bitmap row inside it takes another ZQ1.B state through
                    // ZQ1.w.
                    Dv1 scrollable = ZQ1.H(androidx.compose.foundation.layout.a.k(modifier, 16), ZQ1.B(composerImpl));
                    GI pageColumnPolicy = EI.a(kj.h(12), start, composerImpl, 6);
                    int compoundKeyHash6 = composerImpl.P;
                    dP1 currentCompositionLocalMap6 = composerImpl.m();
                    Dv1 resolveModifier6 = RV1.S(composerImpl, scrollable);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(pageColumnPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap6, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash6)) {
                        Lf.v(compoundKeyHash6, composerImpl, compoundKeyHash6, setKeyHash);
                    }
                    GQ1.C(resolveModifier6, composerImpl, setModifier);
                    composerImpl.X(1272911202);
                    // The bitmap is read again below and handed to Intrinsics.t. getPageBitmap() must
                    // therefore return the same non-null value on both calls within one pass.
                    if (state.getComunicato().getPageBitmap() != null) {
                        Dv1 horizontalScroll = ZQ1.w(fillElement, ZQ1.B(composerImpl));
                        R72 imageRowPolicy = Q72.b(rowArrangement, rowAlignment, composerImpl, 0);
                        int compoundKeyHash7 = composerImpl.P;
                        dP1 currentCompositionLocalMap7 = composerImpl.m();
                        Dv1 resolveModifier7 = RV1.S(composerImpl, horizontalScroll);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(imageRowPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(currentCompositionLocalMap7, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash7)) {
                            Lf.v(compoundKeyHash7, composerImpl, compoundKeyHash7, setKeyHash);
                        }
                        GQ1.C(resolveModifier7, composerImpl, setModifier);
                        Bitmap pageBitmap = state.getComunicato().getPageBitmap();
                        Intrinsics.checkNotNull(pageBitmap);
                        TW2.k(new wd(pageBitmap), androidx.compose.foundation.layout.a.k(modifier, spacing), composerImpl, 432);
                        composerImpl.q(true);
                    }
                    // The flags false, true, true passed to Lf.x line up with X(1272911202), the
                    // page Column's b0 and the outer Column's b0. The zoom bar that follows is
                    // therefore a direct child of the Box.
                    Lf.x(composerImpl, false, true, true);
                    // boxScope.a places the full-width zoom bar, padded 20, with JD0.v inside the
                    // Box.
                    Dv1 zoomBar = boxScope.a(androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifier,
                            1.0F), 20), JD0.v);
                    R72 zoomRowPolicy = Q72.b(rowArrangement, rowAlignment, composerImpl, 0);
                    int compoundKeyHash8 = composerImpl.P;
                    dP1 currentCompositionLocalMap8 = composerImpl.m();
                    Dv1 resolveModifier8 = RV1.S(composerImpl, zoomBar);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(zoomRowPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(currentCompositionLocalMap8, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash8)) {
                        Lf.v(compoundKeyHash8, composerImpl, compoundKeyHash8, setKeyHash);
                    }
                    GQ1.C(resolveModifier8, composerImpl, setModifier);
                    OQ1.e(composerImpl, T72.a.a(modifier, 1.0F));
                    Ek2 zoomInIcon = new Ek2(pU2.m0);
                    // The zoom limits are strict: zoom-in is enabled below 2.0 and zoom-out above
                    // 0.8. At 1.0 both are enabled, at exactly 2.0 only zoom-out is, and at
                    // exactly 0.8 only zoom-in is.
                    boolean canZoomIn = state.getComunicato().getZoomLevel() < 2.0F;
                    composerImpl.X(1921807531);
                    boolean changedViewModel3 = composerImpl.h(viewModel);
                    Object rememberedValue5 = composerImpl.N();
                    if (changedViewModel3 || rememberedValue5 == empty) {
                        rememberedValue5 = new ra0(viewModel, 2);
                        composerImpl.h0(rememberedValue5);
                    }
                    iB0 onZoomIn = (iB0) rememberedValue5;
                    composerImpl.q(false);
                    kj2.d(size, style, null, null, zoomInIcon, canZoomIn, null, onZoomIn, composerImpl, 54, 204);
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.q(modifier, spacing));
                    Ek2 zoomOutIcon = new Ek2(pU2.l0);
                    boolean canZoomOut = state.getComunicato().getZoomLevel() > 0.8F;
                    composerImpl.X(1921820716);
                    boolean changedViewModel4 = composerImpl.h(viewModel);
                    Object rememberedValue6 = composerImpl.N();
                    if (changedViewModel4 || rememberedValue6 == empty) {
                        rememberedValue6 = new ra0(viewModel, 3);
                        composerImpl.h0(rememberedValue6);
                    }
                    iB0 onZoomOut = (iB0) rememberedValue6;
                    composerImpl.q(false);
                    kj2.d(size, style, null, null, zoomOutIcon, canZoomOut, null, onZoomOut, composerImpl, 54, 204);
                    // Pairs with the zoom bar's b0.
                    composerImpl.q(true);
                    String error = state.getError();
                    composerImpl.X(-1940128086);
                    // This dialog has only a dismiss handler, Ri(activity, 2), which is rebuilt
                    // when h(activity) reports a change. Its title is R.string.attenzione.
                    if (error != null) {
                        String errorTitle = QP1.L(R.string.attenzione, composerImpl);
                        Lg0 dialogType = Lg0.ALERT;
                        composerImpl.X(1921831794);
                        Activity activity = (Activity) second;
                        boolean changedActivity = composerImpl.h(activity);
                        Object rememberedValue7 = composerImpl.N();
                        if (changedActivity || rememberedValue7 == empty) {
                            rememberedValue7 = new Ri(activity, 2);
                            composerImpl.h0(rememberedValue7);
                        }
                        iB0 onDismiss = (iB0) rememberedValue7;
                        composerImpl.q(false);
                        cR1.c(errorTitle, error, false, dialogType, null, null, null, null, null, onDismiss, composerImpl, 3072, 0, 8180);
                    }
                    composerImpl.q(false);
                    composerImpl.X(-1940116626);
                    // While loading, a Column over fillElement with kj.e and JD0.A shows pU1.a in
                    // colorPrimary. It is emitted after the zoom bar and the dialog check.
                    if (state.getLoading()) {
                        GI loadingPolicy = EI.a(kj.e, JD0.A, composerImpl, 54);
                        int compoundKeyHash9 = composerImpl.P;
                        dP1 currentCompositionLocalMap9 = composerImpl.m();
                        Dv1 resolveModifier9 = RV1.S(composerImpl, fillElement);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(loadingPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(currentCompositionLocalMap9, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash9)) {
                            Lf.v(compoundKeyHash9, composerImpl, compoundKeyHash9, setKeyHash);
                        }
                        GQ1.C(resolveModifier9, composerImpl, setModifier);
                        pU1.a(null, TX.p(R.color.colorPrimary, composerImpl), 0.0F, 0L, 0, composerImpl, 0, 29);
                        composerImpl.q(true);
                    }
                    composerImpl.q(false);
                    // Pairs with the Box's b0.
                    composerImpl.q(true);
                    return unit;
                }
            // Variant 3 lives in renderSedeNonAttiva, which shares the layoutSpec split with
            // variant 1.
            case 3:
                return renderSedeNonAttiva(obj, obj2, obj3);
            // Variant 4: a white Box over paddingValues that shows either the loading text or a
            // list built from the ListaIndirizziState in third and the wB0 renderer in first. An
            // alert dialog that calls the iB0 in second follows when there is an error.
            case 4:
                {
                    LG1 paddingValues = (LG1) obj;
                    OP composer = (OP) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    if ((((6 & intValue) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipping = (VP) composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                            paddingValues), TX.p(R.color.white, composer), h63.d);
                    vp1 measurePolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) composer;
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(measurePolicy, composer, KP.g);
                    GQ1.C(currentCompositionLocalMap, composer, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    GQ1.C(resolveModifier, composer, KP.d);
                    ListaIndirizziState state = (ListaIndirizziState) third;
                    if (state.getLoading()) {
                        composerImpl.X(-1512198280);
                        JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X(-1512028586);
                        // The list modifier passes the string "content" to ui.layout.a.c before
                        // a.k with 16, and the list aligns its items with JD0.z.
                        Dv1 listModifier = androidx.compose.foundation.layout.a.k(androidx.compose.ui.layout.a.c(modifier, "content"),
                                16);
                        Kp start = JD0.z;
                        composerImpl.X(-325861862);
                        boolean changedState = composerImpl.h(state);
                        wB0 itemContent = (wB0) first;
                        // The bitwise | runs both checks. Tj(19, state, itemContent) is rebuilt
                        // when the state or the item renderer differs.
                        boolean changed = changedState | composerImpl.f(itemContent);
                        Object rememberedValue = composerImpl.N();
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new Tj(19, state, itemContent);
                            composerImpl.h0(rememberedValue);
                        }
                        sB0 content = (sB0) rememberedValue;
                        composerImpl.q(false);
                        TW2.l(listModifier, null, null, null, start, null, false, content, composer, 196608, 222);
                        composerImpl.q(false);
                    }
                    // The error check comes after both branches, so the dialog can be emitted
                    // alongside either the loading text or the list.
                    String error = state.getError();
                    composerImpl.X(-325798502);
                    if (error != null) {
                        String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                        Lg0 dialogType = Lg0.ALERT;
                        String confirmLabel = QP1.L(android.R.string.ok, composer);
                        String dismissLabel = QP1.L(android.R.string.ok, composer);
                        composerImpl.X(758140013);
                        iB0 onClose = (iB0) second;
                        boolean changed = composerImpl.f(onClose);
                        Object rememberedValue = composerImpl.N();
                        // Ti(onClose, 8) is the confirm handler and ZI0(onClose, 8) the dismiss
                        // handler; both wrap the same iB0. changed2 comes from Lf.z with the next
                        // key 758146413 and onClose.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new Ti(onClose, 8);
                            composerImpl.h0(rememberedValue);
                        }
                        sB0 onConfirm = (sB0) rememberedValue;
                        boolean changed2 = Lf.z(composerImpl, false, 758146413, onClose);
                        Object rememberedValue2 = composerImpl.N();
                        if (changed2 || rememberedValue2 == empty) {
                            rememberedValue2 = new ZI0(onClose, 8);
                            composerImpl.h0(rememberedValue2);
                        }
                        iB0 onDismiss = (iB0) rememberedValue2;
                        composerImpl.q(false);
                        cR1.c(title, error, true, dialogType, confirmLabel, null, dismissLabel, onConfirm, null, onDismiss, composer, 3456, 0, 4848);
                    }
                    composerImpl.q(false);
                    // Pairs with the Box's b0.
                    composerImpl.q(true);
                    return unit;
                }
            // Cases 5 to 9 delegate, and their receivers differ: 5 takes an Ob1 item scope, 9 a
            // Dv1 modifier, and 6 to 8 an LG1.
            case 5:
                return renderEmptyNotifiche(obj, obj2, obj3);
            case 6:
                return renderBuildInfo(obj, obj2, obj3);
            case 7:
                return renderNews(obj, obj2, obj3);
            case 8:
                return renderNotificheSettings(obj, obj2, obj3);
            case 9:
                return dragModifier(obj, obj2, obj3);
            // Any variant outside 0 to 9 lands here: a white, padded Column. With the cast-list
            // flag set it shows a header plus either a disconnect button or a device list; with
            // the flag unset it hands state and onEvent to the activity's LoginContent.
            default:
                {
                    LG1 paddingValues = (LG1) obj;
                    OP composer = (OP) obj2;
                    int intValue = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "it");
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(paddingValues) ? 4 : 2) : intValue) & 0x13) == 18) {
                        VP skipping = (VP) composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    // cQ1.u is applied to the fill first, then paddingValues, then the white
                    // background with shape h63.d.
                    Dv1 padded = androidx.compose.foundation.layout.a.j(cQ1.u(androidx.compose.foundation.layout.c.c), paddingValues);
                    long white = TX.p(R.color.white, composer);
                    QX shape = h63.d;
                    Dv1 background = androidx.compose.foundation.a.b(padded, white, shape);
                    GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
                    VP composerImpl = (VP) composer;
                    int compoundKeyHash = composerImpl.P;
                    dP1 currentCompositionLocalMap = composerImpl.m();
                    Dv1 resolveModifier = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(columnPolicy, composer, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(currentCompositionLocalMap, composer, setLocals);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash)) {
                        Lf.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(resolveModifier, composer, setModifier);
                    SmartTvLoginScreenUiState state = (SmartTvLoginScreenUiState) first;
                    boolean samsungCastListIsOpen = state.getSamsungCastListIsOpen();
                    SmartTvActivity activity = (SmartTvActivity) second;
                    sB0 onEvent = (sB0) third;
                    // With the cast-list flag set, a full-width header Box on background sv2.T
                    // shows R.string.smarttv_servizio_title in style typography.E and color
                    // sv2.f0. A 20-unit spacer follows it.
                    if (samsungCastListIsOpen) {
                        composerImpl.X(-1175083439);
                        Dv1 header = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifier, 1.0F),
                                sv2.T, shape);
                        Mp topCenter = JD0.r;
                        vp1 headerPolicy = Gr.e(topCenter, false);
                        int compoundKeyHash2 = composerImpl.P;
                        dP1 currentCompositionLocalMap2 = composerImpl.m();
                        Dv1 resolveModifier2 = RV1.S(composer, header);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(headerPolicy, composer, setMeasurePolicy);
                        GQ1.C(currentCompositionLocalMap2, composer, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash2)) {
                            Lf.v(compoundKeyHash2, composerImpl, compoundKeyHash2, setKeyHash);
                        }
                        GQ1.C(resolveModifier2, composer, setModifier);
                        Dv1 titlePadding = androidx.compose.foundation.layout.a.k(modifier, 16);
                        String title = QP1.L(R.string.smarttv_servizio_title, composer);
                        VP typographyComposer = (VP) composer;
                        typographyComposer.X(-471323331);
                        xk2 typography = (xk2) typographyComposer.k(yk2.b);
                        typographyComposer.q(false);
                        EA2 titleStyle = typography.E;
                        fR1.c(title, titlePadding, sv2.f0, null, null, 0, 0, titleStyle, composer, 48, 120);
                        composerImpl.q(true);
                        OQ1.e(composer, androidx.compose.foundation.layout.c.g(modifier, 20));
                        // A connected device shows only the Danger button labeled "disconnetti il
                        // device associato". Its KC1(5, onEvent) is rebuilt when f(onEvent)
                        // reports a change.
                        if (state.getSamsungDeviceConnected()) {
                            composerImpl.X(-1174233822);
                            Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                            vp1 buttonBoxPolicy = Gr.e(topCenter, false);
                            int compoundKeyHash3 = composerImpl.P;
                            dP1 currentCompositionLocalMap3 = composerImpl.m();
                            Dv1 resolveModifier3 = RV1.S(composer, fillWidth);
                            composerImpl.b0();
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory);
                            } else {
                                composerImpl.k0();
                            }
                            GQ1.C(buttonBoxPolicy, composer, setMeasurePolicy);
                            GQ1.C(currentCompositionLocalMap3, composer, setLocals);
                            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), compoundKeyHash3)) {
                                Lf.v(compoundKeyHash3, composerImpl, compoundKeyHash3, setKeyHash);
                            }
                            GQ1.C(resolveModifier3, composer, setModifier);
                            mj2 size = mj2.Medium;
                            hj2 style = hj2.Danger;
                            composerImpl.X(-1074632604);
                            boolean changed = composerImpl.f(onEvent);
                            Object rememberedValue = composerImpl.N();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new KC1(5, onEvent);
                                composerImpl.h0(rememberedValue);
                            }
                            iB0 onDisconnect = (iB0) rememberedValue;
                            composerImpl.q(false);
                            kj2.d(size, style, null, "disconnetti il device associato", null, false, null, onDisconnect, composer, 3126, 244);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.X(-1173484180);
                            Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                            composerImpl.X(-1700420174);
                            // The bitwise | runs all three checks. Rb(state, activity, onEvent,
                            // 21) becomes the list content and is rebuilt when the state, the
                            // activity or onEvent differs.
                            boolean changed = composerImpl.f(state) | composerImpl.h(activity) | composerImpl.f(onEvent);
                            Object rememberedValue = composerImpl.N();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new Rb(state, activity, onEvent, 21);
                                composerImpl.h0(rememberedValue);
                            }
                            sB0 content = (sB0) rememberedValue;
                            composerImpl.q(false);
                            TW2.l(fillWidth, null, null, null, null, null, false, content, composer, 6, 254);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else {
                        // Without the flag, all content comes from the activity's LoginContent,
                        // called with the state, onEvent, the composer and 0.
                        composerImpl.X(-1172288293);
                        int stable = SmartTvActivity.W;
                        activity.LoginContent(state, onEvent, composer, 0);
                        composerImpl.q(false);
                    }
                    // Pairs with the Column's b0, which both branches share.
                    composerImpl.q(true);
                    return unit;
                }
        }
    }

    /**
     * Fixed to variant 1. The parameters arrive in third, second, first order and are stored to
     * match case 1's casts: the state in third, the iB0 in second and the Context in first.
     */
    public ScreenComposable(DescrizionePrenotazioneState third, iB0 second, Context first) {
        variant = 1;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixed to variant 3. It stores the state in first, the sB0 in third and the Context in
     * second, matching the casts in renderSedeNonAttiva.
     */
    public ScreenComposable(DettaglioSedeNonAttivaState first, sB0 third, Context second) {
        variant = 3;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Takes third first and variant last, unlike the other four-argument constructor, whose order
     * is variant, first, second, third. Mixing up the two orders puts values in the wrong fields,
     * which shows only when f casts them.
     */
    public ScreenComposable(Object third, Object first, Object second, int variant) {
        this.variant = variant;
        this.third = third;
        this.first = first;
        this.second = second;
    }
}

/*
 * Picks one of eighteen screen bodies in f(arg1, arg2, arg3) by the final variant field: cases 0
 * to 16, plus a default for every other value. The five Object fields carry a body's inputs, and
 * each body casts them to its own types. The constructor used must therefore store exactly those
 * types for its variant, or f throws ClassCastException at the first cast. Most bodies follow one
 * path: an early exit through C() and R() when the masked flags hit the target, nested layout
 * nodes built in a fixed order of calls, callbacks kept through N(), NP.a and h0(), and last any
 * loading or error content the state asks for. Values that change during use live in the Dx1
 * holders and state objects passed in, since every field here is final. Variant 5 builds a fresh
 * variant-4 instance for its reply form on every pass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.home.activity.login.fragment.ChoosePinFragment;
import it.inps.mobile.app.home.presentation.pintelefonico.viewmodel.GenerazionePinState;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DescrizioneServizioInfoState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.LeMiePrenotazioniState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensSimulNonLavState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.WebMeetingState;
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente;
import it.inps.mobile.app.servizi.webcrm.model.DettaglioRicerca;
import it.inps.mobile.app.servizi.webcrm.model.InfoPrivacy;
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DatiUtenteState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DescrizioneServizioState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.NuovaRichiestaDatiAnagraficiState;
import it.inps.sirio.ui.stepprogressbar.SirioStepControlData;
import it.inps.sirio.utils.SirioIconData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ScreenContent7 implements wB0 {
    /**
     * Read only by the switch in f. The typed constructors fix it at 1, 4, 6 or 9; the others take
     * it as a parameter, and any value outside 0 to 16 runs the default body. Worked: 17 and -1
     * both reach the default, which casts viewState to the infosportellisede WebMeetingState, not
     * the one variant 16 uses.
     */
    public final int variant;
    /**
     * Its type depends on variant. It is a Context for 0, 1, 2, 4, 5, 7, 10, 12, 15, 16 and the
     * default; GenerazionePinState for 6; DescrizioneServizioState for 3;
     * NuovaRichiestaDatiAnagraficiState for 8; SimulazioneDisoccupatoState for 13; a Dx1 whose
     * value is read as a Boolean for 9; and a String for 11 and 14, which must be non-null in 11.
     */
    public final Object stateOrContext;
    /**
     * Its type depends on variant. It is the screen state for 1, 2, 4, 5, 7, 10, 12, 15, 16 and
     * the default; ChoosePinFragment for 0; an sB0 for 3 and 13; an iB0 for 6 and 8; a Dx1 read as
     * a Boolean for 9; a String label for 11; and a Zw1 for 14. Variant 16 and the default cast it
     * to two WebMeetingState classes from different packages.
     */
    public final Object viewState;
    /**
     * Its type depends on variant. It is a List indexed once per PIN digit in 0; an iB0 in 1; a
     * vB0 in 2, 10, 12 and 15; T80 in 3; Fm1 in 4; eg0 in 5; eg in 6; wB0 in 7; an sB0 in 8, 13,
     * 16 and the default; the expanded Dx1 in 9; a List of entries in 11; and the label String in
     * 14.
     */
    public final Object callbacks;
    /**
     * Its type depends on variant. It is SP1 in 0; Fu in 1; an iB0 in 2, 3, 5, 7, 10, 12, 15, 16
     * and the default; eg0 in 4; the PIN String in 6; an sB0 in 8, 11 and 14; an ArrayList in 9;
     * and a Dx1 in 13. In 7, 10, 12, 15, 16 and the default this single iB0 backs both callbacks
     * of the error alert.
     */
    public final Object pending;
    /**
     * Its type depends on variant. It is a Dx1 in 0, 2, 3, 4, 6, 9, 10, 11, 13 and 15; a20 in 1;
     * Fm1 in 5 and 7; vB0 in 8; SportelloSedeVO in 12; cz2 in 14; an sB0 in 16; and an iB0 in the
     * default. In 0 the Dx1 must hold an RP1 whose a field is an Iterable of Integer, one element
     * per digit field.
     */
    public final Object stateHolder;

    /**
     * Variant 6. The state goes to stateOrContext and the PIN to pending, which are the slots
     * renderPinGeneration casts back to GenerazionePinState and String. viewState holds the
     * alert's dismiss action, callbacks the eg text, and stateHolder the Dx1 whose Boolean gates
     * the alert.
     */
    public ScreenContent7(GenerazionePinState state, iB0 onClose, eg annotatedText, String pin, Dx1 errorVisible) {
        variant = 6;
        this.stateOrContext = state;
        this.viewState = onClose;
        this.callbacks = annotatedText;
        this.pending = pin;
        this.stateHolder = errorVisible;
    }

    /**
     * Variant 2. Draws a white full-size box inside the given padding with an inner box, sets up a
     * constraint-based measure policy there, and hands the content to ServiceScreenLambda or
     * ServiceScreenLambda2. It then adds an alert whenever getError() returns a value. The state,
     * holder, content block, Context and pending action are only forwarded to the content lambda.
     * The alert's two callbacks are the only ones built here, and both come from the Context.
     */
    private final Object renderInfoServiceDescription(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        // checkNotNullParameter throws when padding is null, reporting the parameter as it, before
        // anything is asked of the composer.
        Intrinsics.checkNotNullParameter(padding, "it");
        // Only the bits worth 1, 2 and 16 survive the mask 0x13 = 19, and f(padding) adds 4 or 2
        // only when the bits worth 2 and 4 are both clear. Worked: intValue 16 with f(padding)
        // false gives 16 | 2 = 18, and 18 & 19 = 18, so the skip test applies. intValue 6 is kept
        // as is, and 6 & 19 = 2, so the body runs.
        int dirty = ((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13;
        Unit unit = Unit.INSTANCE;
        // Even at 18, the body is skipped only when impl.C() also holds. In that case R() runs and
        // Unit.INSTANCE is returned, with nothing else done on that pass.
        if (dirty == 18) {
            VP impl = (VP) composer;
            if (impl.C()) {
                impl.R();
                return unit;
            }
        }
        // base is the plain Av1.k modifier that inner nodes start from. fillMax is reused by the
        // root and by both layout branches below.
        Av1 base = Av1.k;
        FillElement fillMax = androidx.compose.foundation.layout.c.c;
        Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMax, padding),
                TX.p(R.color.white, composer), h63.d);
        Mp topStart = JD0.n;
        vp1 rootPolicy = Gr.e(topStart, false);
        VP composerImpl = (VP) composer;
        // Every node in this file is built in one order: read the key from P, the locals from m()
        // and the materialized modifier from RV1.S; call b0(); create the node through l or k0();
        // then apply policy, locals, key and modifier with the KP.g, KP.f, KP.j and KP.d values.
        // New nodes added here should keep this sequence.
        int rootKey = composerImpl.P;
        dP1 rootLocals = composerImpl.m();
        Dv1 rootMaterialized = RV1.S(composer, rootModifier);
        // getClass() is called only for its side effect. It throws NullPointerException if LP.b is
        // null, before the first node of the method starts, and its result is discarded.
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        // Exactly one of the two calls runs for each node: l gets the KP.b factory while O is
        // true, and k0() runs when O is false.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        xO setMeasurePolicy = KP.g;
        GQ1.C(rootPolicy, composer, setMeasurePolicy);
        xO setLocals = KP.f;
        GQ1.C(rootLocals, composer, setLocals);
        xO setKey = KP.j;
        // The key is written only when O is true or N() returns something other than the boxed
        // key. Worked: with rootKey 42 and N() returning Integer 42, Intrinsics.areEqual is true
        // and O is false, so Lf.v is skipped. If N() returns 41, it runs.
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
            Lf.v(rootKey, composerImpl, rootKey, setKey);
        }
        xO setModifier = KP.d;
        GQ1.C(rootMaterialized, composer, setModifier);
        vp1 innerPolicy = Gr.e(topStart, false);
        int innerKey = composerImpl.P;
        dP1 innerLocals = composerImpl.m();
        // The inner box materializes only base, so the padding, fill and white background stay on
        // the outer box.
        Dv1 innerMaterialized = RV1.S(composer, base);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(innerPolicy, composer, setMeasurePolicy);
        GQ1.C(innerLocals, composer, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), innerKey)) {
            Lf.v(innerKey, composerImpl, innerKey, setKey);
        }
        // Kp0.g receives the inner box's modifier with KP.d and a group key, and its result is
        // compared with the NP.a sentinel. On a match a MultiFunction(29) is built and passed to
        // h0; otherwise the returned object is used as the description. No field takes part in
        // this test, so changes to the fields never cause a new description here.
        Object rememberedDescription = Kp0.g(composer, innerMaterialized, setModifier, composerImpl, -2142840831);
        bD2 empty = NP.a;
        if (rememberedDescription == empty) {
            rememberedDescription = new MultiFunction(29);
            composerImpl.h0(rememberedDescription);
        }
        sB0 constraintsDescription = (sB0) rememberedDescription;
        composerImpl.q(false);
        // constraintSet is a new Jl0 on each pass, wrapping the same description. It is one of the
        // three inputs whose check can rebuild the measure policy.
        Jl0 constraintSet = new Jl0(constraintsDescription);
        composerImpl.X(-1998673515);
        Object rememberedSize = composerImpl.N();
        if (rememberedSize == empty) {
            rememberedSize = oQ1.p(0L);
            composerImpl.h0(rememberedSize);
        }
        SJ1 size = (SJ1) rememberedSize;
        Object rememberedTrigger = composerImpl.N();
        // The trigger starts as Unit.INSTANCE under Js.A and is created only when N() returns
        // NP.a. It goes into the measure policy on both paths, but into the content lambda only in
        // the NaN branch.
        if (rememberedTrigger == empty) {
            rememberedTrigger = sQ1.s(unit, Js.A);
            composerImpl.h0(rememberedTrigger);
        }
        Dx1 remeasureTrigger = (Dx1) rememberedTrigger;
        a50 density = (a50) composerImpl.k(mQ.f);
        Object rememberedMeasurer = composerImpl.N();
        // When N() returns NP.a, the measurer comes from Kp0.r with the density read through
        // k(mQ.f); otherwise the stored object is cast and used. No h0 call follows in this
        // method.
        zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
        // The non-short-circuit | runs all three checks on every pass, even when the first reports
        // a change. Any true result, or NP.a from N(), builds a new VariantMeasurePolicy with tag
        // 3 from the trigger, measurer and constraint set.
        boolean policyChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
        Object rememberedPolicy = composerImpl.N();
        if (policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = new VariantMeasurePolicy(remeasureTrigger, measurer, constraintSet, 3);
            composerImpl.h0(rememberedPolicy);
        }
        vp1 measurePolicy = (vp1) rememberedPolicy;
        // getClass() throws NullPointerException here if the measurer is null, before its h field
        // is read.
        measurer.getClass();
        // measurer.h picks the branch. A number makes oQ1.t wrap fillMax with it and adds one more
        // box, while NaN uses fillMax as is. Worked: h = 1.5F takes the first branch; Float.NaN
        // takes the else branch.
        boolean naN = Float.isNaN(measurer.h);
        // These values are only forwarded. Both branches pass state, holder, content, context and
        // pendingAction to their content lambda in that order, and the NaN branch puts
        // remeasureTrigger in front.
        DescrizioneServizioInfoState state = (DescrizioneServizioInfoState) this.viewState;
        Dx1 holder = (Dx1) this.stateHolder;
        vB0 content = (vB0) this.callbacks;
        Context context = (Context) this.stateOrContext;
        iB0 pendingAction = (iB0) this.pending;
        // This branch builds one more box than the else branch, and accordingly ends with q(true)
        // before q(false), where the else branch has q(false) alone.
        if (!naN) {
            composerImpl.X(-1997256040);
            // The scaled modifier reaches the layout call through se2.a, while the extra box
            // itself materializes only base.
            Dv1 scaledModifier = oQ1.t(fillMax, measurer.h);
            vp1 scaledPolicy = Gr.e(topStart, false);
            int scaledKey = composerImpl.P;
            dP1 scaledLocals = composerImpl.m();
            Dv1 scaledMaterialized = RV1.S(composer, base);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scaledPolicy, composer, setMeasurePolicy);
            GQ1.C(scaledLocals, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scaledKey)) {
                Lf.v(scaledKey, composerImpl, scaledKey, setKey);
            }
            GQ1.C(scaledMaterialized, composer, setModifier);
            // The positions callback is rebuilt only when h(measurer) reports a change or N()
            // returns NP.a. The two branches use LayoutSpecAction tags 6 and 7.
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecAction(measurer, 6);
                composerImpl.h0(rememberedPositions);
            }
            // se2.a gets the modifier, false and the positions callback. RX2.N wraps the content
            // under key 1131308473, and HF2.q receives both with the measure policy and flag 48.
            // The other branch wraps its content under -207512644.
            HF2.q(se2.a(scaledModifier, false, (sB0) rememberedPositions),
                    RX2.N(1131308473, new ServiceScreenLambda(state, holder, content, context, pendingAction, 3), composer),
                    measurePolicy, composer, 48);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.X(-1996827620);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecAction(measurer, 7);
                composerImpl.h0(rememberedPositions);
            }
            // Here se2.a gets fillMax itself, and ServiceScreenLambda2 tag 1 also gets
            // remeasureTrigger, which the scaled branch does not pass.
            HF2.q(se2.a(fillMax, false, (sB0) rememberedPositions),
                    RX2.N(-207512644, new ServiceScreenLambda2(remeasureTrigger, state, holder, content, context,
                            pendingAction, 1), composer), measurePolicy, composer, 48);
            composerImpl.q(false);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        // The alert depends only on getError(). Any non-null String reaches cR1.c with the
        // InfoSportelliSede_attenzione_sportelli_sede title, Lg0.ALERT, and android.R.string.ok
        // for both button texts. A null value skips the whole block.
        String error = state.getError();
        // X(-1573341343) runs before the null test and q(false) runs after the block, so both
        // calls happen whether or not the alert is built.
        composerImpl.X(-1573341343);
        if (error != null) {
            String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
            Lg0 semantic = Lg0.ALERT;
            String positiveText = QP1.L(android.R.string.ok, composer);
            String dismissText = QP1.L(android.R.string.ok, composer);
            composerImpl.X(-2142621294);
            // Each callback has its own group and its own h(context) check, so both are rebuilt
            // when that check reports a change: PermissionInterceptor tag 1 for the positive
            // action and NavigationAction tag 2 for dismissal. Neither receives the state or the
            // pending action.
            boolean contextChanged = composerImpl.h(context);
            Object rememberedPositive = composerImpl.N();
            if (contextChanged || rememberedPositive == empty) {
                rememberedPositive = new PermissionInterceptor(context, 1);
                composerImpl.h0(rememberedPositive);
            }
            sB0 onPositive = (sB0) rememberedPositive;
            composerImpl.q(false);
            composerImpl.X(-2142613806);
            boolean contextChangedAgain = composerImpl.h(context);
            Object rememberedDismiss = composerImpl.N();
            if (contextChangedAgain || rememberedDismiss == empty) {
                rememberedDismiss = new NavigationAction(context, 2);
                composerImpl.h0(rememberedDismiss);
            }
            iB0 onDismiss = (iB0) rememberedDismiss;
            composerImpl.q(false);
            cR1.c(title, error, true, semantic, positiveText, null, dismissText, onPositive, null, onDismiss, composer,
                    3456, 0, 4848);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        return unit;
    }

    /**
     * Variant 3. Shows a loading overlay while isLoading(), a dialog while the stateHolder Dx1
     * holds true, and a full-size box with a header, a scrolling column of the service texts, a
     * privacy checkbox and two buttons. The checkbox holder is created here. Both buttons stay
     * disabled until it is true and both service texts are non-empty.
     */
    private final Object renderServiceDescription(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP impl;
        // This is the skip test of variant 2 folded into one condition with an assignment inside
        // it. impl is set only when the masked value is 18, and then R() runs only if C() is true;
        // any other case takes the else branch.
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            VP composerImpl = (VP) composer;
            composerImpl.X(1222785493);
            DescrizioneServizioState state = (DescrizioneServizioState) this.stateOrContext;
            boolean loading = state.isLoading();
            bD2 empty = NP.a;
            // The overlay and its NoOpAction(3) dismiss exist only while isLoading() is true. The
            // dismiss takes nothing from the fields, so it is built only on an NP.a result, with
            // no change check.
            if (loading) {
                composerImpl.X(1222786584);
                Object rememberedDismiss = composerImpl.N();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new NoOpAction(3);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                q33.d(onDismiss, new Kg0(4, false), AnimationKeys.b, composerImpl, 438, 0);
            }
            composerImpl.q(false);
            System.out.println(state);
            composerImpl.X(1222831043);
            Dx1 dialogVisible = (Dx1) this.stateHolder;
            // The dialog appears only while the stateHolder Dx1 holds true; a null value throws
            // NullPointerException on unboxing. ScreenContentLambda2 tag 0 is the only object
            // built here that receives that holder.
            if ((Boolean) dialogVisible.getValue()) {
                Kg0 properties = new Kg0(4, false);
                composerImpl.X(1222832600);
                Object rememberedDismiss = composerImpl.N();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new NoOpAction(3);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                OW2.a(onDismiss, RX2.N(-1164946918, new ScreenContentLambda2(dialogVisible, 0), composerImpl), null,
                        AnimationKeys.d, RX2.N(-67866474, new ScreenContent(2, state), composerImpl), null, 0L, 0L,
                        properties, composerImpl, 805527606);
            }
            composerImpl.q(false);
            Av1 base = Av1.k;
            long background = sv2.K;
            QX shape = h63.d;
            // Here a.b with sv2.K and the fill are applied before a.j adds the padding, which is
            // the reverse of the order variant 2 uses for its root.
            Dv1 rootModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(base, background, shape)
                    .i(androidx.compose.foundation.layout.c.c), padding);
            Mp topStart = JD0.n;
            vp1 rootPolicy = Gr.e(topStart, false);
            int rootKey = composerImpl.P;
            dP1 rootLocals = composerImpl.m();
            Dv1 rootMaterialized = RV1.S(composerImpl, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xO setMeasurePolicy = KP.g;
            GQ1.C(rootPolicy, composerImpl, setMeasurePolicy);
            xO setLocals = KP.f;
            GQ1.C(rootLocals, composerImpl, setLocals);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
                Lf.v(rootKey, composerImpl, rootKey, setKey);
            }
            xO setModifier = KP.d;
            GQ1.C(rootMaterialized, composerImpl, setModifier);
            // The outer column spans the full width through c.e(base, 1.0F) wrapped by c.s, with
            // the kj.c arrangement, JD0.z alignment and flag 48. The header row, the scrolling
            // column and the footer column are built after it in that order.
            Dv1 columnModifier = androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(base, 1.0F));
            Kp start = JD0.z;
            XE2 top = kj.c;
            GI columnPolicy = EI.a(top, start, composerImpl, 48);
            int columnKey = composerImpl.P;
            dP1 columnLocals = composerImpl.m();
            Dv1 columnMaterialized = RV1.S(composerImpl, columnModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(columnLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
                Lf.v(columnKey, composerImpl, columnKey, setKey);
            }
            GQ1.C(columnMaterialized, composerImpl, setModifier);
            // The header row has an sv2.T background over the full width. It holds only the title,
            // drawn with typography E and color sv2.f0 under padding 16.
            Dv1 headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(base, 1.0F), sv2.T, shape);
            R72 headerPolicy = Q72.b(kj.e, JD0.w, composerImpl, 6);
            int headerKey = composerImpl.P;
            dP1 headerLocals = composerImpl.m();
            Dv1 headerMaterialized = RV1.S(composerImpl, headerModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(headerPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(headerLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), headerKey)) {
                Lf.v(headerKey, composerImpl, headerKey, setKey);
            }
            GQ1.C(headerMaterialized, composerImpl, setModifier);
            // spacing 16 is shared by the title padding and the text box around the service texts.
            // The footer also uses it, as the second padding value after 12.
            float spacing = 16;
            Dv1 titleModifier = androidx.compose.foundation.layout.a.k(base, spacing);
            String title = QP1.L(R.string.descrizione_del_servizio, composerImpl);
            composerImpl.X(-471323331);
            Qr2 typographyLocal = yk2.b;
            xk2 typography = (xk2) composerImpl.k(typographyLocal);
            composerImpl.q(false);
            EA2 titleStyle = typography.E;
            fR1.c(title, titleModifier, sv2.f0, null, null, 0, 0, titleStyle, composerImpl, 48, 120);
            composerImpl.q(true);
            // ZQ1.H combines the full-width modifier, first passed through Jw.H, with the value
            // from ZQ1.B. The text box holding the service texts is built inside this column.
            Dv1 scrollModifier = ZQ1.H(Jw.H(androidx.compose.foundation.layout.c.e(base, 1.0F)), ZQ1.B(composerImpl));
            GI scrollPolicy = EI.a(top, start, composerImpl, 0);
            int scrollKey = composerImpl.P;
            dP1 scrollLocals = composerImpl.m();
            Dv1 scrollMaterialized = RV1.S(composerImpl, scrollModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scrollPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(scrollLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scrollKey)) {
                Lf.v(scrollKey, composerImpl, scrollKey, setKey);
            }
            GQ1.C(scrollMaterialized, composerImpl, setModifier);
            Dv1 textBoxModifier = androidx.compose.foundation.layout.a.k(base, spacing);
            vp1 textBoxPolicy = Gr.e(topStart, false);
            int textBoxKey = composerImpl.P;
            dP1 textBoxLocals = composerImpl.m();
            Dv1 textBoxMaterialized = RV1.S(composerImpl, textBoxModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(textBoxPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(textBoxLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), textBoxKey)) {
                Lf.v(textBoxKey, composerImpl, textBoxKey, setKey);
            }
            GQ1.C(textBoxMaterialized, composerImpl, setModifier);
            InfoPrivacy descrizioneServizio = state.getDescrizioneServizio();
            // The ternary hands sQ1.i a null argument instead of calling a getter on null, so a
            // missing descrizioneServizio throws nothing here. The result goes through ev2.M0 and
            // toString() before the join.
            String informativa = ev2.M0(sQ1.i(null,
                    descrizioneServizio != null ? descrizioneServizio.getTestoInformativa() : null)).toString();
            InfoPrivacy descrizioneTrattamento = state.getDescrizioneServizio();
            // The two texts are joined with one newline, which is added even when either part
            // comes out empty. getDescrizioneServizio() is read again for the second part rather
            // than reused.
            String privacyText = informativa + "\n" + ev2.M0(sQ1.i(null,
                    descrizioneTrattamento != null ? descrizioneTrattamento.getTestoTrattamentoDati() : null)).toString();
            composerImpl.X(-471323331);
            xk2 bodyTypography = (xk2) composerImpl.k(typographyLocal);
            composerImpl.q(false);
            // The joined text uses typography C, read again from yk2.b inside its own
            // X(-471323331) and q(false) pair, as every yk2.b read in this file is.
            fR1.c(privacyText, null, 0L, null, null, 0, 0, bodyTypography.C, composerImpl, 0, 126);
            composerImpl.q(true);
            composerImpl.q(true);
            Object[] inputs = new Object[0];
            composerImpl.X(-337310864);
            Object rememberedInit = composerImpl.N();
            if (rememberedInit == empty) {
                rememberedInit = new NoOpAction(8);
                composerImpl.h0(rememberedInit);
            }
            iB0 init = (iB0) rememberedInit;
            composerImpl.q(false);
            // privacyAccepted comes from SK1.Q with an empty input array and the NoOpAction(8)
            // factory. Its Boolean is read three times per pass: once for the checkbox and once
            // for each button's enabled test.
            Dx1 privacyAccepted = (Dx1) SK1.Q(inputs, null, init, composerImpl, 3072, 6);
            Dv1 footerModifier = androidx.compose.foundation.layout.a.l(base, 12, spacing);
            GI footerPolicy = EI.a(kj.h(8), start, composerImpl, 6);
            int footerKey = composerImpl.P;
            dP1 footerLocals = composerImpl.m();
            Dv1 footerMaterialized = RV1.S(composerImpl, footerModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(footerPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(footerLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), footerKey)) {
                Lf.v(footerKey, composerImpl, footerKey, setKey);
            }
            GQ1.C(footerMaterialized, composerImpl, setModifier);
            String checkboxLabel = QP1.L(R.string.inpsrisponde_informativa_privacy, composerImpl);
            boolean accepted = (Boolean) privacyAccepted.getValue();
            composerImpl.X(1028474352);
            // The toggle is keyed on the holder object through f, not on its Boolean value.
            // ComposeStateCallbacks tag 2 receives that holder.
            boolean acceptedChanged = composerImpl.f(privacyAccepted);
            Object rememberedToggle = composerImpl.N();
            if (acceptedChanged || rememberedToggle == empty) {
                rememberedToggle = new ComposeStateCallbacks(privacyAccepted, 2);
                composerImpl.h0(rememberedToggle);
            }
            sB0 onToggle = (sB0) rememberedToggle;
            composerImpl.q(false);
            OQ1.b(0, 4, checkboxLabel, composerImpl, onToggle, accepted, false);
            mj2 buttonSize = mj2.Medium;
            hj2 primary = hj2.Primary;
            Dv1 loginModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
            String loginLabel = QP1.L(R.string.webcrm_accesso_con_credenziali, composerImpl);
            // Locale.ROOT makes the uppercasing independent of the device locale. With a Turkish
            // default locale, for example, a lowercase i would otherwise become a dotted capital
            // İ. Both button labels here use it.
            Locale locale = Locale.ROOT;
            String loginText = loginLabel.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(loginText, "toUpperCase(...)");
            boolean loginEnabled;
            // Login is enabled only when all three hold: the checkbox is true,
            // getTestoInformativa() is non-null with length above zero, and
            // getTestoTrattamentoDati() is the same. Worked: checkbox true, informativa "Testo"
            // and trattamento null give false. A null descrizioneServizio gives false without any
            // call on null.
            if ((Boolean) privacyAccepted.getValue()) {
                InfoPrivacy informativaSource = state.getDescrizioneServizio();
                String testoInformativa;
                if (informativaSource != null) {
                    testoInformativa = informativaSource.getTestoInformativa();
                } else {
                    testoInformativa = null;
                }
                if (testoInformativa != null && testoInformativa.length() != 0) {
                    InfoPrivacy trattamentoSource = state.getDescrizioneServizio();
                    String testoTrattamentoDati;
                    if (trattamentoSource != null) {
                        testoTrattamentoDati = trattamentoSource.getTestoTrattamentoDati();
                    } else {
                        testoTrattamentoDati = null;
                    }
                    if (testoTrattamentoDati != null && testoTrattamentoDati.length() != 0) {
                        loginEnabled = true;
                    } else {
                        loginEnabled = false;
                    }
                } else {
                    loginEnabled = false;
                }
            } else {
                loginEnabled = false;
            }
            composerImpl.X(1028497317);
            sB0 onLogin = (sB0) this.viewState;
            // ClickHandler tag 9 pairs onLogin from viewState with the T80 from callbacks and is
            // rebuilt when either check reports a change. The | keeps both checks running on every
            // pass.
            boolean onLoginChanged = composerImpl.f(onLogin);
            T80 navigator = (T80) this.callbacks;
            boolean loginChanged = onLoginChanged | composerImpl.h(navigator);
            Object rememberedLogin = composerImpl.N();
            if (loginChanged || rememberedLogin == empty) {
                rememberedLogin = new ClickHandler(9, onLogin, navigator);
                composerImpl.h0(rememberedLogin);
            }
            iB0 onLoginClick = (iB0) rememberedLogin;
            composerImpl.q(false);
            kj2.d(buttonSize, primary, loginModifier, loginText, null, loginEnabled, null, onLoginClick, composerImpl, 438, 208);
            hj2 tertiary = hj2.TertiaryLight;
            Dv1 guestModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
            String guestText = QP1.L(R.string.webcrm_accesso_senza_credenziali, composerImpl).toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(guestText, "toUpperCase(...)");
            boolean guestEnabled;
            // The guest button repeats the three-part test from fresh reads of the same values. On
            // a pass where those values do not change between the two reads, both buttons share
            // one enabled state.
            if ((Boolean) privacyAccepted.getValue()) {
                InfoPrivacy informativaSource = state.getDescrizioneServizio();
                String testoInformativa;
                if (informativaSource != null) {
                    testoInformativa = informativaSource.getTestoInformativa();
                } else {
                    testoInformativa = null;
                }
                if (testoInformativa != null && testoInformativa.length() != 0) {
                    InfoPrivacy trattamentoSource = state.getDescrizioneServizio();
                    String testoTrattamentoDati;
                    if (trattamentoSource != null) {
                        testoTrattamentoDati = trattamentoSource.getTestoTrattamentoDati();
                    } else {
                        testoTrattamentoDati = null;
                    }
                    if (testoTrattamentoDati != null && testoTrattamentoDati.length() != 0) {
                        guestEnabled = true;
                    } else {
                        guestEnabled = false;
                    }
                } else {
                    guestEnabled = false;
                }
            } else {
                guestEnabled = false;
            }
            // The guest button's click is this.pending cast to iB0 and passed directly, without
            // the N() and h0 step the login handler goes through.
            kj2.d(buttonSize, tertiary, guestModifier, guestText, null, guestEnabled, null, (iB0) this.pending, composerImpl,
                    438, 208);
            Lf.x(composerImpl, true, true, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 5. Reply data arrives as strings: getFlag_Risposta() is compared with "Y" and
     * getNumeroRisposta() with "3", both through Intrinsics.n. A null getDettaglioRichiesta() passes null
     * into each comparison. arg3 is cast and unboxed with the result dropped, so a non-Number
     * still throws. Each androidx.compose.animation.a.c call takes its boolean as the first
     * argument.
     */
    private final Object renderRequestDetail(Object arg1, Object arg2, Object arg3) {
        If scope = (If) arg1;
        OP composer = (OP) arg2;
        ((Number) arg3).intValue();
        // Unlike the padding-based bodies, this one has no C() and R() skip path: each call builds
        // the column and all four animated sections.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Dv1 columnModifier = androidx.compose.foundation.layout.c.e(Av1.k, 1.0F);
        GI columnPolicy = EI.a(kj.h(16), JD0.z, composer, 6);
        VP composerImpl = (VP) composer;
        int columnKey = composerImpl.P;
        dP1 columnLocals = composerImpl.m();
        Dv1 columnMaterialized = RV1.S(composer, columnModifier);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(columnPolicy, composer, KP.g);
        GQ1.C(columnLocals, composer, KP.f);
        xO setKey = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
            Lf.v(columnKey, composerImpl, columnKey, setKey);
        }
        GQ1.C(columnMaterialized, composer, KP.d);
        DettaglioRichiestaState state = (DettaglioRichiestaState) this.viewState;
        DettaglioRicerca dettaglioRichiesta = state.getDettaglioRichiesta();
        // First section: visible exactly when the reply flag equals "Y". ComposableBlock tag 1
        // receives the whole state, not the DettaglioRicerca read here.
        androidx.compose.animation.a.c(Intrinsics.areEqual(dettaglioRichiesta != null ? dettaglioRichiesta.getFlag_Risposta() : null,
                "Y"), null, null, null, null, RX2.N(-596780492, new ComposableBlock(1, state), composer), composer,
                1572870, 30);
        Object[] inputs = new Object[0];
        composerImpl.X(1111469738);
        Object rememberedInit = composerImpl.N();
        if (rememberedInit == NP.a) {
            rememberedInit = new NoOpAction(12);
            composerImpl.h0(rememberedInit);
        }
        iB0 init = (iB0) rememberedInit;
        composerImpl.q(false);
        // replyVisible is created here and shared three ways. It is the second section's
        // visibility, part of the third section's condition, and it goes into the nested variant-4
        // instance as that form's stateHolder.
        Dx1 replyVisible = (Dx1) SK1.Q(inputs, null, init, composer, 3072, 6);
        boolean showReply = (Boolean) replyVisible.getValue();
        eg0 attachmentHandler = (eg0) this.callbacks;
        // A new ScreenContent7 is built on every pass with the variant-4 constructor, and the
        // mapping matters. state goes to viewState, this.stateHolder (the Fm1) to callbacks,
        // stateOrContext to stateOrContext, this.callbacks (the eg0) to pending, and replyVisible
        // to stateHolder. These are the slots renderReplyForm casts.
        androidx.compose.animation.a.c(showReply, null, null, null, null,
                RX2.N(-1486293859, new ScreenContent7(state, (Fm1) this.stateHolder, (Context) this.stateOrContext,
                        attachmentHandler, replyVisible), composer), composer, 1572870, 30);
        DettaglioRicerca flagSource = state.getDettaglioRichiesta();
        // The third condition ANDs hasReply, a count other than "3" and a hidden form. The
        // non-short-circuit & evaluates all three, so replyVisible is read on every pass. Worked:
        // flag "Y", count "2" and form hidden give true. Count "3" gives false, and the fourth
        // section shows instead.
        boolean hasReply = Intrinsics.areEqual(flagSource != null ? flagSource.getFlag_Risposta() : null, "Y");
        DettaglioRicerca countSource = state.getDettaglioRichiesta();
        androidx.compose.animation.a.c(hasReply
                & !Intrinsics.areEqual(countSource != null ? countSource.getNumeroRisposta() : null, "3")
                & !(Boolean) replyVisible.getValue(), null, null, null, null,
                RX2.N(1392412604, new ComposableBlock2(replyVisible, 2), composer), composer, 1572870, 30);
        DettaglioRicerca limitSource = state.getDettaglioRichiesta();
        // Fourth section: visible when the count equals "3", which makes it exclusive with the
        // third. DeferredAction tag 0 wraps the pending iB0.
        androidx.compose.animation.a.c(Intrinsics.areEqual(limitSource != null ? limitSource.getNumeroRisposta() : null, "3"),
                null, null, null, null, RX2.N(-23848229, new DeferredAction((iB0) this.pending, 0), composer), composer,
                1572870, 30);
        composerImpl.q(true);
        return Unit.INSTANCE;
    }

    /**
     * Variant 4. Builds the reply form: a header with a title and a close control tied to the
     * replyVisible holder, a text field with a remaining-count label, an attach button, the
     * attachment list when non-empty, and a send button enabled by non-empty text. Its text and
     * counter holders are created here, not by variant 5.
     */
    private final Object renderReplyForm(Object arg1, Object arg2, Object arg3) {
        If scope = (If) arg1;
        OP composer = (OP) arg2;
        ((Number) arg3).intValue();
        // As in variant 5, there is no C() and R() skip path, so every call rebuilds the whole
        // form.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        Av1 base = Av1.k;
        Dv1 columnModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
        float smallSpacing = 4;
        GI columnPolicy = EI.a(kj.h(smallSpacing), JD0.z, composer, 6);
        VP composerImpl = (VP) composer;
        int columnKey = composerImpl.P;
        dP1 columnLocals = composerImpl.m();
        Dv1 columnMaterialized = RV1.S(composer, columnModifier);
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
        GQ1.C(columnLocals, composer, setLocals);
        xO setKey = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
            Lf.v(columnKey, composerImpl, columnKey, setKey);
        }
        xO setModifier = KP.d;
        GQ1.C(columnMaterialized, composer, setModifier);
        Dv1 headerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(base, 1.0F), 16);
        Lp rowAlignment = JD0.x;
        float mediumSpacing = 8;
        R72 headerPolicy = Q72.b(kj.h(mediumSpacing), rowAlignment, composer, 54);
        int headerKey = composerImpl.P;
        dP1 headerLocals = composerImpl.m();
        Dv1 headerMaterialized = RV1.S(composer, headerModifier);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(headerPolicy, composer, setMeasurePolicy);
        GQ1.C(headerLocals, composer, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), headerKey)) {
            Lf.v(headerKey, composerImpl, headerKey, setKey);
        }
        GQ1.C(headerMaterialized, composer, setModifier);
        T72 rowScope = T72.a;
        Dv1 titleModifier = rowScope.a(base, 1.0F);
        String title = QP1.L(R.string.webcrm_rispondi_inps, composer);
        composerImpl.X(-471323331);
        xk2 typography = (xk2) composerImpl.k(yk2.b);
        composerImpl.q(false);
        fR1.c(title, titleModifier, 0L, null, null, 0, 0, typography.E, composer, 0, 124);
        composerImpl.X(-1257927279);
        // The close action, ScreenContentLambda tag 15, is keyed on the replyVisible holder
        // through f and receives that holder. NT2.f gets it with SubmitActionsKt.f as content.
        Dx1 replyVisible = (Dx1) this.stateHolder;
        boolean visibleChanged = composerImpl.f(replyVisible);
        Object rememberedClose = composerImpl.N();
        bD2 empty = NP.a;
        if (visibleChanged || rememberedClose == empty) {
            rememberedClose = new ScreenContentLambda(replyVisible, 15);
            composerImpl.h0(rememberedClose);
        }
        iB0 onClose = (iB0) rememberedClose;
        composerImpl.q(false);
        NT2.f(onClose, null, false, null, SubmitActionsKt.f, composer, 196608, 30);
        composerImpl.q(true);
        Wn1.e(androidx.compose.foundation.layout.c.e(base, 1.0F), 1, jI.e, composer, 438, 0);
        OQ1.e(composer, androidx.compose.foundation.layout.c.g(base, mediumSpacing));
        Object[] counterInputs = new Object[0];
        composerImpl.X(-1657330953);
        Object rememberedCounterInit = composerImpl.N();
        if (rememberedCounterInit == empty) {
            rememberedCounterInit = new NoOpAction(13);
            composerImpl.h0(rememberedCounterInit);
        }
        iB0 counterInit = (iB0) rememberedCounterInit;
        composerImpl.q(false);
        // remaining and replyText are separate holders from SK1.Q with empty inputs and the
        // factories NoOpAction(13) and NoOpAction(14). remaining is read through e() for the
        // label, and replyText through getValue() as a String.
        QJ1 remaining = (QJ1) SK1.Q(counterInputs, null, counterInit, composer, 3072, 6);
        Object[] textInputs = new Object[0];
        composerImpl.X(-1657325355);
        Object rememberedTextInit = composerImpl.N();
        if (rememberedTextInit == empty) {
            rememberedTextInit = new NoOpAction(14);
            composerImpl.h0(rememberedTextInit);
        }
        iB0 textInit = (iB0) rememberedTextInit;
        composerImpl.q(false);
        Dx1 replyText = (Dx1) SK1.Q(textInputs, null, textInit, composer, 3072, 6);
        Dv1 labelRowModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
        R72 labelRowPolicy = Q72.b(kj.a, JD0.w, composer, 0);
        int labelRowKey = composerImpl.P;
        dP1 labelRowLocals = composerImpl.m();
        Dv1 labelRowMaterialized = RV1.S(composer, labelRowModifier);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(labelRowPolicy, composer, setMeasurePolicy);
        GQ1.C(labelRowLocals, composer, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), labelRowKey)) {
            Lf.v(labelRowKey, composerImpl, labelRowKey, setKey);
        }
        GQ1.C(labelRowMaterialized, composer, setModifier);
        Dv1 labelModifier = rowScope.a(base, 1.0F);
        fR1.c(QP1.L(R.string.webcrm_testo_risposta, composer), labelModifier, 0L, null, null, 0, 0, null, composer, 0, 252);
        // The limit label formats String.valueOf(remaining.e()) into
        // webcrm_nuova_richiesta_testo_limite. It therefore shows the counter as TextChangeHandler
        // last left it, not a length computed here.
        fR1.c(QP1.M(R.string.webcrm_nuova_richiesta_testo_limite, new Object[]{String.valueOf(remaining.e())}, composer),
                null, 0L, null, null, 0, 0, null, composer, 0, 254);
        composerImpl.q(true);
        OQ1.e(composer, androidx.compose.foundation.layout.c.g(base, smallSpacing));
        String value = (String) replyText.getValue();
        composerImpl.X(-1657289712);
        // TextChangeHandler tag 1 is the only object here given both holders, and it is rebuilt
        // when either f check reports a change. The text field's value is read from replyText just
        // before.
        boolean textChanged = composerImpl.f(remaining) | composerImpl.f(replyText);
        Object rememberedOnChange = composerImpl.N();
        if (textChanged || rememberedOnChange == empty) {
            rememberedOnChange = new TextChangeHandler(1, replyText, remaining);
            composerImpl.h0(rememberedOnChange);
        }
        sB0 onValueChange = (sB0) rememberedOnChange;
        composerImpl.q(false);
        WQ1.c(value, onValueChange, null, null, null, null, false, null, null, composer, 0, 8188);
        mj2 buttonSize = mj2.Medium;
        hj2 tertiary = hj2.TertiaryLight;
        Dv1 attachModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
        String attachLabel = QP1.L(R.string.webcrm_nuova_richiesta_allega_documento, composer);
        Locale locale = Locale.ROOT;
        String attachText = attachLabel.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(attachText, "toUpperCase(...)");
        Ek2 attachIcon = new Ek2(pU2.e0);
        DettaglioRichiestaState state = (DettaglioRichiestaState) this.viewState;
        // The attach button's enabled state comes only from getCanAddAttachment().
        // StateCallbackLambda tag 2 wraps the Fm1 from callbacks and is rebuilt when
        // h(documentLauncher) reports a change.
        boolean canAddAttachment = state.getCanAddAttachment();
        composerImpl.X(-1657257848);
        Fm1 documentLauncher = (Fm1) this.callbacks;
        boolean launcherChanged = composerImpl.h(documentLauncher);
        Object rememberedAttach = composerImpl.N();
        if (launcherChanged || rememberedAttach == empty) {
            rememberedAttach = new StateCallbackLambda(documentLauncher, 2);
            composerImpl.h0(rememberedAttach);
        }
        iB0 onAttach = (iB0) rememberedAttach;
        composerImpl.q(false);
        // The attach button alone passes an icon, Ek2 around pU2.e0, and it passes flag 192 where
        // the other buttons in this file pass 208.
        kj2.d(buttonSize, tertiary, attachModifier, attachText, attachIcon, canAddAttachment, null, onAttach, composer, 438, 192);
        fR1.c(QP1.L(R.string.webcrm_nuova_richiesta_allega_documento_notice, composer), null, jI.d, null, null, 0, 0, null,
                composer, 384, 250);
        eg0 attachmentHandler = (eg0) this.pending;
        // getListaAllegati() is cast to Collection and isEmpty() is called on it directly, so it
        // must not be null. A non-empty list shows the ScreenRenderer tag 3 section, given the
        // state and the eg0 from pending.
        androidx.compose.animation.a.c(!((Collection) state.getListaAllegati()).isEmpty(), null, null, null, null,
                RX2.N(1728706831, new ScreenRenderer(3, state, attachmentHandler), composer), composer, 1572870, 30);
        hj2 primary = hj2.Primary;
        Dv1 sendModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
        String sendText = QP1.L(R.string.webcrm_invia_risposta, composer).toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(sendText, "toUpperCase(...)");
        // Send is enabled for any text of length above zero, whitespace included. Worked: three
        // spaces have length 3 and enable it; only a zero-length text disables it.
        boolean sendEnabled = ((String) replyText.getValue()).length() > 0;
        composerImpl.X(-1657158899);
        Context context = (Context) this.stateOrContext;
        // SubmitActions tag 1 captures five values and is rebuilt when any of the five checks
        // reports a change. With |, all five checks run on every pass, so a later one is never
        // skipped because an earlier one was true.
        boolean sendChanged = composerImpl.h(context) | composerImpl.h(attachmentHandler) | composerImpl.h(state)
                | composerImpl.f(replyText) | composerImpl.f(replyVisible);
        Object rememberedSend = composerImpl.N();
        if (sendChanged || rememberedSend == empty) {
            rememberedSend = new SubmitActions(context, attachmentHandler, state, replyText, replyVisible, 1);
            composerImpl.h0(rememberedSend);
        }
        iB0 onSend = (iB0) rememberedSend;
        composerImpl.q(false);
        kj2.d(buttonSize, primary, sendModifier, sendText, null, sendEnabled, null, onSend, composer, 438, 208);
        composerImpl.q(true);
        return Unit.INSTANCE;
    }

    /**
     * Variant 6. Shows a loading overlay while isLoading(). It then shows, inside a padded column,
     * a banner, the instructions, the PIN from pending, the eg text from callbacks and a loss
     * notice. Last comes an alert while the stateHolder Dx1 holds true. That holder alone decides
     * whether the alert appears; getErrore() supplies only its message.
     */
    private final Object renderPinGeneration(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "paddingValues");
        VP impl;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            VP composerImpl = (VP) composer;
            composerImpl.X(724707808);
            GenerazionePinState state = (GenerazionePinState) this.stateOrContext;
            boolean loading = state.isLoading();
            bD2 empty = NP.a;
            if (loading) {
                composerImpl.X(724709047);
                Object rememberedDismiss = composerImpl.N();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new NoOpAction(3);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                q33.d(onDismiss, new Kg0(4, false), PinComposables.a, composerImpl, 438, 0);
            }
            composerImpl.q(false);
            Av1 base = Av1.k;
            FillElement fillMax = androidx.compose.foundation.layout.c.c;
            Dv1 paddedModifier = androidx.compose.foundation.layout.a.j(fillMax, padding);
            long backgroundColor = sv2.f0;
            QX shape = h63.d;
            // sv2.f0 serves both as the root background here and as the banner text color below,
            // while the banner itself sits on sv2.T.
            Dv1 rootModifier = androidx.compose.foundation.a.b(paddedModifier, backgroundColor, shape);
            vp1 rootPolicy = Gr.e(JD0.n, false);
            int rootKey = composerImpl.P;
            dP1 rootLocals = composerImpl.m();
            Dv1 rootMaterialized = RV1.S(composerImpl, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            xO setMeasurePolicy = KP.g;
            GQ1.C(rootPolicy, composerImpl, setMeasurePolicy);
            xO setLocals = KP.f;
            GQ1.C(rootLocals, composerImpl, setLocals);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
                Lf.v(rootKey, composerImpl, rootKey, setKey);
            }
            xO setModifier = KP.d;
            GQ1.C(rootMaterialized, composerImpl, setModifier);
            XE2 top = kj.c;
            Kp start = JD0.z;
            GI columnPolicy = EI.a(top, start, composerImpl, 0);
            int columnKey = composerImpl.P;
            dP1 columnLocals = composerImpl.m();
            Dv1 columnMaterialized = RV1.S(composerImpl, fillMax);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(columnLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
                Lf.v(columnKey, composerImpl, columnKey, setKey);
            }
            GQ1.C(columnMaterialized, composerImpl, setModifier);
            Dv1 bannerBackground = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.s(base),
                    1.0F), sv2.T, shape);
            float bannerPadding = 15;
            Dv1 bannerModifier = androidx.compose.foundation.layout.a.o(bannerBackground, 0.0F, bannerPadding, 0.0F, bannerPadding, 5);
            GI bannerPolicy = EI.a(top, JD0.A, composerImpl, 48);
            int bannerKey = composerImpl.P;
            dP1 bannerLocals = composerImpl.m();
            Dv1 bannerMaterialized = RV1.S(composerImpl, bannerModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(bannerPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(bannerLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), bannerKey)) {
                Lf.v(bannerKey, composerImpl, bannerKey, setKey);
            }
            GQ1.C(bannerMaterialized, composerImpl, setModifier);
            String bannerText = QP1.L(R.string.pin_bannerblu_text, composerImpl);
            composerImpl.X(-471323331);
            Qr2 typographyLocal = yk2.b;
            xk2 typography = (xk2) composerImpl.k(typographyLocal);
            composerImpl.q(false);
            fR1.c(bannerText, null, backgroundColor, null, null, 0, 0, typography.E, composerImpl, 0, 122);
            composerImpl.q(true);
            Dv1 contentWidth = androidx.compose.foundation.layout.c.e(base, 1.0F);
            float smallSpacing = 5;
            // a.l receives 25 and 5 for the content column. The 5 is reused as the spacer before
            // the loss notice.
            Dv1 contentModifier = androidx.compose.foundation.layout.a.l(contentWidth, 25, smallSpacing);
            GI contentPolicy = EI.a(top, start, composerImpl, 0);
            int contentKey = composerImpl.P;
            dP1 contentLocals = composerImpl.m();
            Dv1 contentMaterialized = RV1.S(composerImpl, contentModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(contentPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(contentLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), contentKey)) {
                Lf.v(contentKey, composerImpl, contentKey, setKey);
            }
            GQ1.C(contentMaterialized, composerImpl, setModifier);
            fR1.c(QP1.L(R.string.pin_di_seguito, composerImpl), null, 0L, null, null, 0, 0, null, composerImpl, 0, 254);
            // largeSpacing 80 is used for both spacers around the PIN row, which holds only the
            // pending String.
            float largeSpacing = 80;
            OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(base, largeSpacing));
            Dv1 pinRowModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
            R72 pinRowPolicy = Q72.b(kj.e, JD0.w, composerImpl, 6);
            int pinRowKey = composerImpl.P;
            dP1 pinRowLocals = composerImpl.m();
            Dv1 pinRowMaterialized = RV1.S(composerImpl, pinRowModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(pinRowPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(pinRowLocals, composerImpl, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), pinRowKey)) {
                Lf.v(pinRowKey, composerImpl, pinRowKey, setKey);
            }
            GQ1.C(pinRowMaterialized, composerImpl, setModifier);
            composerImpl.X(-471323331);
            xk2 pinTypography = (xk2) composerImpl.k(typographyLocal);
            composerImpl.q(false);
            EA2 pinStyle = pinTypography.E;
            // pending must hold a String or null; any other type throws ClassCastException at this
            // cast.
            fR1.c((String) this.pending, null, 0L, null, null, 0, 0, pinStyle, composerImpl, 0, 126);
            composerImpl.q(true);
            OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(base, largeSpacing));
            // fR1.d takes the eg value from callbacks, where the neighbouring fR1.c calls take
            // resource Strings.
            fR1.d((eg) this.callbacks, null, 0L, 0, 0, null, composerImpl, 0);
            OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(base, smallSpacing));
            fR1.c(QP1.L(R.string.pin_smarrimento, composerImpl), null, 0L, null, null, 0, 0, null, composerImpl, 0, 254);
            Lf.x(composerImpl, true, true, true);
            // The alert comes after Lf.x, and like the rest of this branch it is skipped on the
            // C() and R() path.
            Dx1 errorVisible = (Dx1) this.stateHolder;
            if ((Boolean) errorVisible.getValue()) {
                String title = QP1.L(R.string.attenzione, composerImpl);
                // getErrore() goes through sQ1.i(null, ...), and the holder alone decides
                // visibility, so a true holder with a null getErrore() still reaches cR1.c.
                String message = sQ1.i(null, state.getErrore());
                composerImpl.X(724829248);
                // StateAction tag 2 gets the state, onClose and errorVisible, and it is rebuilt
                // when either f check reports a change. errorVisible is not among the checks.
                boolean stateChanged = composerImpl.f(state);
                iB0 onClose = (iB0) this.viewState;
                boolean dismissChanged = stateChanged | composerImpl.f(onClose);
                Object rememberedDismiss = composerImpl.N();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new StateAction(2, state, onClose, errorVisible);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                cR1.c(title, message, false, null, null, null, null, null, null, onDismiss, composerImpl, 0, 0, 8188);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 7. Draws a white padded box holding a list whose content comes from ComposeUiLambda.
     * It then shows a loading indicator, the state's SirioDialogModel and an error alert, each
     * tested on its own, so message and error can appear on the same pass.
     */
    private final Object renderAppointments(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP impl;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.c.c;
            Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMax, padding),
                    TX.p(R.color.white, composer), h63.d);
            vp1 rootPolicy = Gr.e(JD0.n, false);
            VP composerImpl = (VP) composer;
            int rootKey = composerImpl.P;
            dP1 rootLocals = composerImpl.m();
            Dv1 rootMaterialized = RV1.S(composer, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(rootPolicy, composer, KP.g);
            GQ1.C(rootLocals, composer, KP.f);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
                Lf.v(rootKey, composerImpl, rootKey, setKey);
            }
            GQ1.C(rootMaterialized, composer, KP.d);
            Dv1 listModifier = androidx.compose.foundation.layout.a.k(fillMax, 16);
            composerImpl.X(-650951483);
            LeMiePrenotazioniState state = (LeMiePrenotazioniState) this.viewState;
            boolean stateChanged = composerImpl.h(state);
            Fm1 launcher = (Fm1) this.stateHolder;
            boolean launcherChanged = stateChanged | composerImpl.h(launcher);
            Context context = (Context) this.stateOrContext;
            boolean contextChanged = launcherChanged | composerImpl.h(context);
            wB0 itemContent = (wB0) this.callbacks;
            boolean contentChanged = contextChanged | composerImpl.f(itemContent);
            Object rememberedItems = composerImpl.N();
            bD2 empty = NP.a;
            if (contentChanged || rememberedItems == empty) {
                // ComposeUiLambda tag 4 captures state, launcher, context and itemContent, and it
                // is rebuilt when any of the four checks reports a change. The | keeps all four
                // checks running on every pass.
                ComposeUiLambda items = new ComposeUiLambda(state, launcher, context, itemContent, 4);
                composerImpl.h0(items);
                rememberedItems = items;
            }
            sB0 listContent = (sB0) rememberedItems;
            composerImpl.q(false);
            // The list gets padding 16 around fillMax and passes flags 6 and 254 together with the
            // content.
            TW2.l(listModifier, null, null, null, null, null, false, listContent, composer, 6, 254);
            composerImpl.X(-650844336);
            if (state.getLoading()) {
                JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
            }
            composerImpl.q(false);
            // The message alert takes every text and callback from the SirioDialogModel. Its
            // dismiss text is a literal empty String, and its flags 384, 6 and 4848 differ from
            // the error alert's 3456, 6 and 4848.
            SirioDialogModel messaggio = state.getMessaggio();
            composerImpl.X(-650839065);
            if (messaggio != null) {
                cR1.c(messaggio.getTitle(), messaggio.getText(), true, messaggio.getSemantic(),
                        messaggio.getPositiveButtonText(), null, "", messaggio.getOnPositive(), null,
                        messaggio.getOnDismiss(), composer, 384, 6, 4848);
            }
            composerImpl.q(false);
            String error = state.getError();
            composerImpl.X(-650820955);
            if (error != null) {
                String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                Lg0 semantic = Lg0.ALERT;
                String positiveText = QP1.L(android.R.string.ok, composer);
                composerImpl.X(-333769537);
                // Both error callbacks wrap the same pending iB0: CallbackWithArg tag 7 for the
                // positive action and NavPopCallbackFactory tag 5 for dismissal. Each is rebuilt
                // from its own check.
                iB0 onError = (iB0) this.pending;
                boolean errorChanged = composerImpl.f(onError);
                Object rememberedPositive = composerImpl.N();
                if (errorChanged || rememberedPositive == empty) {
                    rememberedPositive = new CallbackWithArg(onError, 7);
                    composerImpl.h0(rememberedPositive);
                }
                sB0 onPositive = (sB0) rememberedPositive;
                // Lf.z receives the group key -333761313 and onError. Its boolean, together with
                // an NP.a result from N(), decides whether NavPopCallbackFactory is rebuilt.
                boolean dismissChanged = Lf.z(composerImpl, false, -333761313, onError);
                Object rememberedDismiss = composerImpl.N();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new NavPopCallbackFactory(onError, 5);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                cR1.c(title, error, true, semantic, positiveText, null, "", onPositive, null, onDismiss, composer, 3456, 6, 4848);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 8. Keeps an error flag and a selected String, shows a loading overlay and an error
     * alert, and lays out a step control over state.getSteps(). The step control has a fixed back
     * control and a next control that is enabled once a selection exists.
     */
    private final Object renderPersonalDataSteps(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP impl;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            VP composerImpl = (VP) composer;
            composerImpl.X(-203241211);
            Object rememberedVisible = composerImpl.N();
            bD2 empty = NP.a;
            JD0 equalityPolicy = JD0.j0;
            if (rememberedVisible == empty) {
                // errorVisible starts FALSE under JD0.j0 and is created only when N() returns
                // NP.a. The same policy object is used for the selection holder below.
                rememberedVisible = sQ1.s(Boolean.FALSE, equalityPolicy);
                composerImpl.h0(rememberedVisible);
            }
            Dx1 errorVisible = (Dx1) rememberedVisible;
            composerImpl.q(false);
            NuovaRichiestaDatiAnagraficiState state = (NuovaRichiestaDatiAnagraficiState) this.stateOrContext;
            // This method only ever sets the flag to TRUE. Every pass with a non-null getError()
            // sets it again, so a reset made elsewhere holds only until the next pass while the
            // error remains. Worked: with an error present, the flag is reset to false; the next
            // pass sets it TRUE and the alert returns.
            if (state.getError() != null) {
                errorVisible.setValue(Boolean.TRUE);
            }
            composerImpl.X(-203235532);
            if (state.isLoading()) {
                composerImpl.X(-203234414);
                Object rememberedDismiss = composerImpl.N();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new NoOpAction(3);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                q33.d(onDismiss, new Kg0(4, false), PersonalDataComposables.a, composerImpl, 438, 0);
            }
            // IX0.v receives the group key and the flag holder, and its result is unboxed as the
            // show condition; a null result throws NullPointerException.
            if ((Boolean) IX0.v(composerImpl, false, -203192010, errorVisible)) {
                String title = QP1.L(R.string.attenzione, composerImpl);
                // The error is passed as read, not through sQ1.i. If the flag is still TRUE after
                // getError() returns null, cR1.c gets null as its message.
                String error = state.getError();
                Lg0 semantic = Lg0.ALERT;
                String dismissText = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.X(-203185304);
                iB0 onErrorDismiss = (iB0) this.viewState;
                boolean dismissChanged = composerImpl.f(onErrorDismiss);
                Object rememberedDismiss = composerImpl.N();
                if (dismissChanged || rememberedDismiss == empty) {
                    // ActionDispatcher tag 10 gets onErrorDismiss and errorVisible, but only
                    // f(onErrorDismiss) decides a rebuild.
                    rememberedDismiss = new ActionDispatcher(10, onErrorDismiss, errorVisible);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                cR1.c(title, error, false, semantic, null, null, dismissText, null, null, onDismiss, composerImpl, 3072, 0, 7156);
            }
            composerImpl.q(false);
            Dv1 rootModifier = cQ1.n(aQ2.a(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(Av1.k, jI.f,
                    h63.d), padding), padding));
            GI columnPolicy = EI.a(kj.c, JD0.z, composerImpl, 0);
            int columnKey = composerImpl.P;
            dP1 columnLocals = composerImpl.m();
            // The column is the only root node of this body. Its modifier starts from the jI.f
            // background on base and includes the caller's padding.
            Dv1 columnMaterialized = RV1.S(composerImpl, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composerImpl, KP.g);
            GQ1.C(columnLocals, composerImpl, KP.f);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
                Lf.v(columnKey, composerImpl, columnKey, setKey);
            }
            GQ1.C(columnMaterialized, composerImpl, KP.d);
            composerImpl.X(1988414861);
            Object rememberedSelection = composerImpl.N();
            if (rememberedSelection == empty) {
                // selection starts as an empty String. It is read by the next control's enabled
                // test, captured by its StateAction, and passed to the step content through
                // ScreenContentLambda2 tag 2.
                rememberedSelection = sQ1.s("", equalityPolicy);
                composerImpl.h0(rememberedSelection);
            }
            Dx1 selection = (Dx1) rememberedSelection;
            composerImpl.q(false);
            // OA2.a with true and PersonalDataComposables.b comes first in the column, ahead of
            // the step control.
            OA2.a(true, PersonalDataComposables.b, composerImpl, 54, 0);
            List<ol2> steps = state.getSteps();
            String backText = QP1.L(R.string.indietro, composerImpl);
            composerImpl.X(1988428912);
            Object rememberedBack = composerImpl.N();
            if (rememberedBack == empty) {
                rememberedBack = new NoOpAction(3);
                composerImpl.h0(rememberedBack);
            }
            iB0 onBack = (iB0) rememberedBack;
            composerImpl.q(false);
            // The back control is fixed: its boolean is false and its action is NoOpAction(3),
            // built once with no change check.
            SirioStepControlData backControl = new SirioStepControlData(backText, false, onBack);
            String nextText = QP1.L(R.string.webcrm_prosegui, composerImpl);
            // Worked: a selection of length 0 disables next, and any single character enables it.
            boolean nextEnabled = ((String) selection.getValue()).length() > 0;
            composerImpl.X(1988436407);
            vB0 onProceed = (vB0) this.stateHolder;
            boolean proceedChanged = composerImpl.f(onProceed);
            sB0 onSelected = (sB0) this.callbacks;
            boolean nextChanged = proceedChanged | composerImpl.f(onSelected);
            Object rememberedNext = composerImpl.N();
            if (nextChanged || rememberedNext == empty) {
                // StateAction tag 15 captures onProceed, selection and onSelected, and either f
                // check rebuilds it.
                rememberedNext = new StateAction(onProceed, selection, onSelected, 15);
                composerImpl.h0(rememberedNext);
            }
            iB0 onNext = (iB0) rememberedNext;
            composerImpl.q(false);
            SirioStepControlData nextControl = new SirioStepControlData(nextText, nextEnabled, onNext);
            uK stepContent = RX2.N(-1009718494, new ScreenContentLambda2(selection, 2), composerImpl);
            int stable = SirioStepControlData.$stable;
            // The last argument ORs 0xc00030 with stable shifted by 6 and by 9. Worked: with
            // stable 1 that gives 0xc00030 | 0x40 | 0x200 = 0xc00270; with stable 0 it stays
            // 0xc00030.
            Al2.a(steps, 0, backControl, nextControl, null, null, (sB0) this.pending, stepContent, composerImpl,
                    stable << 9 | (stable << 6 | 0xc00030));
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 9. Renders a field with the selected RiferimentoPratica's text, plus a
     * required-field error while showError holds true. It then builds a menu through scope.a whose
     * content gets the pending ArrayList and three of the holders. The expanded holder picks the
     * icon and gives scope.a its first argument.
     */
    private final Object renderReferenceDropdown(Object arg1, Object arg2, Object arg3) {
        vt0 scope = (vt0) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
        // Here the change bit for scope depends on the bit worth 8: f(scope) is used when it is
        // clear, h(scope) when it is set. Worked: intValue 8 has the bits worth 2 and 4 clear, so
        // h(scope) picks between 8 | 4 = 12 and 8 | 2 = 10.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? ((VP) composer).f(scope) : ((VP) composer).h(scope)) ? 4 : 2;
        }
        VP impl;
        if ((intValue & 0x13) == 18 && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            Av1 base = Av1.k;
            // scope.b wraps the full-width modifier, so the field's modifier comes from the scope
            // rather than from base alone.
            Dv1 fieldModifier = scope.b(androidx.compose.foundation.layout.c.e(base, 1.0F));
            qr2 selectedPratica = (Dx1) this.stateHolder;
            // selectedPratica must hold a non-null RiferimentoPratica, because getTestoPratica()
            // is called on the value without a null test. A null getTestoPratica() result is left
            // to sQ1.i.
            String text = sQ1.i(null, ((RiferimentoPratica) selectedPratica.getValue()).getTestoPratica());
            String label = QP1.L(R.string.webcrm_nuova_richiesta_riferimento_pratica, composer);
            VP composerImpl = (VP) composer;
            composerImpl.X(-257095875);
            qr2 showError = (Dx1) this.stateOrContext;
            // showError drives two arguments: the webcrm_campo_obbligatorio text and the Nz2.Alert
            // status. When it holds false, both are null. The resource read sits inside
            // X(-257095875) and q(false).
            String errorText = ((Boolean) showError.getValue()).booleanValue()
                    ? QP1.L(R.string.webcrm_campo_obbligatorio, composerImpl) : null;
            composerImpl.q(false);
            // The field's enabled argument comes from the viewState Dx1, read fresh on each pass;
            // a null value throws NullPointerException on unboxing.
            boolean enabled = (Boolean) ((Dx1) this.viewState).getValue();
            Nz2 status = ((Boolean) showError.getValue()).booleanValue() ? Nz2.Alert : null;
            Dx1 expanded = (Dx1) this.callbacks;
            zu0 icon = ((Boolean) expanded.getValue()).booleanValue() ? pU2.s : pU2.r;
            composerImpl.X(-257103082);
            Object rememberedOnChange = composerImpl.N();
            bD2 empty = NP.a;
            // CaseLambda(14) for edits and the NoOpAction(3) click are created once each, with no
            // change checks. Kp0.h returns the object tested against NP.a for the click.
            if (rememberedOnChange == empty) {
                rememberedOnChange = new CaseLambda(14);
                composerImpl.h0(rememberedOnChange);
            }
            sB0 onValueChange = (sB0) rememberedOnChange;
            Object rememberedClick = Kp0.h(composerImpl, false, -257101322);
            if (rememberedClick == empty) {
                rememberedClick = new NoOpAction(3);
                composerImpl.h0(rememberedClick);
            }
            iB0 onClick = (iB0) rememberedClick;
            composerImpl.q(false);
            // In the slot before onClick this call passes null, where variant 11 passes its icon
            // callback. The flags are 3072, 1572864 and 58196.
            cR1.d(text, fieldModifier, false, onValueChange, null, icon, null, label, null, null, errorText, status, enabled,
                    null, null, null, onClick, composerImpl, 3072, 1572864, 58196);
            Dv1 menuModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(base, jI.f, h63.d), 1.0F);
            boolean isExpanded = (Boolean) expanded.getValue();
            composerImpl.X(-257060184);
            Object rememberedDismiss = composerImpl.N();
            if (rememberedDismiss == empty) {
                // DeferredCallback tag 18 on expanded is handed to scope.a as its second argument,
                // built once with no change check.
                rememberedDismiss = new DeferredCallback(expanded, 18);
                composerImpl.h0(rememberedDismiss);
            }
            iB0 onDismiss = (iB0) rememberedDismiss;
            composerImpl.q(false);
            // The final flag is 6 | ((intValue << 3) & 0x70), because << binds tighter than & and
            // & tighter than |. Worked: intValue 4 gives 32, so 38; intValue 6 gives 48, so 54.
            scope.a(isExpanded, onDismiss, menuModifier, null, false, null, 0L, 0.0F, 0.0F,
                    RX2.N(-1970614507, new ComposableContent((ArrayList) this.pending, showError, selectedPratica, expanded, 6),
                            composerImpl), composerImpl, 432, 6 | intValue << 3 & 0x70);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 10. Uses the same constraint layout as variant 2, but the description is set up on
     * the root box with no inner box. Afterwards it draws a loading indicator and an alert with
     * chiudi and cd_chiudi_dialog texts, whose callbacks both wrap the pending iB0.
     */
    private final Object renderPensionSimulation(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        int dirty = ((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13;
        Unit unit = Unit.INSTANCE;
        if (dirty == 18) {
            VP impl = (VP) composer;
            if (impl.C()) {
                impl.R();
                return unit;
            }
        }
        Av1 base = Av1.k;
        FillElement fillMax = androidx.compose.foundation.layout.c.c;
        Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMax, padding),
                TX.p(R.color.white, composer), h63.d);
        Mp topStart = JD0.n;
        vp1 rootPolicy = Gr.e(topStart, false);
        VP composerImpl = (VP) composer;
        int rootKey = composerImpl.P;
        dP1 rootLocals = composerImpl.m();
        Dv1 rootMaterialized = RV1.S(composer, rootModifier);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        xO setMeasurePolicy = KP.g;
        GQ1.C(rootPolicy, composer, setMeasurePolicy);
        xO setLocals = KP.f;
        GQ1.C(rootLocals, composer, setLocals);
        xO setKey = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
            Lf.v(rootKey, composerImpl, rootKey, setKey);
        }
        xO setModifier = KP.d;
        // Kp0.g here takes the root box's materialized modifier, where variant 2 first builds an
        // inner box. CaseLambda(22) is the description built on NP.a.
        Object rememberedDescription = Kp0.g(composer, rootMaterialized, setModifier, composerImpl, 617404181);
        bD2 empty = NP.a;
        if (rememberedDescription == empty) {
            rememberedDescription = new CaseLambda(22);
            composerImpl.h0(rememberedDescription);
        }
        sB0 constraintsDescription = (sB0) rememberedDescription;
        composerImpl.q(false);
        Jl0 constraintSet = new Jl0(constraintsDescription);
        composerImpl.X(-1998673515);
        Object rememberedSize = composerImpl.N();
        if (rememberedSize == empty) {
            rememberedSize = oQ1.p(0L);
            composerImpl.h0(rememberedSize);
        }
        SJ1 size = (SJ1) rememberedSize;
        Object rememberedTrigger = composerImpl.N();
        if (rememberedTrigger == empty) {
            rememberedTrigger = sQ1.s(unit, Js.A);
            composerImpl.h0(rememberedTrigger);
        }
        Dx1 remeasureTrigger = (Dx1) rememberedTrigger;
        a50 density = (a50) composerImpl.k(mQ.f);
        Object rememberedMeasurer = composerImpl.N();
        zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
        // h and f are combined first, then d(257) is ORed in. With |, all three run on every pass,
        // and any true result rebuilds the policy with tag 10.
        boolean inputsChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet);
        boolean policyChanged = composerImpl.d(257) | inputsChanged;
        Object rememberedPolicy = composerImpl.N();
        if (policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = new VariantMeasurePolicy(remeasureTrigger, measurer, constraintSet, 10);
            composerImpl.h0(rememberedPolicy);
        }
        vp1 measurePolicy = (vp1) rememberedPolicy;
        measurer.getClass();
        // As in variant 2, a number in measurer.h adds a box sized through oQ1.t, while NaN uses
        // fillMax directly and passes remeasureTrigger to the content.
        boolean naN = Float.isNaN(measurer.h);
        PensSimulNonLavState state = (PensSimulNonLavState) this.viewState;
        Dx1 holder = (Dx1) this.stateHolder;
        vB0 content = (vB0) this.callbacks;
        Context context = (Context) this.stateOrContext;
        if (!naN) {
            composerImpl.X(-1997256040);
            Dv1 scaledModifier = oQ1.t(fillMax, measurer.h);
            vp1 scaledPolicy = Gr.e(topStart, false);
            int scaledKey = composerImpl.P;
            dP1 scaledLocals = composerImpl.m();
            Dv1 scaledMaterialized = RV1.S(composer, base);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scaledPolicy, composer, setMeasurePolicy);
            GQ1.C(scaledLocals, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scaledKey)) {
                Lf.v(scaledKey, composerImpl, scaledKey, setKey);
            }
            GQ1.C(scaledMaterialized, composer, setModifier);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecAction(measurer, 20);
                composerImpl.h0(rememberedPositions);
            }
            // ScreenContentLambda3 tag 6 takes state, holder, content and context in that order.
            // The NaN branch's ServiceScreenLambda tag 6 takes the trigger first, then the same
            // four.
            HF2.q(se2.a(scaledModifier, false, (sB0) rememberedPositions),
                    RX2.N(1131308473, new ScreenContentLambda3(state, holder, content, context, 6), composer),
                    measurePolicy, composer, 48);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.X(-1996827620);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecAction(measurer, 21);
                composerImpl.h0(rememberedPositions);
            }
            HF2.q(se2.a(fillMax, false, (sB0) rememberedPositions),
                    RX2.N(-207512644, new ServiceScreenLambda(remeasureTrigger, state, holder, content, context, 6), composer),
                    measurePolicy, composer, 48);
            composerImpl.q(false);
        }
        composerImpl.q(false);
        composerImpl.X(617539247);
        // The loading indicator and the alert are tested on their own, so both can appear on one
        // pass.
        if (state.getLoading()) {
            JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
        }
        composerImpl.q(false);
        String error = state.getError();
        composerImpl.X(617544561);
        if (error != null) {
            String title = QP1.L(R.string.attenzione, composer);
            Lg0 semantic = Lg0.ALERT;
            String positiveText = QP1.L(R.string.chiudi, composer);
            String dismissText = QP1.L(R.string.cd_chiudi_dialog, composer);
            composerImpl.X(755651265);
            // CallbackWithArg tag 12 and NavPopCallbackFactory tag 29 both wrap pending, so one
            // iB0 handles both the positive button and dismissal.
            iB0 onError = (iB0) this.pending;
            boolean errorChanged = composerImpl.f(onError);
            Object rememberedPositive = composerImpl.N();
            if (errorChanged || rememberedPositive == empty) {
                rememberedPositive = new CallbackWithArg(onError, 12);
                composerImpl.h0(rememberedPositive);
            }
            sB0 onPositive = (sB0) rememberedPositive;
            boolean dismissChanged = Lf.z(composerImpl, false, 755657921, onError);
            Object rememberedDismiss = composerImpl.N();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new NavPopCallbackFactory(onError, 29);
                composerImpl.h0(rememberedDismiss);
            }
            iB0 onDismiss = (iB0) rememberedDismiss;
            composerImpl.q(false);
            cR1.c(title, error, true, semantic, positiveText, null, dismissText, onPositive, null, onDismiss, composer,
                    3456, 0, 4848);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        return unit;
    }

    /**
     * Variant 11. Builds a column with a field showing the stateOrContext String under the
     * viewState label; the field's icon and click callbacks act on the expanded holder. It then
     * builds a menu through scope.a whose content, PinScreenContent tag 1, gets the callbacks
     * List, the pending sB0 and the holder.
     */
    private final Object renderDropdownField(Object arg1, Object arg2, Object arg3) {
        wt0 scope = (wt0) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
        // Unlike most bodies, dirty keeps all of intValue plus the added bit and is masked only
        // inside the test. The unmasked value feeds the shift in the menu flags below.
        int dirty = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? ((VP) composer).f(scope) : ((VP) composer).h(scope)) ? 4 : 2)
                : intValue;
        VP impl;
        if ((dirty & 0x13) == 18 && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            Av1 base = Av1.k;
            Dv1 columnModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
            GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
            VP composerImpl = (VP) composer;
            int columnKey = composerImpl.P;
            dP1 columnLocals = composerImpl.m();
            Dv1 columnMaterialized = RV1.S(composer, columnModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composer, KP.g);
            GQ1.C(columnLocals, composer, KP.f);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
                Lf.v(columnKey, composerImpl, columnKey, setKey);
            }
            GQ1.C(columnMaterialized, composer, KP.d);
            Dv1 fieldModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
            // stateOrContext must be a non-null String, because length() is called on it directly.
            String text = (String) this.stateOrContext;
            if (text.length() == 0) {
                text = "";
            }
            Dx1 expanded = (Dx1) this.stateHolder;
            zu0 icon = ((Boolean) expanded.getValue()).booleanValue() ? pU2.s : pU2.r;
            composerImpl.X(-414334366);
            Object rememberedOnChange = composerImpl.N();
            bD2 empty = NP.a;
            // Four callbacks are built once each with no change checks. DeferredCallback tags 25,
            // 26 and 27 on expanded serve the icon, the field click and the menu dismissal, and
            // CaseLambda(27) takes edits.
            if (rememberedOnChange == empty) {
                rememberedOnChange = new CaseLambda(27);
                composerImpl.h0(rememberedOnChange);
            }
            sB0 onValueChange = (sB0) rememberedOnChange;
            Object rememberedIconClick = Kp0.h(composerImpl, false, -414329124);
            if (rememberedIconClick == empty) {
                rememberedIconClick = new DeferredCallback(expanded, 25);
                composerImpl.h0(rememberedIconClick);
            }
            iB0 onIconClick = (iB0) rememberedIconClick;
            Object rememberedClick = Kp0.h(composerImpl, false, -414332068);
            if (rememberedClick == empty) {
                rememberedClick = new DeferredCallback(expanded, 26);
                composerImpl.h0(rememberedClick);
            }
            iB0 onClick = (iB0) rememberedClick;
            composerImpl.q(false);
            // The label is the viewState String. true fills the slot where variant 9 passes its
            // enabled holder's value.
            cR1.d(text, fieldModifier, false, onValueChange, null, icon, null, (String) this.viewState, null, null, null,
                    null, true, null, null, onIconClick, onClick, composer, 3120, 1769472, 28500);
            composerImpl.q(true);
            Dv1 menuModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(base, jI.f, h63.d), 1.0F);
            boolean isExpanded = (Boolean) expanded.getValue();
            composerImpl.X(-638545995);
            Object rememberedDismiss = composerImpl.N();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new DeferredCallback(expanded, 27);
                composerImpl.h0(rememberedDismiss);
            }
            iB0 onDismiss = (iB0) rememberedDismiss;
            composerImpl.q(false);
            // The flag is 0x61b0 | ((dirty << 15) & 0x70000). Worked: dirty 4 gives 0x20000 and so
            // 0x261b0; dirty 6 gives 0x30000 and so 0x361b0.
            scope.a(isExpanded, onDismiss, menuModifier, null,
                    RX2.N(688515445, new PinScreenContent(1, (List) this.callbacks, (sB0) this.pending, expanded), composer),
                    composer, 0x61b0 | dirty << 15 & 0x70000, 8);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 12. Uses the same two-box constraint layout as variant 2, with description
     * ConstraintsLambda(2) and content lambdas given the state, the SportelloSedeVO, the Context
     * and the vB0. It then adds an alert for any non-null getError(). Unlike variants 10, 15 and
     * 16, it draws no loading indicator.
     */
    private final Object renderOfficeHours(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        int dirty = ((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13;
        Unit unit = Unit.INSTANCE;
        if (dirty == 18) {
            VP impl = (VP) composer;
            if (impl.C()) {
                impl.R();
                return unit;
            }
        }
        Av1 base = Av1.k;
        FillElement fillMax = androidx.compose.foundation.layout.c.c;
        Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMax, padding),
                TX.p(R.color.white, composer), h63.d);
        Mp topStart = JD0.n;
        vp1 rootPolicy = Gr.e(topStart, false);
        VP composerImpl = (VP) composer;
        int rootKey = composerImpl.P;
        dP1 rootLocals = composerImpl.m();
        Dv1 rootMaterialized = RV1.S(composer, rootModifier);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        xO setMeasurePolicy = KP.g;
        GQ1.C(rootPolicy, composer, setMeasurePolicy);
        xO setLocals = KP.f;
        GQ1.C(rootLocals, composer, setLocals);
        xO setKey = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
            Lf.v(rootKey, composerImpl, rootKey, setKey);
        }
        xO setModifier = KP.d;
        GQ1.C(rootMaterialized, composer, setModifier);
        vp1 innerPolicy = Gr.e(topStart, false);
        int innerKey = composerImpl.P;
        dP1 innerLocals = composerImpl.m();
        Dv1 innerMaterialized = RV1.S(composer, base);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(innerPolicy, composer, setMeasurePolicy);
        GQ1.C(innerLocals, composer, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), innerKey)) {
            Lf.v(innerKey, composerImpl, innerKey, setKey);
        }
        Object rememberedDescription = Kp0.g(composer, innerMaterialized, setModifier, composerImpl, -1139769617);
        bD2 empty = NP.a;
        if (rememberedDescription == empty) {
            rememberedDescription = new ConstraintsLambda(2);
            composerImpl.h0(rememberedDescription);
        }
        sB0 constraintsDescription = (sB0) rememberedDescription;
        composerImpl.q(false);
        Jl0 constraintSet = new Jl0(constraintsDescription);
        composerImpl.X(-1998673515);
        Object rememberedSize = composerImpl.N();
        if (rememberedSize == empty) {
            rememberedSize = oQ1.p(0L);
            composerImpl.h0(rememberedSize);
        }
        SJ1 size = (SJ1) rememberedSize;
        Object rememberedTrigger = composerImpl.N();
        if (rememberedTrigger == empty) {
            rememberedTrigger = sQ1.s(unit, Js.A);
            composerImpl.h0(rememberedTrigger);
        }
        Dx1 remeasureTrigger = (Dx1) rememberedTrigger;
        a50 density = (a50) composerImpl.k(mQ.f);
        Object rememberedMeasurer = composerImpl.N();
        zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
        boolean policyChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
        Object rememberedPolicy = composerImpl.N();
        if (policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = new VariantMeasurePolicy(remeasureTrigger, measurer, constraintSet, 13);
            composerImpl.h0(rememberedPolicy);
        }
        vp1 measurePolicy = (vp1) rememberedPolicy;
        measurer.getClass();
        // As in variant 2, a number in measurer.h adds a box sized through oQ1.t, and NaN uses
        // fillMax directly; the LayoutSpecAction tags here are 26 and 27.
        boolean naN = Float.isNaN(measurer.h);
        PuntiInpsOrariState state = (PuntiInpsOrariState) this.viewState;
        SportelloSedeVO sportello = (SportelloSedeVO) this.stateHolder;
        Context context = (Context) this.stateOrContext;
        vB0 content = (vB0) this.callbacks;
        if (!naN) {
            composerImpl.X(-1997256040);
            Dv1 scaledModifier = oQ1.t(fillMax, measurer.h);
            vp1 scaledPolicy = Gr.e(topStart, false);
            int scaledKey = composerImpl.P;
            dP1 scaledLocals = composerImpl.m();
            Dv1 scaledMaterialized = RV1.S(composer, base);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scaledPolicy, composer, setMeasurePolicy);
            GQ1.C(scaledLocals, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scaledKey)) {
                Lf.v(scaledKey, composerImpl, scaledKey, setKey);
            }
            GQ1.C(scaledMaterialized, composer, setModifier);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecAction(measurer, 26);
                composerImpl.h0(rememberedPositions);
            }
            // ScreenContentLambda3 tag 7 takes context before content, while tag 6 in variant 10
            // takes content before context. The NaN branch's ServiceScreenLambda tag 7 keeps this
            // order after the trigger.
            HF2.q(se2.a(scaledModifier, false, (sB0) rememberedPositions),
                    RX2.N(1131308473, new ScreenContentLambda3(state, sportello, context, content, 7), composer),
                    measurePolicy, composer, 48);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.X(-1996827620);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecAction(measurer, 27);
                composerImpl.h0(rememberedPositions);
            }
            HF2.q(se2.a(fillMax, false, (sB0) rememberedPositions),
                    RX2.N(-207512644, new ServiceScreenLambda(remeasureTrigger, state, sportello, context, content, 7),
                            composer), measurePolicy, composer, 48);
            composerImpl.q(false);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        String error = state.getError();
        composerImpl.X(1315440260);
        if (error != null) {
            String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
            Lg0 semantic = Lg0.ALERT;
            String positiveText = QP1.L(android.R.string.ok, composer);
            String dismissText = QP1.L(android.R.string.ok, composer);
            composerImpl.X(-1139540393);
            // CallbackWithArg tag 15 and OnBackClickLambda tag 8 both wrap pending. This is the
            // only alert in this file that dismisses through OnBackClickLambda.
            iB0 onError = (iB0) this.pending;
            boolean errorChanged = composerImpl.f(onError);
            Object rememberedPositive = composerImpl.N();
            if (errorChanged || rememberedPositive == empty) {
                rememberedPositive = new CallbackWithArg(onError, 15);
                composerImpl.h0(rememberedPositive);
            }
            sB0 onPositive = (sB0) rememberedPositive;
            boolean dismissChanged = Lf.z(composerImpl, false, -1139533993, onError);
            Object rememberedDismiss = composerImpl.N();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new OnBackClickLambda(onError, 8);
                composerImpl.h0(rememberedDismiss);
            }
            iB0 onDismiss = (iB0) rememberedDismiss;
            composerImpl.q(false);
            cR1.c(title, error, true, semantic, positiveText, null, dismissText, onPositive, null, onDismiss, composer,
                    3456, 0, 4848);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        return unit;
    }

    /**
     * Variant 13. Runs in a scope checked under the name $this$BoxWithConstraints and applies the
     * constraint measure policy directly, with no root box and no loading or error content. Its
     * content lambdas get the state, the Dx1 holder, both sB0 callbacks and the pending Dx1.
     */
    private final Object renderUnemploymentSimulation(Object arg1, Object arg2, Object arg3) {
        Nr scope = (Nr) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        Unit unit = Unit.INSTANCE;
        // The skip test uses intValue alone: mask 0x11 = 17, target 16, and no change check on
        // scope. Worked: 16 can skip when C() is true; 17 stays 17 and always renders.
        if ((intValue & 0x11) == 16) {
            VP impl = (VP) composer;
            if (impl.C()) {
                impl.R();
                return unit;
            }
        }
        VP composerImpl = (VP) composer;
        composerImpl.X(336285626);
        Object rememberedDescription = composerImpl.N();
        bD2 empty = NP.a;
        if (rememberedDescription == empty) {
            // ConstraintsScope(1) is the description, built only on an NP.a result. Its
            // X(336285626) group ends with q(false) before the constraint set is made.
            rememberedDescription = new ConstraintsScope(1);
            composerImpl.h0(rememberedDescription);
        }
        sB0 constraintsDescription = (sB0) rememberedDescription;
        composerImpl.q(false);
        Jl0 constraintSet = new Jl0(constraintsDescription);
        Av1 base = Av1.k;
        FillElement fillMax = androidx.compose.foundation.layout.c.c;
        composerImpl.X(-1998673515);
        Object rememberedSize = composerImpl.N();
        if (rememberedSize == empty) {
            rememberedSize = oQ1.p(0L);
            composerImpl.h0(rememberedSize);
        }
        SJ1 size = (SJ1) rememberedSize;
        Object rememberedTrigger = composerImpl.N();
        if (rememberedTrigger == empty) {
            rememberedTrigger = sQ1.s(unit, Js.A);
            composerImpl.h0(rememberedTrigger);
        }
        Dx1 remeasureTrigger = (Dx1) rememberedTrigger;
        a50 density = (a50) composerImpl.k(mQ.f);
        Object rememberedMeasurer = composerImpl.N();
        zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
        boolean policyChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
        Object rememberedPolicy = composerImpl.N();
        if (policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = new VariantMeasurePolicy(remeasureTrigger, measurer, constraintSet, 19);
            composerImpl.h0(rememberedPolicy);
        }
        vp1 measurePolicy = (vp1) rememberedPolicy;
        measurer.getClass();
        // A number in measurer.h makes oQ1.t size an extra box, and NaN passes fillMax and the
        // trigger. With no root box, that extra box is this method's only node.
        boolean naN = Float.isNaN(measurer.h);
        SimulazioneDisoccupatoState state = (SimulazioneDisoccupatoState) this.stateOrContext;
        Dx1 holder = (Dx1) this.stateHolder;
        sB0 firstCallback = (sB0) this.viewState;
        sB0 secondCallback = (sB0) this.callbacks;
        Dx1 pendingState = (Dx1) this.pending;
        if (!naN) {
            composerImpl.X(-1997256040);
            Dv1 scaledModifier = oQ1.t(fillMax, measurer.h);
            vp1 scaledPolicy = Gr.e(JD0.n, false);
            int scaledKey = composerImpl.P;
            dP1 scaledLocals = composerImpl.m();
            Dv1 scaledMaterialized = RV1.S(composerImpl, base);
            // LP.b is checked inside the non-NaN branch, because that branch builds the only node
            // in this method; the NaN branch builds none.
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scaledPolicy, composerImpl, KP.g);
            GQ1.C(scaledLocals, composerImpl, KP.f);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scaledKey)) {
                Lf.v(scaledKey, composerImpl, scaledKey, setKey);
            }
            GQ1.C(scaledMaterialized, composerImpl, KP.d);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecLambda(measurer, 8);
                composerImpl.h0(rememberedPositions);
            }
            // This body uses LayoutSpecLambda tags 8 and 9, not LayoutSpecAction as variants 2, 10
            // and 12 do.
            HF2.q(se2.a(scaledModifier, false, (sB0) rememberedPositions),
                    RX2.N(1131308473, new ServiceScreenLambda(state, holder, firstCallback, secondCallback, pendingState, 8),
                            composerImpl), measurePolicy, composerImpl, 48);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.X(-1996827620);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecLambda(measurer, 9);
                composerImpl.h0(rememberedPositions);
            }
            // ServiceScreenLambda2 takes six arguments here, without the trailing tag that the
            // variant-2 call passes.
            HF2.q(se2.a(fillMax, false, (sB0) rememberedPositions),
                    RX2.N(-207512644, new ServiceScreenLambda2(remeasureTrigger, state, holder, firstCallback,
                            secondCallback, pendingState), composerImpl), measurePolicy, composerImpl, 48);
            composerImpl.q(false);
        }
        composerImpl.q(false);
        return unit;
    }

    /**
     * Variant 14. Hands an inner text field block to kz2.a_2.b along with several inputs: the
     * value String from stateOrContext, a label from the callbacks String, a trailing block built
     * from the value and the pending sB0, the cz2 colors from stateHolder, and the Zw1 from
     * viewState.
     */
    private final Object renderTextField(Object arg1, Object arg2, Object arg3) {
        vB0 innerTextField = (vB0) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        if ((intValue & 6) == 0) {
            // The change bit for innerTextField comes from h alone, with no bit-8 choice as in the
            // dropdown bodies.
            intValue |= ((VP) composer).h(innerTextField) ? 4 : 2;
        }
        VP impl;
        if ((intValue & 0x13) == 18 && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            kz2 textFieldDefaults = kz2.a_2;
            mt1 transformation = SE2.n;
            // The label and trailing blocks are new objects on each rendering pass; nothing in
            // this method goes through N() or h0.
            uK labelContent = RX2.N(134495327, new LabelContent((String) this.callbacks, 9), composer);
            uK trailingContent = RX2.N(1936634286, new TrailingContent(11, (String) this.stateOrContext, (sB0) this.pending),
                    composer);
            H72 shape = I72.a(4);
            NG1 contentPadding = androidx.compose.foundation.layout.a.c(12, 0.0F, 14);
            cz2 colors = (cz2) this.stateHolder;
            // The third flag is ((intValue << 3) & 0x70) | 0x6036c00. Worked: intValue 4 gives 32
            // and so 0x6036c20; intValue 2 gives 16 and so 0x6036c10.
            textFieldDefaults.b((String) this.stateOrContext, innerTextField, true, true, transformation, (Zw1) this.viewState,
                    labelContent, trailingContent, shape, colors, contentPadding, null, composer,
                    intValue << 3 & 0x70 | 0x6036c00, 102236166, 146112);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 15. Draws a white padded box holding KA1.c with ComposableContent tag 11, built from
     * the Context, state, holder and content block. It then shows a loading indicator, the state's
     * SirioDialogModel and an error alert, each tested on its own.
     */
    private final Object renderOtpVerification(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP impl;
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                && (impl = (VP) composer).C()) {
            impl.R();
        } else {
            Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                    padding), TX.p(R.color.white, composer), h63.d);
            vp1 rootPolicy = Gr.e(JD0.n, false);
            VP composerImpl = (VP) composer;
            int rootKey = composerImpl.P;
            dP1 rootLocals = composerImpl.m();
            Dv1 rootMaterialized = RV1.S(composer, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(rootPolicy, composer, KP.g);
            GQ1.C(rootLocals, composer, KP.f);
            xO setKey = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
                Lf.v(rootKey, composerImpl, rootKey, setKey);
            }
            GQ1.C(rootMaterialized, composer, KP.d);
            Dx1 holder = (Dx1) this.stateHolder;
            VerificaOTPState state = (VerificaOTPState) this.viewState;
            vB0 content = (vB0) this.callbacks;
            Context context = (Context) this.stateOrContext;
            // ComposableContent is a new object on every rendering pass, wrapped by RX2.N under
            // key -2071578046. KA1.c gets two nulls first, then flags 3072 and 7.
            KA1.c(null, null, RX2.N(-2071578046, new ComposableContent(11, context, state, holder, content), composer),
                    composer, 3072, 7);
            composerImpl.X(1085965978);
            if (state.getLoading()) {
                JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
            }
            composerImpl.q(false);
            SirioDialogModel messaggio = state.getMessaggio();
            composerImpl.X(1085971249);
            if (messaggio != null) {
                // The message alert takes all texts and callbacks from the SirioDialogModel and
                // passes a literal empty dismiss text, as variant 7 does.
                cR1.c(messaggio.getTitle(), messaggio.getText(), true, messaggio.getSemantic(),
                        messaggio.getPositiveButtonText(), null, "", messaggio.getOnPositive(), null,
                        messaggio.getOnDismiss(), composer, 384, 6, 4848);
            }
            composerImpl.q(false);
            String error = state.getError();
            composerImpl.X(1085989207);
            if (error != null) {
                String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                Lg0 semantic = Lg0.ALERT;
                String positiveText = QP1.L(android.R.string.ok, composer);
                String dismissText = QP1.L(android.R.string.ok, composer);
                composerImpl.X(-444001110);
                iB0 onError = (iB0) this.pending;
                boolean errorChanged = composerImpl.f(onError);
                Object rememberedPositive = composerImpl.N();
                // empty is read only in this block, the only place in this method that compares
                // with NP.a.
                bD2 empty = NP.a;
                if (errorChanged || rememberedPositive == empty) {
                    rememberedPositive = new CallbackWithArg(onError, 26);
                    composerImpl.h0(rememberedPositive);
                }
                sB0 onPositive = (sB0) rememberedPositive;
                boolean dismissChanged = Lf.z(composerImpl, false, -443994710, onError);
                Object rememberedDismiss = composerImpl.N();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new DismissCallback(onError, 15);
                    composerImpl.h0(rememberedDismiss);
                }
                iB0 onDismiss = (iB0) rememberedDismiss;
                composerImpl.q(false);
                cR1.c(title, error, true, semantic, positiveText, null, dismissText, onPositive, null, onDismiss, composer,
                        3456, 0, 4848);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 16. Uses the same two-box constraint layout as variant 2, with description
     * UiLambda(17) and content lambdas given the stateHolder and callbacks sB0 values and the
     * Context. It then shows a loading indicator and an alert from the sportellotelematico
     * WebMeetingState in viewState.
     */
    private final Object renderWebMeeting(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int intValue = ((Number) arg3).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        int dirty = ((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13;
        Unit unit = Unit.INSTANCE;
        if (dirty == 18) {
            VP impl = (VP) composer;
            if (impl.C()) {
                impl.R();
                return unit;
            }
        }
        Av1 base = Av1.k;
        FillElement fillMax = androidx.compose.foundation.layout.c.c;
        Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMax, padding),
                TX.p(R.color.white, composer), h63.d);
        Mp topStart = JD0.n;
        vp1 rootPolicy = Gr.e(topStart, false);
        VP composerImpl = (VP) composer;
        int rootKey = composerImpl.P;
        dP1 rootLocals = composerImpl.m();
        Dv1 rootMaterialized = RV1.S(composer, rootModifier);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        xO setMeasurePolicy = KP.g;
        GQ1.C(rootPolicy, composer, setMeasurePolicy);
        xO setLocals = KP.f;
        GQ1.C(rootLocals, composer, setLocals);
        xO setKey = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
            Lf.v(rootKey, composerImpl, rootKey, setKey);
        }
        xO setModifier = KP.d;
        GQ1.C(rootMaterialized, composer, setModifier);
        vp1 innerPolicy = Gr.e(topStart, false);
        int innerKey = composerImpl.P;
        dP1 innerLocals = composerImpl.m();
        Dv1 innerMaterialized = RV1.S(composer, base);
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(innerPolicy, composer, setMeasurePolicy);
        GQ1.C(innerLocals, composer, setLocals);
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), innerKey)) {
            Lf.v(innerKey, composerImpl, innerKey, setKey);
        }
        Object rememberedDescription = Kp0.g(composer, innerMaterialized, setModifier, composerImpl, -933110240);
        bD2 empty = NP.a;
        if (rememberedDescription == empty) {
            rememberedDescription = new UiLambda(17);
            composerImpl.h0(rememberedDescription);
        }
        sB0 constraintsDescription = (sB0) rememberedDescription;
        composerImpl.q(false);
        Jl0 constraintSet = new Jl0(constraintsDescription);
        composerImpl.X(-1998673515);
        Object rememberedSize = composerImpl.N();
        if (rememberedSize == empty) {
            rememberedSize = oQ1.p(0L);
            composerImpl.h0(rememberedSize);
        }
        SJ1 size = (SJ1) rememberedSize;
        Object rememberedTrigger = composerImpl.N();
        if (rememberedTrigger == empty) {
            rememberedTrigger = sQ1.s(unit, Js.A);
            composerImpl.h0(rememberedTrigger);
        }
        Dx1 remeasureTrigger = (Dx1) rememberedTrigger;
        a50 density = (a50) composerImpl.k(mQ.f);
        Object rememberedMeasurer = composerImpl.N();
        zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
        boolean policyChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
        Object rememberedPolicy = composerImpl.N();
        if (policyChanged || rememberedPolicy == empty) {
            rememberedPolicy = new VariantMeasurePolicy(remeasureTrigger, measurer, constraintSet, 22);
            composerImpl.h0(rememberedPolicy);
        }
        vp1 measurePolicy = (vp1) rememberedPolicy;
        measurer.getClass();
        // A number in measurer.h leads to ScreenContentLambda6 in an extra box, while NaN leads to
        // ScreenContentLambda3 tag 9 with the trigger first. LayoutSpecLambda tags 14 and 16 mark
        // the two sides.
        boolean naN = Float.isNaN(measurer.h);
        sB0 stateCallback = (sB0) this.stateHolder;
        Context context = (Context) this.stateOrContext;
        sB0 contentCallback = (sB0) this.callbacks;
        if (!naN) {
            composerImpl.X(-1997256040);
            Dv1 scaledModifier = oQ1.t(fillMax, measurer.h);
            vp1 scaledPolicy = Gr.e(topStart, false);
            int scaledKey = composerImpl.P;
            dP1 scaledLocals = composerImpl.m();
            Dv1 scaledMaterialized = RV1.S(composer, base);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(scaledPolicy, composer, setMeasurePolicy);
            GQ1.C(scaledLocals, composer, setLocals);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scaledKey)) {
                Lf.v(scaledKey, composerImpl, scaledKey, setKey);
            }
            GQ1.C(scaledMaterialized, composer, setModifier);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecLambda(measurer, 14);
                composerImpl.h0(rememberedPositions);
            }
            HF2.q(se2.a(scaledModifier, false, (sB0) rememberedPositions),
                    RX2.N(1131308473, new ScreenContentLambda6(stateCallback, context, contentCallback), composer),
                    measurePolicy, composer, 48);
            composerImpl.q(true);
            composerImpl.q(false);
        } else {
            composerImpl.X(-1996827620);
            boolean measurerChanged = composerImpl.h(measurer);
            Object rememberedPositions = composerImpl.N();
            if (measurerChanged || rememberedPositions == empty) {
                rememberedPositions = new LayoutSpecLambda(measurer, 16);
                composerImpl.h0(rememberedPositions);
            }
            HF2.q(se2.a(fillMax, false, (sB0) rememberedPositions),
                    RX2.N(-207512644, new ScreenContentLambda3(remeasureTrigger, stateCallback, context, contentCallback, 9),
                            composer), measurePolicy, composer, 48);
            composerImpl.q(false);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        composerImpl.X(-103877185);
        // The state is read only here, after the layout; the content lambdas never receive it.
        WebMeetingState state = (WebMeetingState) this.viewState;
        if (state.getLoading()) {
            JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
        }
        composerImpl.q(false);
        String error = state.getError();
        composerImpl.X(-103871844);
        if (error != null) {
            String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
            Lg0 semantic = Lg0.ALERT;
            String positiveText = QP1.L(android.R.string.ok, composer);
            String dismissText = QP1.L(android.R.string.ok, composer);
            composerImpl.X(-932970897);
            // CallbackWithArg tag 27 and DismissCallback tag 19 both wrap pending, so one iB0
            // handles both buttons of this alert.
            iB0 onError = (iB0) this.pending;
            boolean errorChanged = composerImpl.f(onError);
            Object rememberedPositive = composerImpl.N();
            if (errorChanged || rememberedPositive == empty) {
                rememberedPositive = new CallbackWithArg(onError, 27);
                composerImpl.h0(rememberedPositive);
            }
            sB0 onPositive = (sB0) rememberedPositive;
            boolean dismissChanged = Lf.z(composerImpl, false, -932964497, onError);
            Object rememberedDismiss = composerImpl.N();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new DismissCallback(onError, 19);
                composerImpl.h0(rememberedDismiss);
            }
            iB0 onDismiss = (iB0) rememberedDismiss;
            composerImpl.q(false);
            cR1.c(title, error, true, semantic, positiveText, null, dismissText, onPositive, null, onDismiss, composer,
                    3456, 0, 4848);
        }
        composerImpl.q(false);
        composerImpl.q(true);
        return unit;
    }

    /**
     * Dispatches on variant. Cases 0, 1 and default render inline and the rest delegate. Every
     * branch returns Unit.INSTANCE, so the result never tells which screen ran. arg2 is always cast to OP
     * and arg3 is always unboxed as a Number. The type of arg1 depends on the variant: LG1 for
     * most, If for 4 and 5, vt0 for 9, wt0 for 11, Nr for 13 and vB0 for 14. A mismatch throws
     * ClassCastException. Case 4 is the reply form and case 5 the request detail.
     */
    @Override
    public final Object f(Object arg1, Object arg2, Object arg3) {
        switch (this.variant) {
            // Variant 0: a column with the logo, two texts, a row of per-digit fields and a
            // button. stateHolder's value supplies the digits, callbacks the focus requesters, and
            // pending the SP1 that every digit handler shares. stateOrContext and viewState feed
            // the button's ClickHandler.
            case 0:
                {
                    LG1 padding = (LG1) arg1;
                    OP composer = (OP) arg2;
                    int intValue = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    VP impl;
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                            && (impl = (VP) composer).C()) {
                        impl.R();
                    } else {
                        Av1 base = Av1.k;
                        // ZQ1.H combines the padded, full-size jI.f background with the value from
                        // ZQ1.B. The column is spaced by kj.h(8), with JD0.A alignment and flag
                        // 54.
                        Dv1 rootModifier = ZQ1.H(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(base, padding)
                                .i(androidx.compose.foundation.layout.c.c), jI.f, h63.d), ZQ1.B(composer));
                        float mediumSpacing = 8;
                        gj itemSpacing = kj.h(mediumSpacing);
                        Kp center = JD0.A;
                        GI columnPolicy = EI.a(itemSpacing, center, composer, 54);
                        VP composerImpl = (VP) composer;
                        int columnKey = composerImpl.P;
                        dP1 columnLocals = composerImpl.m();
                        Dv1 columnMaterialized = RV1.S(composer, rootModifier);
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
                        GQ1.C(columnLocals, composer, setLocals);
                        xO setKey = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKey)) {
                            Lf.v(columnKey, composerImpl, columnKey, setKey);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(columnMaterialized, composer, setModifier);
                        float largeSpacing = 16;
                        OQ1.e(composer, androidx.compose.foundation.layout.c.g(base, largeSpacing));
                        Dv1 logoModifier = androidx.compose.foundation.layout.c.m(base, 200);
                        // The logo comes from fI2.C0 with R.drawable.inps_logo_rgb, is sized
                        // through c.m(base, 200), and sits between two spacers of 16.
                        TW2.j(fI2.C0(R.drawable.inps_logo_rgb, composer, 6), null, logoModifier, null, null, 0.0F, null,
                                composer, 432, 120);
                        OQ1.e(composer, androidx.compose.foundation.layout.c.g(base, largeSpacing));
                        Dv1 infoModifier = androidx.compose.foundation.layout.a.k(base, largeSpacing);
                        String info = QP1.L(R.string.scelta_pin_info, composer);
                        composerImpl.X(-471323331);
                        Qr2 typographyLocal = yk2.b;
                        xk2 typography = (xk2) composerImpl.k(typographyLocal);
                        composerImpl.q(false);
                        fR1.c(info, infoModifier, 0L, null, null, 0, 0, typography.C, composer, 48, 124);
                        String pinLabel = QP1.L(R.string.scegli_pin_label, composer);
                        composerImpl.X(-471323331);
                        xk2 labelTypography = (xk2) composerImpl.k(typographyLocal);
                        composerImpl.q(false);
                        fR1.c(pinLabel, null, 0L, null, null, 0, 0, labelTypography.E, composer, 0, 126);
                        Dv1 digitsModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(base, 1.0F),
                                largeSpacing);
                        // The digit row uses kj.i with spacing 8 and JD0.A, plus padding 16 around
                        // its full width.
                        R72 digitsPolicy = Q72.b(kj.i(mediumSpacing, center), JD0.w, composer, 6);
                        int digitsKey = composerImpl.P;
                        dP1 digitsLocals = composerImpl.m();
                        Dv1 digitsMaterialized = RV1.S(composer, digitsModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(digitsPolicy, composer, setMeasurePolicy);
                        GQ1.C(digitsLocals, composer, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), digitsKey)) {
                            Lf.v(digitsKey, composerImpl, digitsKey, setKey);
                        }
                        GQ1.C(digitsMaterialized, composer, setModifier);
                        T72 rowScope = T72.a;
                        composerImpl.X(-960917572);
                        // The digits come from the a field of the RP1 held by stateHolder, in
                        // iteration order, and the index into the callbacks List moves in step.
                        // That List therefore needs at least one entry per digit, or get(index)
                        // throws IndexOutOfBoundsException. Worked: four digits and three
                        // requesters fail at index 3.
                        Iterator iterator = ((Iterable) ((RP1) ((Dx1) this.stateHolder).getValue()).a).iterator();
                        int index = 0;
                        bD2 empty;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // empty is assigned before the exit test, so it is definitely assigned
                            // after the loop, where the button's callback needs it, even when
                            // there are no digits.
                            empty = NP.a;
                            if (!hasNext) {
                                break;
                            }
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // index starts at 0 and only grows, so this branch runs only after it
                            // wraps past Integer.MAX_VALUE. If cI.e0() returns, throw null raises
                            // NullPointerException.
                            if (index < 0) {
                                cI.e0();
                                throw null;
                            }
                            // Each element is cast to Integer, so any other element type throws
                            // ClassCastException here.
                            Integer digit = (Integer) item;
                            List focusRequesters = (List) this.callbacks;
                            Vy0 focusRequester = (Vy0) focusRequesters.get(index);
                            composerImpl.X(1731770124);
                            SP1 pinState = (SP1) this.pending;
                            // The value handler is keyed on pinState and the index, the focus
                            // handler also on the requester List, and the done handler on pinState
                            // alone. A field that moves to a new index therefore gets new value
                            // and focus handlers.
                            boolean valueChanged = composerImpl.h(pinState) | composerImpl.d(index);
                            Object rememberedOnValue = composerImpl.N();
                            if (valueChanged || rememberedOnValue == empty) {
                                rememberedOnValue = new PinFieldValueHandler(index, 0, pinState);
                                composerImpl.h0(rememberedOnValue);
                            }
                            sB0 onValueChange = (sB0) rememberedOnValue;
                            composerImpl.q(false);
                            composerImpl.X(1731787594);
                            boolean focusChanged = composerImpl.h(focusRequesters) | composerImpl.d(index) | composerImpl.h(pinState);
                            Object rememberedOnFocus = composerImpl.N();
                            if (focusChanged || rememberedOnFocus == empty) {
                                rememberedOnFocus = new PinFieldFocusHandler(focusRequesters, index, pinState, 0);
                                composerImpl.h0(rememberedOnFocus);
                            }
                            sB0 onFocus = (sB0) rememberedOnFocus;
                            composerImpl.q(false);
                            composerImpl.X(1731808462);
                            boolean pinChanged = composerImpl.h(pinState);
                            Object rememberedOnDone = composerImpl.N();
                            if (pinChanged || rememberedOnDone == empty) {
                                rememberedOnDone = new PinFieldDoneHandler(pinState, 0);
                                composerImpl.h0(rememberedOnDone);
                            }
                            iB0 onDone = (iB0) rememberedOnDone;
                            composerImpl.q(false);
                            // Each field gets its Integer, its requester and the three handlers.
                            // Every digit uses the same a.d(rowScope.a(base, 1.0F)) modifier.
                            xR0.h(digit, focusRequester, onValueChange, onFocus, onDone,
                                    androidx.compose.foundation.layout.a.d(rowScope.a(base, 1.0F)), composer, 0);
                            index = nextIndex;
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                        OQ1.e(composer, androidx.compose.foundation.layout.c.g(base, 24));
                        String noPinText = QP1.L(R.string.btn_no_pin, composer);
                        mj2 buttonSize = mj2.Medium;
                        hj2 tertiary = hj2.TertiaryLight;
                        composerImpl.X(-786393455);
                        Context context = (Context) this.stateOrContext;
                        boolean contextChanged = composerImpl.h(context);
                        ChoosePinFragment fragment = (ChoosePinFragment) this.viewState;
                        boolean clickChanged = contextChanged | composerImpl.h(fragment);
                        Object rememberedClick = composerImpl.N();
                        if (clickChanged || rememberedClick == empty) {
                            // ClickHandler tag 6 captures the Context and the ChoosePinFragment,
                            // and it is rebuilt when either h check reports a change.
                            rememberedClick = new ClickHandler(6, context, fragment);
                            composerImpl.h0(rememberedClick);
                        }
                        iB0 onNoPin = (iB0) rememberedClick;
                        composerImpl.q(false);
                        // This button passes false in the slot where variant 3's buttons pass
                        // their computed enabled flag. It also passes flags 54 and 244 and no
                        // modifier.
                        kj2.d(buttonSize, tertiary, null, noPinText, null, false, null, onNoPin, composer, 54, 244);
                        OQ1.e(composer, androidx.compose.foundation.layout.c.g(base, largeSpacing));
                        composerImpl.q(true);
                    }
                    return Unit.INSTANCE;
                }
            // Variant 1: a loading overlay, up to three warning alerts, and a scrolling page with
            // a personal-data card, a residence-and-contacts card and a footer. stateHolder is the
            // a20 whose e() supplies the alert conditions and their shared error text.
            // stateOrContext is the Context used for the contact values.
            case 1:
                {
                    LG1 padding = (LG1) arg1;
                    OP composer = (OP) arg2;
                    int intValue = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    VP impl;
                    if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18
                            && (impl = (VP) composer).C()) {
                        impl.R();
                    } else {
                        VP composerImpl = (VP) composer;
                        composerImpl.X(431045773);
                        DatiUtenteState state = (DatiUtenteState) this.viewState;
                        boolean loading = state.isLoading();
                        bD2 empty = NP.a;
                        if (loading) {
                            // The overlay uses UserDataComposables.a and a NoOpAction(3) dismiss
                            // built once, and exists only while isLoading() is true.
                            composerImpl.X(431046891);
                            Object rememberedDismiss = composerImpl.N();
                            if (rememberedDismiss == empty) {
                                rememberedDismiss = new NoOpAction(3);
                                composerImpl.h0(rememberedDismiss);
                            }
                            iB0 onDismiss = (iB0) rememberedDismiss;
                            composerImpl.q(false);
                            q33.d(onDismiss, new Kg0(4, false), UserDataComposables.a, composerImpl, 438, 0);
                        }
                        composerImpl.q(false);
                        composerImpl.X(431089326);
                        a20 viewModel = (a20) this.stateHolder;
                        // isSegnalazione, isErroreGenerico and isSessioneUtenteTerminata are
                        // tested separately, not as an else-if chain. Several alerts can therefore
                        // be composed on one pass, each with the same getError() text through
                        // sQ1.i.
                        if (viewModel.e().isSegnalazione()) {
                            String title = QP1.L(R.string.attenzione, composerImpl);
                            String message = sQ1.i(null, viewModel.e().getError());
                            Lg0 semantic = Lg0.WARNING;
                            String dismissText = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                            composerImpl.X(431097520);
                            boolean viewModelChanged = composerImpl.h(viewModel);
                            Object rememberedDismiss = composerImpl.N();
                            if (viewModelChanged || rememberedDismiss == empty) {
                                // Each alert has its own dismissal: DialogDismissAction tag 7 on
                                // the a20, CallbackInvoker tag 14 on the callbacks iB0, and
                                // SessionExpiredAction tag 2 on the Fu and the Context.
                                rememberedDismiss = new DialogDismissAction(7, viewModel);
                                composerImpl.h0(rememberedDismiss);
                            }
                            iB0 onDismiss = (iB0) rememberedDismiss;
                            composerImpl.q(false);
                            cR1.c(title, message, false, semantic, null, null, dismissText, null, null, onDismiss,
                                    composerImpl, 3072, 0, 7156);
                        }
                        composerImpl.q(false);
                        composerImpl.X(431104138);
                        if (viewModel.e().isErroreGenerico()) {
                            String title = QP1.L(R.string.attenzione, composerImpl);
                            String message = sQ1.i(null, viewModel.e().getError());
                            Lg0 semantic = Lg0.WARNING;
                            String dismissText = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                            composerImpl.X(431112394);
                            iB0 onGenericError = (iB0) this.callbacks;
                            boolean callbackChanged = composerImpl.f(onGenericError);
                            Object rememberedDismiss = composerImpl.N();
                            if (callbackChanged || rememberedDismiss == empty) {
                                rememberedDismiss = new CallbackInvoker(onGenericError, 14);
                                composerImpl.h0(rememberedDismiss);
                            }
                            iB0 onDismiss = (iB0) rememberedDismiss;
                            composerImpl.q(false);
                            cR1.c(title, message, false, semantic, null, null, dismissText, null, null, onDismiss,
                                    composerImpl, 3072, 0, 7156);
                        }
                        composerImpl.q(false);
                        composerImpl.X(431118978);
                        boolean sessionEnded = viewModel.e().isSessioneUtenteTerminata();
                        // context is read outside the session branch because the contact rows
                        // further down need it on every rendering pass.
                        Context context = (Context) this.stateOrContext;
                        if (sessionEnded) {
                            String title = QP1.L(R.string.attenzione, composerImpl);
                            String message = sQ1.i(null, viewModel.e().getError());
                            Lg0 semantic = Lg0.WARNING;
                            String dismissText = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                            composerImpl.X(431127513);
                            Fu session = (Fu) this.pending;
                            boolean sessionChanged = composerImpl.h(session) | composerImpl.h(context);
                            Object rememberedDismiss = composerImpl.N();
                            if (sessionChanged || rememberedDismiss == empty) {
                                rememberedDismiss = new SessionExpiredAction(session, context, 2);
                                composerImpl.h0(rememberedDismiss);
                            }
                            iB0 onDismiss = (iB0) rememberedDismiss;
                            composerImpl.q(false);
                            cR1.c(title, message, false, semantic, null, null, dismissText, null, null, onDismiss,
                                    composerImpl, 3072, 0, 7156);
                        }
                        composerImpl.q(false);
                        Av1 base = Av1.k;
                        long background = jI.f;
                        QX shape = h63.d;
                        Dv1 rootModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(base, background, shape)
                                .i(androidx.compose.foundation.layout.c.c), padding);
                        vp1 rootPolicy = Gr.e(JD0.n, false);
                        int rootKey = composerImpl.P;
                        dP1 rootLocals = composerImpl.m();
                        Dv1 rootMaterialized = RV1.S(composerImpl, rootModifier);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(rootPolicy, composerImpl, setMeasurePolicy);
                        xO setLocals = KP.f;
                        GQ1.C(rootLocals, composerImpl, setLocals);
                        xO setKey = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
                            Lf.v(rootKey, composerImpl, rootKey, setKey);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(rootMaterialized, composerImpl, setModifier);
                        // The scrolling column repeats the jI.f background over the full width,
                        // and every card and the footer are built inside it.
                        Dv1 scrollModifier = ZQ1.H(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(base, background, shape),
                                1.0F), ZQ1.B(composerImpl));
                        XE2 top = kj.c;
                        Kp start = JD0.z;
                        GI scrollPolicy = EI.a(top, start, composerImpl, 0);
                        int scrollKey = composerImpl.P;
                        dP1 scrollLocals = composerImpl.m();
                        Dv1 scrollMaterialized = RV1.S(composerImpl, scrollModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(scrollPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(scrollLocals, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scrollKey)) {
                            Lf.v(scrollKey, composerImpl, scrollKey, setKey);
                        }
                        GQ1.C(scrollMaterialized, composerImpl, setModifier);
                        Dv1 headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(base, 1.0F),
                                sv2.T, shape);
                        ej headerArrangement = kj.e;
                        Lp rowAlignment = JD0.w;
                        R72 headerPolicy = Q72.b(headerArrangement, rowAlignment, composerImpl, 6);
                        int headerKey = composerImpl.P;
                        dP1 headerLocals = composerImpl.m();
                        Dv1 headerMaterialized = RV1.S(composerImpl, headerModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(headerPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(headerLocals, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), headerKey)) {
                            Lf.v(headerKey, composerImpl, headerKey, setKey);
                        }
                        GQ1.C(headerMaterialized, composerImpl, setModifier);
                        float spacing = 16;
                        Dv1 titleModifier = androidx.compose.foundation.layout.a.k(base, spacing);
                        String title = QP1.L(R.string.webcrm_dati_personali, composerImpl);
                        // The title style comes from iR1.u(...).E, where the other bodies read
                        // typography through k(yk2.b).
                        EA2 titleStyle = iR1.u(composerImpl).E;
                        fR1.c(title, titleModifier, sv2.f0, null, null, 0, 0, titleStyle, composerImpl, 48, 120);
                        composerImpl.q(true);
                        Dv1 cardWidth = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.k(base, spacing),
                                1.0F);
                        float cornerRadius = 5;
                        // The card is clipped with pU2.z and I72.a(5), filled with sv2.i and
                        // padded 16 inside. The residence card repeats this with an extra
                        // a.l(base, 16, 0) applied first.
                        Dv1 cardClip = pU2.z(cardWidth, I72.a(cornerRadius));
                        long cardColor = sv2.i;
                        Dv1 cardModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(cardClip, cardColor, shape),
                                spacing);
                        float smallSpacing = 4;
                        GI cardPolicy = EI.a(kj.h(smallSpacing), start, composerImpl, 6);
                        int cardKey = composerImpl.P;
                        dP1 cardLocals = composerImpl.m();
                        Dv1 cardMaterialized = RV1.S(composerImpl, cardModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(cardPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(cardLocals, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), cardKey)) {
                            Lf.v(cardKey, composerImpl, cardKey, setKey);
                        }
                        GQ1.C(cardMaterialized, composerImpl, setModifier);
                        float sectionSpacing = 8;
                        Dv1 anagraficiTitleModifier = androidx.compose.foundation.layout.a.o(base, 0.0F, 0.0F, 0.0F, sectionSpacing, 7);
                        String anagraficiTitle = QP1.L(R.string.webcrm_dati_anagrafici, composerImpl);
                        long sectionColor = sv2.I;
                        fR1.c(anagraficiTitle, anagraficiTitleModifier, sectionColor, null, null, 0, 0, iR1.u(composerImpl).q,
                                composerImpl, 48, 120);
                        Dv1 codiceFiscaleModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String codiceFiscaleLabel = QP1.L(R.string.webcrm_dati_utente_cf, composerImpl);
                        DatiUtente datiCodiceFiscale = state.getDatiUtente();
                        // Each row calls getDatiUtente() again and passes a null argument to sQ1.i
                        // when it is null, so a missing DatiUtente throws nothing here. The same
                        // pattern repeats for every data row of both cards.
                        sQ1.c(codiceFiscaleModifier, null, null, codiceFiscaleLabel,
                                sQ1.i(null, datiCodiceFiscale != null ? datiCodiceFiscale.getCodiceFiscale() : null), false,
                                0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 nomeModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String nomeLabel = QP1.L(R.string.webcrm_dati_utente_nome, composerImpl);
                        DatiUtente datiNome = state.getDatiUtente();
                        sQ1.c(nomeModifier, null, null, nomeLabel, sQ1.i(null, datiNome != null ? datiNome.getNome() : null),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 cognomeModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String cognomeLabel = QP1.L(R.string.webcrm_dati_utente_cognome, composerImpl);
                        DatiUtente datiCognome = state.getDatiUtente();
                        sQ1.c(cognomeModifier, null, null, cognomeLabel,
                                sQ1.i(null, datiCognome != null ? datiCognome.getCognome() : null), false, 0.0F, 0L, false,
                                composerImpl, 6, 486);
                        Dv1 sessoModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String sessoLabel = QP1.L(R.string.webcrm_dati_utente_sesso, composerImpl);
                        DatiUtente datiSesso = state.getDatiUtente();
                        sQ1.c(sessoModifier, null, null, sessoLabel, sQ1.i(null, datiSesso != null ? datiSesso.getSesso() : null),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 dataNascitaModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String dataNascitaLabel = QP1.L(R.string.webcrm_dati_utente_data_nascita, composerImpl);
                        DatiUtente datiDataNascita = state.getDatiUtente();
                        sQ1.c(dataNascitaModifier, null, null, dataNascitaLabel,
                                sQ1.i(null, datiDataNascita != null ? datiDataNascita.getDataNascita() : null), false, 0.0F,
                                0L, false, composerImpl, 6, 486);
                        Dv1 nazionalitaModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String nazionalitaLabel = QP1.L(R.string.webcrm_dati_utente_nazionalita_nascita, composerImpl);
                        DatiUtente datiNazionalita = state.getDatiUtente();
                        sQ1.c(nazionalitaModifier, null, null, nazionalitaLabel,
                                sQ1.i(null, datiNazionalita != null ? datiNazionalita.getNazionalitaNascita() : null), false,
                                0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 provinciaModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String provinciaLabel = QP1.L(R.string.webcrm_dati_utente_provincia, composerImpl);
                        DatiUtente datiProvincia = state.getDatiUtente();
                        sQ1.c(provinciaModifier, null, null, provinciaLabel,
                                sQ1.i(null, datiProvincia != null ? datiProvincia.getProvincia() : null), false, 0.0F, 0L,
                                false, composerImpl, 6, 486);
                        Dv1 comuneModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String comuneLabel = QP1.L(R.string.webcrm_dati_utente_comune, composerImpl);
                        DatiUtente datiComune = state.getDatiUtente();
                        // The last row of each group passes 196614 and 454 where the others pass 6
                        // and 486. 196614 is 6 | (3 << 16), and 454 is 486 with the bit worth 32
                        // cleared.
                        sQ1.c(comuneModifier, null, null, comuneLabel, sQ1.i(null, datiComune != null ? datiComune.getComune() : null),
                                false, 0.0F, 0L, false, composerImpl, 196614, 454);
                        composerImpl.q(true);
                        Dv1 residenzaModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(pU2.z(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.l(base,
                                spacing, 0), 1.0F), I72.a(cornerRadius)), cardColor, shape), spacing);
                        GI residenzaPolicy = EI.a(kj.h(smallSpacing), start, composerImpl, 6);
                        int residenzaKey = composerImpl.P;
                        dP1 residenzaLocals = composerImpl.m();
                        Dv1 residenzaMaterialized = RV1.S(composerImpl, residenzaModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(residenzaPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(residenzaLocals, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), residenzaKey)) {
                            Lf.v(residenzaKey, composerImpl, residenzaKey, setKey);
                        }
                        GQ1.C(residenzaMaterialized, composerImpl, setModifier);
                        // Every section title uses sectionColor sv2.I and style q from iR1.u, with
                        // 8 as the fourth value of a.o. The contacts title also gets 8 as its
                        // second value.
                        Dv1 residenzaTitleModifier = androidx.compose.foundation.layout.a.o(base, 0.0F, 0.0F, 0.0F, sectionSpacing, 7);
                        fR1.c(QP1.L(R.string.webcrm_dati_utente_dati_residenza, composerImpl), residenzaTitleModifier,
                                sectionColor, null, null, 0, 0, iR1.u(composerImpl).q, composerImpl, 48, 120);
                        Dv1 provinciaResidenzaModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String provinciaResidenzaLabel = QP1.L(R.string.webcrm_dati_utente_provincia_residenza, composerImpl);
                        DatiUtente datiProvinciaResidenza = state.getDatiUtente();
                        sQ1.c(provinciaResidenzaModifier, null, null, provinciaResidenzaLabel,
                                sQ1.i(null, datiProvinciaResidenza != null ? datiProvinciaResidenza.getProvinciaResidenza() : null),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 comuneResidenzaModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String comuneResidenzaLabel = QP1.L(R.string.webcrm_dati_utente_comune_residenza, composerImpl);
                        DatiUtente datiComuneResidenza = state.getDatiUtente();
                        sQ1.c(comuneResidenzaModifier, null, null, comuneResidenzaLabel,
                                sQ1.i(null, datiComuneResidenza != null ? datiComuneResidenza.getComuneResidenza() : null),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 indirizzoModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String indirizzoLabel = QP1.L(R.string.webcrm_dati_utente_indirizzo_residenza, composerImpl);
                        DatiUtente datiIndirizzo = state.getDatiUtente();
                        sQ1.c(indirizzoModifier, null, null, indirizzoLabel,
                                sQ1.i(null, datiIndirizzo != null ? datiIndirizzo.getIndirizzoResidenza() : null), false,
                                0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 civicoModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String civicoLabel = QP1.L(R.string.webcrm_dati_utente_civico, composerImpl);
                        DatiUtente datiCivico = state.getDatiUtente();
                        sQ1.c(civicoModifier, null, null, civicoLabel, sQ1.i(null, datiCivico != null ? datiCivico.getCivico() : null),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 capModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String capLabel = QP1.L(R.string.webcrm_dati_utente_cap, composerImpl);
                        DatiUtente datiCap = state.getDatiUtente();
                        sQ1.c(capModifier, null, null, capLabel, sQ1.i(null, datiCap != null ? datiCap.getCap() : null),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 codiceIstatModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String codiceIstatLabel = QP1.L(R.string.webcrm_dati_utente_codice_istat, composerImpl);
                        DatiUtente datiCodiceIstat = state.getDatiUtente();
                        sQ1.c(codiceIstatModifier, null, null, codiceIstatLabel,
                                sQ1.i(null, datiCodiceIstat != null ? datiCodiceIstat.getCodiceIstat() : null), false, 0.0F,
                                0L, false, composerImpl, 196614, 454);
                        Dv1 contattiTitleModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(base,
                                1.0F), 0.0F, sectionSpacing, 0.0F, sectionSpacing, 5);
                        fR1.c(QP1.L(R.string.webcrm_dati_utente_contatti_personali, composerImpl), contattiTitleModifier,
                                sectionColor, null, null, 0, 0, iR1.u(composerImpl).q, composerImpl, 48, 120);
                        Dv1 emailModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String emailLabel = QP1.L(R.string.webcrm_dati_utente_email, composerImpl);
                        // Contact values come from OX0.K(context, "Impostazioni") under EMAIL,
                        // CELLULARE and TELEFONO, with "" as the default. A null result is mapped
                        // to "" before sQ1.i, and the store is looked up again for each key.
                        String email = OX0.K(context, "Impostazioni").getString("EMAIL", "");
                        sQ1.c(emailModifier, null, null, emailLabel, sQ1.i(null, email == null ? "" : email), false, 0.0F,
                                0L, false, composerImpl, 6, 486);
                        Dv1 cellulareModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String cellulareLabel = QP1.L(R.string.webcrm_dati_utente_cellulare, composerImpl);
                        String cellulare = OX0.K(context, "Impostazioni").getString("CELLULARE", "");
                        sQ1.c(cellulareModifier, null, null, cellulareLabel, sQ1.i(null, cellulare == null ? "" : cellulare),
                                false, 0.0F, 0L, false, composerImpl, 6, 486);
                        Dv1 telefonoModifier = androidx.compose.foundation.layout.c.e(base, 1.0F);
                        String telefonoLabel = QP1.L(R.string.webcrm_dati_utente_telefono, composerImpl);
                        String telefono = OX0.K(context, "Impostazioni").getString("TELEFONO", "");
                        sQ1.c(telefonoModifier, null, null, telefonoLabel, sQ1.i(null, telefono == null ? "" : telefono),
                                false, 0.0F, 0L, false, composerImpl, 196614, 454);
                        composerImpl.q(true);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(base, 12));
                        // The footer row is padded with a.m(base, 16, 0.0F, 2), clipped, filled
                        // with sv2.i and padded 16. It holds an info icon and a text that share
                        // the sv2.M color.
                        Dv1 footerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(pU2.z(androidx.compose.foundation.layout.a.m(base,
                                spacing, 0.0F, 2), I72.a(cornerRadius)), cardColor, shape), spacing);
                        R72 footerPolicy = Q72.b(kj.h(sectionSpacing), rowAlignment, composerImpl, 6);
                        int footerKey = composerImpl.P;
                        dP1 footerLocals = composerImpl.m();
                        Dv1 footerMaterialized = RV1.S(composerImpl, footerModifier);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(footerPolicy, composerImpl, setMeasurePolicy);
                        GQ1.C(footerLocals, composerImpl, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), footerKey)) {
                            Lf.v(footerKey, composerImpl, footerKey, setKey);
                        }
                        GQ1.C(footerMaterialized, composerImpl, setModifier);
                        zu0 infoIcon = pU2.U;
                        long footerColor = sv2.M;
                        SK1.d(new SirioIconData(infoIcon, footerColor, 0.0F, null, null, 28, null), composerImpl,
                                SirioIconData.$stable);
                        fR1.c(QP1.L(R.string.webcrm_dati_personali_footer, composerImpl), null, footerColor, null, null, 0, 0,
                                iR1.u(composerImpl).s, composerImpl, 0, 122);
                        composerImpl.q(true);
                        OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(base, sectionSpacing));
                        composerImpl.q(true);
                        composerImpl.q(true);
                    }
                    return Unit.INSTANCE;
                }
            // Cases 2 to 16 delegate one-to-one. Each method takes the same three arguments and
            // returns Unit.INSTANCE.
            case 2:
                return renderInfoServiceDescription(arg1, arg2, arg3);
            case 3:
                return renderServiceDescription(arg1, arg2, arg3);
            case 4:
                return renderReplyForm(arg1, arg2, arg3);
            case 5:
                return renderRequestDetail(arg1, arg2, arg3);
            case 6:
                return renderPinGeneration(arg1, arg2, arg3);
            case 7:
                return renderAppointments(arg1, arg2, arg3);
            case 8:
                return renderPersonalDataSteps(arg1, arg2, arg3);
            case 9:
                return renderReferenceDropdown(arg1, arg2, arg3);
            case 10:
                return renderPensionSimulation(arg1, arg2, arg3);
            case 11:
                return renderDropdownField(arg1, arg2, arg3);
            case 12:
                return renderOfficeHours(arg1, arg2, arg3);
            case 13:
                return renderUnemploymentSimulation(arg1, arg2, arg3);
            case 14:
                return renderTextField(arg1, arg2, arg3);
            case 15:
                return renderOtpVerification(arg1, arg2, arg3);
            case 16:
                return renderWebMeeting(arg1, arg2, arg3);
            // Any variant outside 0 to 16 lands here: the two-box constraint layout with
            // description UiLambda(18), and content lambdas given the Context, the stateHolder iB0
            // and the callbacks sB0. It then shows a loading indicator and an alert from the
            // infosportellisede WebMeetingState, which is a different class from the one variant
            // 16 reads.
            default:
                {
                    LG1 padding = (LG1) arg1;
                    OP composer = (OP) arg2;
                    int intValue = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    int dirty = ((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13;
                    Unit unit = Unit.INSTANCE;
                    if (dirty == 18) {
                        VP impl = (VP) composer;
                        if (impl.C()) {
                            impl.R();
                            return unit;
                        }
                    }
                    Av1 base = Av1.k;
                    FillElement fillMax = androidx.compose.foundation.layout.c.c;
                    Dv1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMax, padding),
                            TX.p(R.color.white, composer), h63.d);
                    Mp topStart = JD0.n;
                    vp1 rootPolicy = Gr.e(topStart, false);
                    VP composerImpl = (VP) composer;
                    int rootKey = composerImpl.P;
                    dP1 rootLocals = composerImpl.m();
                    Dv1 rootMaterialized = RV1.S(composer, rootModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(rootPolicy, composer, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(rootLocals, composer, setLocals);
                    xO setKey = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rootKey)) {
                        Lf.v(rootKey, composerImpl, rootKey, setKey);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(rootMaterialized, composer, setModifier);
                    vp1 innerPolicy = Gr.e(topStart, false);
                    int innerKey = composerImpl.P;
                    dP1 innerLocals = composerImpl.m();
                    Dv1 innerMaterialized = RV1.S(composer, base);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(innerPolicy, composer, setMeasurePolicy);
                    GQ1.C(innerLocals, composer, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), innerKey)) {
                        Lf.v(innerKey, composerImpl, innerKey, setKey);
                    }
                    Object rememberedDescription = Kp0.g(composer, innerMaterialized, setModifier, composerImpl, -618284992);
                    bD2 empty = NP.a;
                    if (rememberedDescription == empty) {
                        rememberedDescription = new UiLambda(18);
                        composerImpl.h0(rememberedDescription);
                    }
                    sB0 constraintsDescription = (sB0) rememberedDescription;
                    composerImpl.q(false);
                    Jl0 constraintSet = new Jl0(constraintsDescription);
                    composerImpl.X(-1998673515);
                    Object rememberedSize = composerImpl.N();
                    if (rememberedSize == empty) {
                        rememberedSize = oQ1.p(0L);
                        composerImpl.h0(rememberedSize);
                    }
                    SJ1 size = (SJ1) rememberedSize;
                    Object rememberedTrigger = composerImpl.N();
                    if (rememberedTrigger == empty) {
                        rememberedTrigger = sQ1.s(unit, Js.A);
                        composerImpl.h0(rememberedTrigger);
                    }
                    Dx1 remeasureTrigger = (Dx1) rememberedTrigger;
                    a50 density = (a50) composerImpl.k(mQ.f);
                    Object rememberedMeasurer = composerImpl.N();
                    zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
                    boolean policyChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
                    Object rememberedPolicy = composerImpl.N();
                    if (policyChanged || rememberedPolicy == empty) {
                        rememberedPolicy = new VariantMeasurePolicy(remeasureTrigger, measurer, constraintSet, 23);
                        composerImpl.h0(rememberedPolicy);
                    }
                    vp1 measurePolicy = (vp1) rememberedPolicy;
                    measurer.getClass();
                    // As in variant 16, a number in measurer.h adds a box through oQ1.t, while NaN
                    // uses fillMax and passes the trigger to the content; the LayoutSpecLambda
                    // tags are 15 and 17.
                    boolean naN = Float.isNaN(measurer.h);
                    iB0 onClose = (iB0) this.stateHolder;
                    sB0 onEvent = (sB0) this.callbacks;
                    Context context = (Context) this.stateOrContext;
                    if (!naN) {
                        composerImpl.X(-1997256040);
                        Dv1 scaledModifier = oQ1.t(fillMax, measurer.h);
                        vp1 scaledPolicy = Gr.e(topStart, false);
                        int scaledKey = composerImpl.P;
                        dP1 scaledLocals = composerImpl.m();
                        Dv1 scaledMaterialized = RV1.S(composer, base);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(scaledPolicy, composer, setMeasurePolicy);
                        GQ1.C(scaledLocals, composer, setLocals);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), scaledKey)) {
                            Lf.v(scaledKey, composerImpl, scaledKey, setKey);
                        }
                        GQ1.C(scaledMaterialized, composer, setModifier);
                        boolean measurerChanged = composerImpl.h(measurer);
                        Object rememberedPositions = composerImpl.N();
                        if (measurerChanged || rememberedPositions == empty) {
                            rememberedPositions = new LayoutSpecLambda(measurer, 15);
                            composerImpl.h0(rememberedPositions);
                        }
                        // ScreenContentLambda6 takes the Context first here, while variant 16
                        // passes its sB0 first. The NaN branch uses WebMeetingContentLambda where
                        // variant 16 uses ScreenContentLambda3.
                        HF2.q(se2.a(scaledModifier, false, (sB0) rememberedPositions),
                                RX2.N(1131308473, new ScreenContentLambda6(context, onClose, onEvent), composer),
                                measurePolicy, composer, 48);
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X(-1996827620);
                        boolean measurerChanged = composerImpl.h(measurer);
                        Object rememberedPositions = composerImpl.N();
                        if (measurerChanged || rememberedPositions == empty) {
                            rememberedPositions = new LayoutSpecLambda(measurer, 17);
                            composerImpl.h0(rememberedPositions);
                        }
                        HF2.q(se2.a(fillMax, false, (sB0) rememberedPositions),
                                RX2.N(-207512644, new WebMeetingContentLambda(remeasureTrigger, onClose, onEvent, context),
                                        composer), measurePolicy, composer, 48);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                    composerImpl.X(659345183);
                    // viewState must hold the infosportellisede WebMeetingState; an instance of
                    // the sportellotelematico class throws ClassCastException here.
                    it.inps.mobile.app.servizi.infosportellisede.viewmodel.WebMeetingState state = (it.inps.mobile.app.servizi.infosportellisede.viewmodel.WebMeetingState) this.viewState;
                    if (state.getLoading()) {
                        JO1.c(QP1.L(R.string.caricamento, composer), composer, 0);
                    }
                    composerImpl.q(false);
                    String error = state.getError();
                    composerImpl.X(659350524);
                    if (error != null) {
                        String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                        Lg0 semantic = Lg0.ALERT;
                        String positiveText = QP1.L(android.R.string.ok, composer);
                        String dismissText = QP1.L(android.R.string.ok, composer);
                        composerImpl.X(-618145841);
                        // CallbackWithArg tag 28 and DismissCallback tag 20 both wrap pending, so
                        // one iB0 handles both buttons of this alert.
                        iB0 onError = (iB0) this.pending;
                        boolean errorChanged = composerImpl.f(onError);
                        Object rememberedPositive = composerImpl.N();
                        if (errorChanged || rememberedPositive == empty) {
                            rememberedPositive = new CallbackWithArg(onError, 28);
                            composerImpl.h0(rememberedPositive);
                        }
                        sB0 onPositive = (sB0) rememberedPositive;
                        boolean dismissChanged = Lf.z(composerImpl, false, -618139441, onError);
                        Object rememberedDismiss = composerImpl.N();
                        if (dismissChanged || rememberedDismiss == empty) {
                            rememberedDismiss = new DismissCallback(onError, 20);
                            composerImpl.h0(rememberedDismiss);
                        }
                        iB0 onDismiss = (iB0) rememberedDismiss;
                        composerImpl.q(false);
                        cR1.c(title, error, true, semantic, positiveText, null, dismissText, onPositive, null, onDismiss,
                                composer, 3456, 0, 4848);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                    return unit;
                }
        }
    }

    /**
     * Variant 1. The a20 goes to stateHolder and the DatiUtenteState to viewState, matching case
     * 1's casts. callbacks holds the generic-error action, and pending holds the Fu used when the
     * session ends.
     */
    public ScreenContent7(DatiUtenteState state, a20 viewModel, iB0 onGenericError, Fu session, Context context) {
        variant = 1;
        this.viewState = state;
        this.stateHolder = viewModel;
        this.callbacks = onGenericError;
        this.pending = session;
        this.stateOrContext = context;
    }

    /**
     * Variant 4, the reply form. renderRequestDetail calls this on every pass with its own fields,
     * so the slots match what renderReplyForm casts: the launcher in callbacks, the attachment
     * handler in pending, and the form's visibility holder in stateHolder.
     */
    public ScreenContent7(DettaglioRichiestaState state, Fm1 documentLauncher, Context context, eg0 attachmentHandler,
            Dx1 replyVisible) {
        variant = 4;
        this.viewState = state;
        this.callbacks = documentLauncher;
        this.stateOrContext = context;
        this.pending = attachmentHandler;
        this.stateHolder = replyVisible;
    }

    /**
     * first goes to viewState, second to stateHolder, third to callbacks and action to pending,
     * with the Context in stateOrContext. This matches the bodies that read a Context from
     * stateOrContext and an iB0 from pending, such as 2, 5, 7, 10, 12, 15, 16 and the default.
     */
    public ScreenContent7(Object first, Object second, Context context, Object third, iB0 action, int variant) {
        this.variant = variant;
        viewState = first;
        stateHolder = second;
        stateOrContext = context;
        callbacks = third;
        pending = action;
    }

    /**
     * No parameter is typed: first goes to stateOrContext, second to viewState, third to
     * stateHolder, fourth to callbacks and fifth to pending. Only the variant argument decides how
     * f later casts them, so a wrong type surfaces there as ClassCastException, not here.
     */
    public ScreenContent7(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        stateOrContext = first;
        viewState = second;
        stateHolder = third;
        callbacks = fourth;
        pending = fifth;
    }

    /**
     * Uses the same slots as the Context and iB0 constructor above, with the callbacks value typed
     * DB0.
     */
    public ScreenContent7(Object first, Object second, DB0 content, Context context, iB0 action, int variant) {
        this.variant = variant;
        viewState = first;
        stateHolder = second;
        callbacks = content;
        stateOrContext = context;
        pending = action;
    }

    /**
     * first goes to stateOrContext, the Dx1 to stateHolder and the sB0 to viewState, then second
     * and third to callbacks and pending. Variants 3 and 13 read an sB0 from viewState and a Dx1
     * from stateHolder.
     */
    public ScreenContent7(Object first, Dx1 holder, sB0 callback, Object second, Object third, int variant) {
        this.variant = variant;
        stateOrContext = first;
        stateHolder = holder;
        viewState = callback;
        callbacks = second;
        pending = third;
    }

    /**
     * Variant 9. The four holders fill stateHolder, stateOrContext, viewState and callbacks as the
     * selected item, error flag, enabled flag and expanded flag. The ArrayList goes to pending for
     * the menu content.
     */
    public ScreenContent7(Dx1 selectedPratica, Dx1 showError, Dx1 enabled, Dx1 expanded, ArrayList items) {
        variant = 9;
        this.stateHolder = selectedPratica;
        this.stateOrContext = showError;
        this.viewState = enabled;
        this.callbacks = expanded;
        this.pending = items;
    }
}

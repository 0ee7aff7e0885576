/*
 * Draws one of sixteen composable bodies chosen by kind when f is called, working on the two
 * values captured at construction; cases 0 to 5 and the default are written inside f, and 6 to 14
 * each call a private helper. The bodies build attachment lists, rows of status icon, subject,
 * date and action, a news detail page, a three-field search form, a tab and pdf screen, a badge
 * icon, navigation items and an animated tab indicator modifier. Nodes follow one repeated order:
 * read P and m(), materialize the modifier with RV1.S, call b0, create with l or reuse with k0,
 * apply the policy, local map, key hash and modifier setters, then close the node later. Click
 * handlers and similar objects sit in composer slots and are rebuilt only when the slot holds NP.a
 * or a compared input reports a change. The only state across calls is kind, target and argument,
 * all three final.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.home.activity.news.viewmodel.DettaglioNewsState;
import it.inps.mobile.app.home.model.News;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.NewsSedeState;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.RicevuteDiProtocolloState;
import it.inps.mobile.app.servizi.webcrm.model.AllegatoRichiesta;
import it.inps.mobile.app.servizi.webcrm.model.Richiesta;
import it.inps.mobile.app.servizi.webcrm.model.RichiestaComunicazioneEntrata;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioComunicazioneEntrataState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.DettaglioRichiestaState;
import it.inps.mobile.app.servizi.webcrm.viewmodel.RicercaRichiestaState;
import it.inps.sirio.ui.appnavigation.SirioAppNavigationItemData;
import it.inps.sirio.ui.tabs.TabItemData;

import java.util.List;
import java.util.Locale;

/**
 * Composable bodies selected by {@link #kind}; {@link #target} and {@link #argument}
 * hold the values each body works on.
 */
public final class ScreenRenderer implements wB0 {
    /** Selects which body {@link #f} runs. */
    public final int kind;
    /** First captured value. */
    public final Object target;
    /** Second captured value. */
    public final Object argument;

    /**
     * Stores the three values without checking them. A kind outside 0 to 14 is not rejected here
     * and later runs the default body of f, and a target or argument of the wrong type fails only
     * when its body casts it.
     */
    public ScreenRenderer(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Kind 6: a title text, an OQ1.e item sized through g(modifierCompanion, 8), and a box holding
     * one button whose click object is built from target (an Fm1) and argument (a Context). Both
     * the skip path and the render path return Unit.INSTANCE.
     */
    private final Object renderPinItem(Object receiverArg, Object composerArg, Object changedArg) {
        Ob1 itemScope = (Ob1) receiverArg;
        OP $composer = (OP) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        VP skipping;
        // Skips only when $changed & 0x11 equals 16 and C() is true. Example: $changed 16 gives
        // 16, so R() runs instead of the body if C() agrees; $changed 17 gives 17 and $changed 0
        // gives 0, so the body renders. itemScope is never compared, so it plays no part in the
        // decision.
        if (($changed & 0x11) == 16 && (skipping = (VP) $composer).C()) {
            skipping.R();
        } else {
            // The title is looked up through QP1.L on every pass; the typography entry is then
            // read from yk2.b between X(-471323331) and q(false), the same bracket this file uses
            // for each typography read.
            String title = QP1.L(R.string.InfoSportelliSede_msg_mieprenotazioni, $composer);
            VP composerImpl = (VP) $composer;
            composerImpl.X(-471323331);
            xk2 typography = (xk2) composerImpl.k(yk2.b);
            composerImpl.q(false);
            fR1.c(title, null, 0L, null, null, 0, 0, typography.E, $composer, 0, 126);
            Av1 modifierCompanion = Av1.k;
            OQ1.e($composer, androidx.compose.foundation.layout.c.g(modifierCompanion, 8));
            Dv1 boxModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            vp1 boxPolicy = Gr.e(JD0.r, false);
            VP nodeComposer = (VP) $composer;
            // keyHash and localMap are captured before b0() and the modifier is materialized
            // before the node is opened; the setters below then receive exactly these captured
            // values.
            int keyHash = nodeComposer.P;
            dP1 localMap = nodeComposer.m();
            Dv1 materialized = RV1.S($composer, boxModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            nodeComposer.b0();
            // When O is true the node is created through l(nodeFactory), otherwise k0() runs; both
            // branches then reach the same GQ1.C calls, so the policy, local map and modifier
            // setters are called on every pass.
            if (nodeComposer.O) {
                nodeComposer.l(nodeFactory);
            } else {
                nodeComposer.k0();
            }
            GQ1.C(boxPolicy, $composer, KP.g);
            GQ1.C(localMap, $composer, KP.f);
            xO setKeyHash = KP.j;
            // Lf.v is called only when O is true or the value read by N() differs from keyHash;
            // Intrinsics.areEqual boxes keyHash and compares with equals, so an unchanged hash on
            // a later pass skips the call.
            if (nodeComposer.O || !Intrinsics.areEqual(nodeComposer.N(), keyHash)) {
                Lf.v(keyHash, nodeComposer, keyHash, setKeyHash);
            }
            GQ1.C(materialized, $composer, KP.d);
            String pinLabel = QP1.L(R.string.InfoSportelliSede_accedi_con_pin, $composer);
            mj2 size = mj2.Small;
            hj2 style = hj2.Primary;
            nodeComposer.X(42569807);
            // Both target and context are compared, so Vd1(0, target, context) is rebuilt when
            // either reports a change or the slot still holds NP.a; otherwise the Vd1 from an
            // earlier pass is reused. The non-short-circuit | keeps both h calls running on every
            // pass, so their count never depends on the first result.
            Fm1 target = (Fm1) this.target;
            boolean targetChanged = nodeComposer.h(target);
            Context context = (Context) this.argument;
            boolean invalid = targetChanged | nodeComposer.h(context);
            Object remembered = nodeComposer.N();
            if (invalid || remembered == NP.a) {
                remembered = new Vd1(0, target, context);
                nodeComposer.h0(remembered);
            }
            iB0 onClick = (iB0) remembered;
            nodeComposer.q(false);
            // The trailing 54 and 244 belong with this exact argument list of kj2.d; other kj2.d
            // calls here pass different pairs along with different argument shapes.
            kj2.d(size, style, null, pinLabel, null, false, null, onClick, $composer, 54, 244);
            // Pairs with the b0() of the box, after the inner X(42569807) group has closed, so the
            // button is the only child composed inside the box.
            nodeComposer.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: a full-width box with background jI.g and shape h63.d, made clickable with two
     * handlers built from argument and target, holding the fixed text "release • prod". The
     * changed flags are converted but never tested, so this body always renders.
     */
    private final Object renderReleaseLabel(Object receiverArg, Object composerArg, Object changedArg) {
        If visibilityScope = (If) receiverArg;
        OP $composer = (OP) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(Av1.k, 1.0F), jI.g, h63.d);
        VP composerImpl = (VP) $composer;
        composerImpl.X(1782664899);
        Object remembered = composerImpl.N();
        bD2 empty = NP.a;
        // interactionSource comes from Jw.C only when the slot read by N() holds NP.a; any other
        // value found there is reused as it is, without a type check beyond the cast.
        Zw1 interactionSource = (Zw1) (remembered == empty ? Jw.C(composerImpl) : remembered);
        // Kp0.h receives the composer, false and the next key, and its result is treated as a slot
        // value. pJ0 built from argument with code 15 is created only when that value is NP.a;
        // argument is not compared, so on later passes the first pJ0 stays even when a different
        // argument object arrives.
        Object argumentActionValue = Kp0.h(composerImpl, false, 1782672088);
        if (argumentActionValue == empty) {
            argumentActionValue = new pJ0((Dx1) argument, 15);
            composerImpl.h0(argumentActionValue);
        }
        iB0 argumentAction = (iB0) argumentActionValue;
        composerImpl.q(false);
        composerImpl.X(1782667608);
        // target is compared through f(), so pJ0 with code 16 is rebuilt whenever target reports a
        // change against the previous pass, unlike the argument handler just above.
        Dx1 target = (Dx1) this.target;
        boolean targetChanged = composerImpl.f(target);
        Object targetActionValue = composerImpl.N();
        if (targetChanged || targetActionValue == empty) {
            targetActionValue = new pJ0(target, 16);
            composerImpl.h0(targetActionValue);
        }
        iB0 targetAction = (iB0) targetActionValue;
        composerImpl.q(false);
        // The click modifier is built on top of background, so the click area covers the same
        // full-width box that carries the colour; interactionSource and both handlers are passed
        // together with the trailing 188.
        Dv1 clickable = androidx.compose.foundation.a.f(background, interactionSource, argumentAction, targetAction, 188);
        vp1 boxPolicy = Gr.e(JD0.r, false);
        int keyHash = composerImpl.P;
        dP1 localMap = composerImpl.m();
        Dv1 materialized = RV1.S(composerImpl, clickable);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(boxPolicy, composerImpl, KP.g);
        GQ1.C(localMap, composerImpl, KP.f);
        xO setKeyHash = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GQ1.C(materialized, composerImpl, KP.d);
        // The label is a literal rather than a resource looked up through QP1.L like the other
        // strings here, and it is drawn in colour jI.f with the flags 384 and 250.
        fR1.c("release \u2022 prod", null, jI.f, null, null, 0, 0, null, composerImpl, 384, 250);
        // Closes the box opened with b0(); the X groups above were each closed by their own
        // q(false).
        composerImpl.q(true);
        return Unit.INSTANCE;
    }

    /**
     * Kind 8: a white box that shows either a loading text or a list built from the NewsSedeState
     * in target, followed by an alert dialog whenever the state carries an error. argument is the
     * iB0 that both dialog handlers wrap.
     */
    private final Object renderNewsSede(Object receiverArg, Object composerArg, Object changedArg) {
        LG1 padding = (LG1) receiverArg;
        OP $composer = (OP) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP skipping;
        // When bits 6 of $changed are clear, 4 or 2 is ORed in depending on f(padding), and the
        // result masked with 0x13 is tested against 18. Example: $changed 16 with f(padding) false
        // gives 18, so the body is skipped if C() is true; with f(padding) true it gives 20, and
        // 20 & 0x13 is 16, so the body renders.
        if (((($changed & 6) == 0 ? $changed | (((VP) $composer).f(padding) ? 4 : 2) : $changed) & 0x13) == 18
                && (skipping = (VP) $composer).C()) {
            skipping.R();
        } else {
            Av1 modifierCompanion = Av1.k;
            // The receiver padding is applied to the fill element c.c first and the background
            // second, and the colour is resolved from R.color.white on each pass.
            Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                    padding), TX.p(R.color.white, $composer), h63.d);
            vp1 boxPolicy = Gr.e(JD0.n, false);
            VP composerImpl = (VP) $composer;
            int keyHash = composerImpl.P;
            dP1 localMap = composerImpl.m();
            Dv1 materialized = RV1.S($composer, background);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(boxPolicy, $composer, KP.g);
            GQ1.C(localMap, $composer, KP.f);
            xO setKeyHash = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            GQ1.C(materialized, $composer, KP.d);
            NewsSedeState state = (NewsSedeState) this.target;
            // loading is read once per pass; when true only the loading text is composed and the
            // list body is not built at all, yet the error check below still runs, so a loading
            // text and an error dialog can appear together.
            boolean loading = state.getLoading();
            bD2 empty = NP.a;
            if (loading) {
                composerImpl.X(-1273595241);
                JO1.c(QP1.L(R.string.caricamento, $composer), $composer, 0);
                composerImpl.q(false);
            } else {
                composerImpl.X(-1273470993);
                // The list modifier is tagged with "content" through
                // androidx.compose.ui.layout.a.c before padding 16 is added.
                Dv1 content = androidx.compose.foundation.layout.a.k(androidx.compose.ui.layout.a.c(modifierCompanion, "content"), 16);
                Kp horizontalAlignment = JD0.z;
                composerImpl.X(513117537);
                // The list body a1(25, state) is rebuilt when h(state) reports a change or the
                // slot is empty; otherwise the body from an earlier pass is reused with the state
                // it captured.
                boolean stateChanged = composerImpl.h(state);
                Object listContentValue = composerImpl.N();
                if (stateChanged || listContentValue == empty) {
                    listContentValue = new a1(25, state);
                    composerImpl.h0(listContentValue);
                }
                sB0 listContent = (sB0) listContentValue;
                composerImpl.q(false);
                TW2.l(content, null, null, null, horizontalAlignment, null, false, listContent, $composer, 196608, 222);
                composerImpl.q(false);
            }
            // error is read after the box contents; a null error composes nothing inside the
            // X(513135451) group, which the q(false) after the if still closes.
            String error = state.getError();
            composerImpl.X(513135451);
            if (error != null) {
                String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, $composer);
                Lg0 type = Lg0.ALERT;
                String okLabel = QP1.L(android.R.string.ok, $composer);
                String closeLabel = QP1.L(android.R.string.ok, $composer);
                composerImpl.X(1433419950);
                // Both dialog handlers wrap the same onClose from argument: Ti(onClose, 10) for
                // the button and ZI0(onClose, 18) for dismissal, each rebuilt only when onClose
                // reports a change or its slot is empty.
                iB0 onClose = (iB0) this.argument;
                boolean closeChanged = composerImpl.f(onClose);
                Object buttonValue = composerImpl.N();
                if (closeChanged || buttonValue == empty) {
                    buttonValue = new Ti(onClose, 10);
                    composerImpl.h0(buttonValue);
                }
                sB0 onButtonClick = (sB0) buttonValue;
                // Lf.z receives the composer, false, the next key and onClose; its boolean result,
                // together with the NP.a test, decides whether ZI0 is rebuilt.
                boolean dismissChanged = Lf.z(composerImpl, false, 1433426350, onClose);
                Object dismissValue = composerImpl.N();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ZI0(onClose, 18);
                    composerImpl.h0(dismissValue);
                }
                iB0 onDismiss = (iB0) dismissValue;
                composerImpl.q(false);
                // The third argument is true in this dialog, while the dialogs of kinds 2, 10 and
                // 11 pass false in the same position.
                cR1.c(title, error, true, type, okLabel, null, closeLabel, onButtonClick, null, onDismiss, $composer, 3456, 0, 4848);
            }
            // q(false) ends the error group and q(true) closes the box, so the dialog is composed
            // inside the box.
            composerImpl.q(false);
            composerImpl.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9: a row holding a button whose click wraps target, followed by an icon whose click
     * wraps argument. The changed flags are converted but never tested, so this body always
     * renders.
     */
    private final Object renderPinButton(Object receiverArg, Object composerArg, Object changedArg) {
        If visibilityScope = (If) receiverArg;
        OP $composer = (OP) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        ej arrangement = kj.e;
        Lp verticalAlignment = JD0.x;
        Av1 modifierCompanion = Av1.k;
        // The row uses arrangement kj.e and vertical alignment JD0.x; its scope T72.a is then used
        // to give the button modifier a factor of 1.0.
        R72 rowPolicy = Q72.b(arrangement, verticalAlignment, $composer, 54);
        VP composerImpl = (VP) $composer;
        int keyHash = composerImpl.P;
        dP1 localMap = composerImpl.m();
        Dv1 materialized = RV1.S($composer, modifierCompanion);
        LP.b.getClass();
        CD0 nodeFactory = KP.b;
        composerImpl.b0();
        if (composerImpl.O) {
            composerImpl.l(nodeFactory);
        } else {
            composerImpl.k0();
        }
        GQ1.C(rowPolicy, $composer, KP.g);
        GQ1.C(localMap, $composer, KP.f);
        xO setKeyHash = KP.j;
        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
        }
        GQ1.C(materialized, $composer, KP.d);
        T72 rowScope = T72.a;
        mj2 size = mj2.Medium;
        hj2 style = hj2.TertiaryLight;
        String pinLabel = QP1.L(R.string.pin_button, $composer);
        Dv1 weighted = rowScope.a(modifierCompanion, 1.0F);
        composerImpl.X(1196040980);
        // DO1(target, 5) is rebuilt when f(target) reports a change or the slot is empty, so a new
        // target callback reaches the button on the same pass.
        iB0 target = (iB0) this.target;
        boolean targetChanged = composerImpl.f(target);
        Object clickValue = composerImpl.N();
        bD2 empty = NP.a;
        if (targetChanged || clickValue == empty) {
            clickValue = new DO1(target, 5);
            composerImpl.h0(clickValue);
        }
        iB0 onClick = (iB0) clickValue;
        composerImpl.q(false);
        kj2.d(size, style, weighted, pinLabel, null, false, null, onClick, $composer, 54, 240);
        zu0 icon = pU2.U;
        composerImpl.X(1196057771);
        // cU1 with code 3 is built from argument only once, when the slot holds NP.a; argument is
        // not compared, so a later different Dx1 does not replace the one captured first.
        Object iconClickValue = composerImpl.N();
        if (iconClickValue == empty) {
            iconClickValue = new cU1((Dx1) argument, 3);
            composerImpl.h0(iconClickValue);
        }
        iB0 onIconClick = (iB0) iconClickValue;
        composerImpl.q(false);
        // The icon pU2.U gets a modifier that is made clickable with onIconClick and then passed
        // through a.o with 20 and three zeros; size 30 and the R.color.azzurro colour complete the
        // call.
        OW2.f(icon,
                androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.e(modifierCompanion, false, null, null, onIconClick, 7), 20,
                0.0F, 0.0F, 0.0F, 14), 30, TX.p(R.color.azzurro, $composer), $composer, 384, 0);
        // Closes the row; both the button and the icon were its children.
        composerImpl.q(true);
        return Unit.INSTANCE;
    }

    /**
     * Kind 10: a search screen whose state is collected from viewModel.i, where viewModel is the
     * j52 in target; argument is the vB0 passed into the search handler.
     */
    private final Object renderSearchForm(Object receiverArg, Object composerArg, Object changedArg) {
        LG1 padding = (LG1) receiverArg;
        OP $composer = (OP) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP skipping;
        if (((($changed & 6) == 0 ? $changed | (((VP) $composer).f(padding) ? 4 : 2) : $changed) & 0x13) == 18
                && (skipping = (VP) $composer).C()) {
            skipping.R();
        } else {
            j52 viewModel = (j52) this.target;
            // state is re-read through sQ1.l on every pass, and each later branch calls
            // state.getValue() again instead of caching it, so the error, loading and dialog
            // checks each see the current value.
            qr2 state = sQ1.l(viewModel.i, $composer);
            VP composerImpl = (VP) $composer;
            composerImpl.X(251743848);
            Object showErrorValue = composerImpl.N();
            bD2 empty = NP.a;
            // showError starts as Boolean.FALSE, is created once in its slot and lives as long as
            // this body; apart from this method it is captured only by the Vd1 dismiss handler
            // below.
            if (showErrorValue == empty) {
                showErrorValue = sQ1.s(Boolean.FALSE, JD0.j0);
                composerImpl.h0(showErrorValue);
            }
            Dx1 showError = (Dx1) showErrorValue;
            composerImpl.q(false);
            // This line only ever writes TRUE. Example: an error on one pass sets showError to
            // TRUE; if the next state has a null error, showError stays TRUE, because nothing here
            // writes FALSE.
            if (((RicercaRichiestaState) state.getValue()).getError() != null) {
                showError.setValue(Boolean.TRUE);
            }
            composerImpl.X(251749527);
            // While loading, q33.d is composed with a dismiss object g2(3) created once, a new
            // Kg0(4, false) on each pass and oO.a.
            if (((RicercaRichiestaState) state.getValue()).isLoading()) {
                composerImpl.X(251750645);
                Object loadingDismissValue = composerImpl.N();
                if (loadingDismissValue == empty) {
                    loadingDismissValue = new g2(3);
                    composerImpl.h0(loadingDismissValue);
                }
                iB0 onLoadingDismiss = (iB0) loadingDismissValue;
                composerImpl.q(false);
                q33.d(onLoadingDismiss, new Kg0(4, false), oO.a, composerImpl, 438, 0);
            }
            // IX0.v receives the composer, false, a new key and showError; its result is cast to
            // Boolean and unboxed, and the dialog is composed only when it is true.
            if ((Boolean) IX0.v(composerImpl, false, 251793069, showError)) {
                String title = QP1.L(R.string.attenzione, composerImpl);
                // error is read from the current state; it can be null here when the state has
                // dropped its error while showError is still TRUE.
                String error = ((RicercaRichiestaState) state.getValue()).getError();
                Lg0 type = Lg0.ALERT;
                String closeLabel = QP1.L(R.string.cd_chiudi_dialog, composerImpl);
                composerImpl.X(251799775);
                // Vd1(17, viewModel, showError) is rebuilt only when h(viewModel) reports a
                // change; showError is not compared because it is the same slot object for the
                // life of this body.
                boolean viewModelChanged = composerImpl.h(viewModel);
                Object dismissValue = composerImpl.N();
                if (viewModelChanged || dismissValue == empty) {
                    dismissValue = new Vd1(17, viewModel, showError);
                    composerImpl.h0(dismissValue);
                }
                iB0 onDismiss = (iB0) dismissValue;
                composerImpl.q(false);
                cR1.c(title, error, false, type, null, null, closeLabel, null, null, onDismiss, composerImpl, 3072, 0, 7156);
            }
            composerImpl.q(false);
            Av1 modifierCompanion = Av1.k;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            long backgroundColor = jI.f;
            QX shape = h63.d;
            // Background jI.f with shape h63.d is applied to the fill element before the receiver
            // padding, the reverse of kind 8, where the padding comes first.
            Dv1 rootModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(fillMaxSize, backgroundColor, shape), padding);
            vp1 boxPolicy = Gr.e(JD0.n, false);
            int keyHash = composerImpl.P;
            dP1 localMap = composerImpl.m();
            Dv1 materialized = RV1.S(composerImpl, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            // The setter handles are held in locals because five nodes in this body reuse them:
            // the root box, the scroll column, the header row, the form column and the notice row.
            xO setMeasurePolicy = KP.g;
            GQ1.C(boxPolicy, composerImpl, setMeasurePolicy);
            xO setLocalMap = KP.f;
            GQ1.C(localMap, composerImpl, setLocalMap);
            xO setKeyHash = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            xO setModifier = KP.d;
            GQ1.C(materialized, composerImpl, setModifier);
            // ZQ1.H combines a full-width modifier with the value from ZQ1.B(composerImpl); only
            // this column receives it, and the header, notice, fields and buttons are all composed
            // inside it.
            Dv1 scrollModifier = ZQ1.H(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), ZQ1.B(composerImpl));
            XE2 columnArrangement = kj.c;
            Kp horizontalAlignment = JD0.z;
            GI columnPolicy = EI.a(columnArrangement, horizontalAlignment, composerImpl, 0);
            int columnKeyHash = composerImpl.P;
            dP1 columnLocalMap = composerImpl.m();
            Dv1 columnMaterialized = RV1.S(composerImpl, scrollModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(columnLocalMap, composerImpl, setLocalMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKeyHash)) {
                Lf.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            GQ1.C(columnMaterialized, composerImpl, setModifier);
            // The header row uses background sv2.T with the shared shape; its title uses padding
            // 16, colour sv2.f0 and typography.E, the same entry kind 6 uses for its title.
            Dv1 headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), sv2.T, shape);
            ej headerArrangement = kj.e;
            Lp rowAlignment = JD0.w;
            R72 headerPolicy = Q72.b(headerArrangement, rowAlignment, composerImpl, 6);
            int headerKeyHash = composerImpl.P;
            dP1 headerLocalMap = composerImpl.m();
            Dv1 headerMaterialized = RV1.S(composerImpl, headerModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(headerPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(headerLocalMap, composerImpl, setLocalMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), headerKeyHash)) {
                Lf.v(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            GQ1.C(headerMaterialized, composerImpl, setModifier);
            float spacing = 16;
            Dv1 titlePadding = androidx.compose.foundation.layout.a.k(modifierCompanion, spacing);
            String headerTitle = QP1.L(R.string.webcrm_ricerca_richieste, composerImpl);
            composerImpl.X(-471323331);
            xk2 typography = (xk2) composerImpl.k(yk2.b);
            composerImpl.q(false);
            EA2 titleStyle = typography.E;
            fR1.c(headerTitle, titlePadding, sv2.f0, null, null, 0, 0, titleStyle, composerImpl, 48, 120);
            // Closes the header row, so the form column opened next is its sibling inside the
            // scroll column.
            composerImpl.q(true);
            Dv1 formModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), spacing);
            // The form column spaces its children by kj.h(16) and keeps the horizontal alignment
            // JD0.z of the outer column; it gets full width and padding 16.
            GI formPolicy = EI.a(kj.h(spacing), horizontalAlignment, composerImpl, 6);
            int formKeyHash = composerImpl.P;
            dP1 formLocalMap = composerImpl.m();
            Dv1 formMaterialized = RV1.S(composerImpl, formModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(formPolicy, composerImpl, setMeasurePolicy);
            GQ1.C(formLocalMap, composerImpl, setLocalMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), formKeyHash)) {
                Lf.v(formKeyHash, composerImpl, formKeyHash, setKeyHash);
            }
            GQ1.C(formMaterialized, composerImpl, setModifier);
            Dv1 noticeRowModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            // The notice row spaces its children by kj.h(8) and reuses rowAlignment JD0.w; its
            // text gets factor 1.0 from T72.a and the aN0.a item follows it in the row.
            R72 noticePolicy = Q72.b(kj.h(8), rowAlignment, composerImpl, 54);
            int noticeKeyHash = composerImpl.P;
            dP1 noticeLocalMap = composerImpl.m();
            Dv1 noticeMaterialized = RV1.S(composerImpl, noticeRowModifier);
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(noticePolicy, composerImpl, setMeasurePolicy);
            GQ1.C(noticeLocalMap, composerImpl, setLocalMap);
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), noticeKeyHash)) {
                Lf.v(noticeKeyHash, composerImpl, noticeKeyHash, setKeyHash);
            }
            GQ1.C(noticeMaterialized, composerImpl, setModifier);
            Dv1 noticeModifier = T72.a.a(modifierCompanion, 1.0F);
            fR1.c(QP1.L(R.string.webcrm_ricerca_richieste_header_notice, composerImpl), noticeModifier, 0L, null, null, 0, 0, null, composerImpl, 0,
                    252);
            aN0.a(Lc.T(), null, null, sv2.b, composerImpl, 48, 4);
            // Closes the notice row only; the form column stays open for the three fields and the
            // two buttons.
            composerImpl.q(true);
            // Each of the three field states comes from SK1.Q with a fresh empty Object[] and a
            // factory held in its own slot; the factories zP0(29), k52(0) and k52(1) are built
            // only when their slot holds NP.a and are never rebuilt.
            Object[] taxCodeInputs = new Object[0];
            composerImpl.X(-461432527);
            Object taxCodeInit = composerImpl.N();
            if (taxCodeInit == empty) {
                taxCodeInit = new zP0(29);
                composerImpl.h0(taxCodeInit);
            }
            iB0 taxCodeFactory = (iB0) taxCodeInit;
            composerImpl.q(false);
            Dx1 taxCode = (Dx1) SK1.Q(taxCodeInputs, null, taxCodeFactory, composerImpl, 3072, 6);
            Object[] protocolInputs = new Object[0];
            composerImpl.X(-461428623);
            Object protocolInit = composerImpl.N();
            if (protocolInit == empty) {
                protocolInit = new k52(0);
                composerImpl.h0(protocolInit);
            }
            iB0 protocolFactory = (iB0) protocolInit;
            composerImpl.q(false);
            Dx1 protocol = (Dx1) SK1.Q(protocolInputs, null, protocolFactory, composerImpl, 3072, 6);
            Object[] requestNumberInputs = new Object[0];
            composerImpl.X(-461424367);
            Object requestNumberInit = composerImpl.N();
            if (requestNumberInit == empty) {
                requestNumberInit = new k52(1);
                composerImpl.h0(requestNumberInit);
            }
            iB0 requestNumberFactory = (iB0) requestNumberInit;
            composerImpl.q(false);
            Dx1 requestNumber = (Dx1) SK1.Q(requestNumberInputs, null, requestNumberFactory, composerImpl, 3072, 6);
            Dv1 taxCodeModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String taxCodeValue = (String) taxCode.getValue();
            String taxCodeLabel = QP1.L(R.string.cf, composerImpl);
            Intrinsics.checkNotNullParameter(taxCodeLabel, "<this>");
            // checkNotNullParameter throws if QP1.L returned null, and "*" is appended with
            // concat; only the tax code label is marked this way, matching the search rule below,
            // which always needs a tax code.
            String requiredTaxCodeLabel = taxCodeLabel.concat("*");
            String taxCodePlaceholder = QP1.L(R.string.inserisci, composerImpl);
            composerImpl.X(-461416340);
            boolean taxCodeChanged = composerImpl.f(taxCode);
            Object taxCodeUpdate = composerImpl.N();
            // The three change handlers are l52 objects built with their field state and 0, 1 or
            // 2; each is rebuilt when f() on its own state reports a change.
            if (taxCodeChanged || taxCodeUpdate == empty) {
                taxCodeUpdate = new l52(taxCode, 0);
                composerImpl.h0(taxCodeUpdate);
            }
            sB0 onTaxCodeChange = (sB0) taxCodeUpdate;
            composerImpl.q(false);
            // All three text fields pass the same trailing values 48, 0 and 130916, so they differ
            // only in value, label, placeholder and handler.
            cR1.d(taxCodeValue, taxCodeModifier, false, onTaxCodeChange, taxCodePlaceholder, null, null, requiredTaxCodeLabel, null, null, null, null, false, null, null, null, null,
                    composerImpl, 48, 0, 130916);
            Dv1 protocolModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String protocolValue = (String) protocol.getValue();
            String protocolLabel = QP1.L(R.string.protocollo, composerImpl);
            String protocolPlaceholder = QP1.L(R.string.inserisci, composerImpl);
            composerImpl.X(-461400579);
            boolean protocolChanged = composerImpl.f(protocol);
            Object protocolUpdate = composerImpl.N();
            if (protocolChanged || protocolUpdate == empty) {
                protocolUpdate = new l52(protocol, 1);
                composerImpl.h0(protocolUpdate);
            }
            sB0 onProtocolChange = (sB0) protocolUpdate;
            composerImpl.q(false);
            cR1.d(protocolValue, protocolModifier, false, onProtocolChange, protocolPlaceholder, null, null, protocolLabel, null, null, null, null, false, null, null, null, null,
                    composerImpl, 48, 0, 130916);
            Dv1 requestNumberModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String requestNumberValue = (String) requestNumber.getValue();
            String requestNumberLabel = QP1.L(R.string.webcrm_ricerca_richieste_num_richiesta_linea_inps, composerImpl);
            String requestNumberPlaceholder = QP1.L(R.string.inserisci, composerImpl);
            composerImpl.X(-461385336);
            boolean requestNumberChanged = composerImpl.f(requestNumber);
            Object requestNumberUpdate = composerImpl.N();
            if (requestNumberChanged || requestNumberUpdate == empty) {
                requestNumberUpdate = new l52(requestNumber, 2);
                composerImpl.h0(requestNumberUpdate);
            }
            sB0 onRequestNumberChange = (sB0) requestNumberUpdate;
            composerImpl.q(false);
            cR1.d(requestNumberValue, requestNumberModifier, false, onRequestNumberChange, requestNumberPlaceholder, null, null, requestNumberLabel, null, null, null, null, false, null, null, null, null,
                    composerImpl, 48, 0, 130916);
            // the tax code is required together with a protocol or a request number
            boolean searchEnabled = !ev2.l0((String) taxCode.getValue())
                    && (!ev2.l0((String) protocol.getValue()) || !ev2.l0((String) requestNumber.getValue()));
            // Example: if ev2.l0 is true for the tax code, searchEnabled is false whatever the
            // other two fields hold; if it is false for the tax code, false for the protocol and
            // true for the request number, searchEnabled is true.
            mj2 size = mj2.Medium;
            hj2 primary = hj2.Primary;
            Dv1 searchModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String searchLabel = QP1.L(R.string.webcrm_ricerca, composerImpl);
            // Locale.ROOT makes toUpperCase independent of the device locale, so both button texts
            // use the same case mapping on every device.
            Locale locale = Locale.ROOT;
            String searchText = searchLabel.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(searchText, "toUpperCase(...)");
            composerImpl.X(-461356738);
            // The search handler Na0 captures viewModel, the three field states and onSearch; |
            // keeps all five comparisons running, and any reported change or an empty slot
            // rebuilds it.
            boolean inputsChanged = composerImpl.h(viewModel) | composerImpl.f(taxCode) | composerImpl.f(protocol) | composerImpl.f(requestNumber);
            vB0 onSearch = (vB0) this.argument;
            boolean searchChanged = inputsChanged | composerImpl.f(onSearch);
            Object searchValue = composerImpl.N();
            if (searchChanged || searchValue == empty) {
                searchValue = new Na0(viewModel, taxCode, protocol, requestNumber, onSearch);
                composerImpl.h0(searchValue);
            }
            iB0 onSearchClick = (iB0) searchValue;
            composerImpl.q(false);
            // searchEnabled goes into the position where the other kj2.d calls in this file pass
            // false.
            kj2.d(size, primary, searchModifier, searchText, null, searchEnabled, null, onSearchClick, composerImpl, 438, 208);
            hj2 tertiary = hj2.TertiaryLight;
            Dv1 resetModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            String resetText = QP1.L(R.string.webcrm_azzera_ricerca, composerImpl).toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(resetText, "toUpperCase(...)");
            // Reset uses a plain length test rather than ev2.l0. Example: tax code "", protocol ""
            // and request number " " give lengths 0, 0 and 1, so resetEnabled is true.
            boolean resetEnabled = ((String) taxCode.getValue()).length() > 0 || ((String) protocol.getValue()).length() > 0
                    || ((String) requestNumber.getValue()).length() > 0;
            composerImpl.X(-461329156);
            boolean resetChanged = composerImpl.f(taxCode) | composerImpl.f(protocol) | composerImpl.f(requestNumber);
            Object resetValue = composerImpl.N();
            if (resetChanged || resetValue == empty) {
                // MF captures only the three field states and is rebuilt when any of them reports
                // a change; viewModel and onSearch play no part in it.
                resetValue = new MF(taxCode, protocol, requestNumber);
                composerImpl.h0(resetValue);
            }
            iB0 onResetClick = (iB0) resetValue;
            composerImpl.q(false);
            kj2.d(size, tertiary, resetModifier, resetText, null, resetEnabled, null, onResetClick, composerImpl, 438, 208);
            // Three nodes are still open here (the form column, the scroll column and the root
            // box) and Lf.x receives three true flags; no separate q(true) follows for any of
            // them.
            Lf.x(composerImpl, true, true, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: a white column with tabs from the RicevuteDiProtocolloState in target and, when a
     * pdf is present, a clickable view of it; a loading text and an error dialog follow outside
     * the column. argument is the sB0 that every handler here wraps.
     */
    private final Object renderTabs(Object receiverArg, Object composerArg, Object changedArg) {
        LG1 padding = (LG1) receiverArg;
        OP $composer = (OP) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(padding, "it");
        VP skipping;
        // Same padding-based skip test as kinds 8 and 10: the body is skipped only when the masked
        // flags equal 18 and C() is true.
        if (((($changed & 6) == 0 ? $changed | (((VP) $composer).f(padding) ? 4 : 2) : $changed) & 0x13) == 18
                && (skipping = (VP) $composer).C()) {
            skipping.R();
        } else {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, padding),
                    TX.p(R.color.white, $composer), h63.d);
            GI columnPolicy = EI.a(kj.c, JD0.z, $composer, 0);
            VP composerImpl = (VP) $composer;
            int keyHash = composerImpl.P;
            dP1 localMap = composerImpl.m();
            Dv1 materialized = RV1.S($composer, background);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, $composer, KP.g);
            GQ1.C(localMap, $composer, KP.f);
            xO setKeyHash = KP.j;
            if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            GQ1.C(materialized, $composer, KP.d);
            RicevuteDiProtocolloState state = (RicevuteDiProtocolloState) this.target;
            // tabs and selectedTab are read once per pass and handed to Gb.e with onTabSelected;
            // selectedTab is not range-checked against the list here.
            List<TabItemData> tabs = state.getTabs();
            int selectedTab = state.getSelectedTab();
            composerImpl.X(1484922407);
            sB0 onEvent = (sB0) this.argument;
            boolean eventChanged = composerImpl.f(onEvent);
            Object tabSelectValue = composerImpl.N();
            bD2 empty = NP.a;
            if (eventChanged || tabSelectValue == empty) {
                // RC1 is built with 4 for tab selection and 5 for the dialog button, KC1 with 1
                // for the pdf click and 2 for dismissal; all four wrap the same onEvent and are
                // rebuilt only when f(onEvent) reports a change or their slot is empty.
                tabSelectValue = new RC1(4, onEvent);
                composerImpl.h0(tabSelectValue);
            }
            sB0 onTabSelected = (sB0) tabSelectValue;
            composerImpl.q(false);
            Gb.e(tabs, selectedTab, null, onTabSelected, $composer, 0, 4);
            jN0 pdf = state.getPdf();
            composerImpl.X(1484927919);
            // With a null pdf nothing is composed inside the X(1484927919) group, but the q(false)
            // after the if still closes it.
            if (pdf != null) {
                // A new u72(5) is created on every pass and not held in a slot; it is the role
                // passed into the click modifier around the pdf.
                u72 role = new u72(5);
                composerImpl.X(1937643561);
                boolean pdfChanged = composerImpl.f(onEvent);
                Object pdfClickValue = composerImpl.N();
                if (pdfChanged || pdfClickValue == empty) {
                    pdfClickValue = new KC1(1, onEvent);
                    composerImpl.h0(pdfClickValue);
                }
                iB0 onPdfClick = (iB0) pdfClickValue;
                composerImpl.q(false);
                TW2.k(pdf, androidx.compose.foundation.a.e(fillMaxSize, false, null, role, onPdfClick, 3), $composer, 48);
            }
            composerImpl.q(false);
            // Closes the column, so the loading text and the dialog below are its siblings rather
            // than its children.
            composerImpl.q(true);
            composerImpl.X(262811619);
            // Loading and the pdf are not exclusive: both can be composed in the same pass.
            if (state.getLoading()) {
                JO1.c(QP1.L(R.string.caricamento, $composer), $composer, 0);
            }
            composerImpl.q(false);
            String error = state.getError();
            // Any non-null error opens the dialog, an empty string included; closeLabel comes from
            // R.string.chiudi, while okLabel comes from the platform string android.R.string.ok.
            if (error != null) {
                String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, $composer);
                Lg0 type = Lg0.ALERT;
                String okLabel = QP1.L(android.R.string.ok, $composer);
                String closeLabel = QP1.L(R.string.chiudi, $composer);
                composerImpl.X(1484959102);
                boolean buttonChanged = composerImpl.f(onEvent);
                Object buttonValue = composerImpl.N();
                if (buttonChanged || buttonValue == empty) {
                    buttonValue = new RC1(5, onEvent);
                    composerImpl.h0(buttonValue);
                }
                sB0 onButtonClick = (sB0) buttonValue;
                composerImpl.q(false);
                composerImpl.X(1484966238);
                boolean dismissChanged = composerImpl.f(onEvent);
                Object dismissValue = composerImpl.N();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new KC1(2, onEvent);
                    composerImpl.h0(dismissValue);
                }
                iB0 onDismiss = (iB0) dismissValue;
                composerImpl.q(false);
                cR1.c(title, error, false, type, okLabel, null, closeLabel, onButtonClick, null, onDismiss, $composer, 3072, 0, 4852);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: one icon inside the receiving badge box. A new Ek2 wraps the Au0 in target on every
     * pass; the tint is the a field of the jI read from bT.a, the size is 24, and argument is cast
     * to String and passed in fourth position.
     */
    private final Object renderBadge(Object receiverArg, Object composerArg, Object changedArg) {
        Kr badgeScope = (Kr) receiverArg;
        OP $composer = (OP) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(badgeScope, "$this$SirioBadgeBox");
        VP skipping;
        // Same 0x11 rule as kind 6: only $changed & 0x11 equal to 16, with C() true, skips the
        // body.
        if (($changed & 0x11) == 16 && (skipping = (VP) $composer).C()) {
            skipping.R();
        } else {
            Ek2 painter = new Ek2((Au0) target);
            oQ contentColor = bT.a;
            VP composerImpl = (VP) $composer;
            SK1.e(painter, ((jI) composerImpl.k(contentColor)).a, 24, (String) argument, null, composerImpl, 384, 16);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 13: composes up to two items through Pi2.a, target first and argument second, each cast
     * to a nullable SirioAppNavigationItemData.
     */
    private final Object renderNavigationItems(Object receiverArg, Object composerArg, Object changedArg) {
        S72 rowScope = (S72) receiverArg;
        OP $composer = (OP) composerArg;
        int $changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "<this>");
        VP skipping;
        if (($changed & 0x11) == 16 && (skipping = (VP) $composer).C()) {
            skipping.R();
        } else {
            VP composerImpl = (VP) $composer;
            // Each item has its own X/q(false) pair, run even when the item is null, so the same
            // keys are passed whether zero, one or both items exist. Example: target null and
            // argument non-null composes only the second item.
            composerImpl.X(1285214377);
            SirioAppNavigationItemData firstItem = (SirioAppNavigationItemData) this.target;
            if (firstItem != null) {
                Pi2.a(firstItem, composerImpl, 0);
            }
            composerImpl.q(false);
            composerImpl.X(1285216361);
            SirioAppNavigationItemData secondItem = (SirioAppNavigationItemData) this.argument;
            if (secondItem != null) {
                Pi2.a(secondItem, composerImpl, 0);
            }
            composerImpl.q(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 14. Returns a modifier instead of Unit.INSTANCE. Width and offset both animate over 250 with
     * the easing from rm0.a, labelled "tabWidth" and "indicatorOffset". target must be a wx2,
     * whose b field drives the width and a field the offset. argument must be an Ix2. The flags
     * are never tested.
     */
    private final Object renderTabIndicatorModifier(Object receiverArg, Object composerArg, Object changedArg) {
        // The receiver is the modifier being extended, and the result is built on top of it rather
        // than on Av1.k.
        Dv1 modifier = (Dv1) receiverArg;
        OP $composer = (OP) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        VP composerImpl = (VP) $composer;
        composerImpl.X(-1724236350);
        wx2 indicator = (wx2) this.target;
        YV easing = rm0.a;
        dE2 widthSpec = HF2.q0(250, 0, easing, 2);
        // Both ef.a calls return state objects; tabWidth is read at the end of this method, while
        // indicatorOffset is handed whole to the Ve2 provider.
        qr2 tabWidth = ef.a(indicator.b, widthSpec, "tabWidth", composerImpl, 384, 8);
        dE2 offsetSpec = HF2.q0(250, 0, easing, 2);
        qr2 indicatorOffset = ef.a(indicator.a, offsetSpec, "indicatorOffset", composerImpl, 384, 8);
        Ix2 bottom = Ix2.BOTTOM;
        // Compared with ==, so a null argument or any value other than Ix2.BOTTOM selects JD0.n
        // without throwing; only BOTTOM selects JD0.t.
        Mp alignment = (Ix2) argument == bottom ? JD0.t : JD0.n;
        // The alignment goes into c.t, applied to a copy of the receiver given factor 1.0 through
        // c.e, with 2 as the last argument.
        Dv1 wrapped = androidx.compose.foundation.layout.c.t(androidx.compose.foundation.layout.c.e(modifier, 1.0F), alignment, 2);
        composerImpl.X(398786806);
        // Ve2(3, indicatorOffset) is rebuilt only when f(indicatorOffset) reports a change; it
        // holds the state object rather than a number taken from it.
        boolean offsetChanged = composerImpl.f(indicatorOffset);
        Object offsetValue = composerImpl.N();
        if (offsetChanged || offsetValue == NP.a) {
            offsetValue = new Ve2(3, indicatorOffset);
            composerImpl.h0(offsetValue);
        }
        sB0 offsetProvider = (sB0) offsetValue;
        composerImpl.q(false);
        // The width comes from the current value of tabWidth, cast to Vj0 and read through its k
        // field, and c.q applies it after the offset modifier from a.h.
        Dv1 indicatorModifier = androidx.compose.foundation.layout.c.q(androidx.compose.foundation.layout.a.h(wrapped, offsetProvider),
                ((Vj0) tabWidth.getValue()).k);
        // Balances X(-1724236350) from the start; the inner X(398786806) was already closed by the
        // q(false) after the offset provider.
        composerImpl.q(false);
        return indicatorModifier;
    }

    /**
     * Runs the body chosen by kind and returns Unit.INSTANCE, except kind 14, which returns a modifier.
     * Per kind, the receiver, target and argument must have these types: 0 Ey0,
     * RichiestaComunicazioneEntrata, vB0; 1 If, DettaglioComunicazioneEntrataState, sB0; 2 LG1,
     * DettaglioNewsState, Activity; 3 If, DettaglioRichiestaState, eg0; 4 LG1, iB0, iB0; 5 LG1,
     * Context, Activity; 6 Ob1, Fm1, Context; 7 If, Dx1, Dx1; 8 LG1, NewsSedeState, iB0; 9 If,
     * iB0, Dx1; 10 LG1, j52, vB0; 11 LG1, RicevuteDiProtocolloState, sB0; 12 Kr, Au0, String; 13
     * S72, and a nullable SirioAppNavigationItemData for both target and argument; 14 Dv1, wx2,
     * Ix2; any other kind Ey0, Richiesta, vB0. A mismatch fails with a ClassCastException only
     * when that branch runs. changedArg must be a Number.
     */
    @Override
    public final Object f(Object receiverArg, Object composerArg, Object changedArg) {
        // Shared locals are read before the switch, while each case still casts its own receiver
        // and flags from the raw arguments.
        bD2 empty = NP.a;
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        Av1 modifierCompanion = Av1.k;
        // No case falls through: each inline block ends with return unit, and each of 6 to 14
        // returns its helper's result directly.
        switch (this.kind) {
            case 0:
                {
                    Ey0 flowRowScope = (Ey0) receiverArg;
                    OP $composer = (OP) composerArg;
                    int $changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    // Example: $changed 0 with f(flowRowScope) false gives 2, and 2 & 0x13 is 2,
                    // so the row renders; $changed 16 with f false gives 18, and R() runs and unit
                    // is returned early only if C() is true. If C() is false the code falls
                    // through and renders.
                    if ((0x13 & ((6 & $changed) == 0 ? $changed | (((VP) $composer).f(flowRowScope) ? 4 : 2) : $changed)) == 18) {
                        VP skipping = (VP) $composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    // One cell modifier is built here and reused by all four cells of the row
                    // (icon, subject, date and action): g with 90, then flowRowScope.a with 1.0,
                    // then OX0.j with 0.25, Lc.g(4292470007L) and h63.d. The default case builds
                    // the same chain with 80.
                    Dv1 cell = OX0.j(flowRowScope.a(androidx.compose.foundation.layout.c.g(modifierCompanion, 90), 1.0F), (float) 0.25,
                            Lc.g(4292470007L), h63.d);
                    Mp topStart = JD0.r;
                    vp1 iconPolicy = Gr.e(topStart, false);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, cell);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    // The setter handles are held as locals because each of the four cells goes
                    // through the same node steps with them.
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(iconPolicy, $composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, $composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, $composer, setModifier);
                    float cellPadding = 8;
                    Dv1 iconPadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    RichiestaComunicazioneEntrata entrata = (RichiestaComunicazioneEntrata) target;
                    String stato = entrata.getStato();
                    Ur2[] statusValues = Ur2.$VALUES;
                    zu0 icon;
                    // Intrinsics.areEqual accepts null: "In attesa di risposta" gives pU2.R,
                    // "Risposta inviata" gives pU2.i0, and any other value, including
                    // "Comunicazione chiusa", null or unknown text, gives pU2.t.
                    if (Intrinsics.areEqual(stato, "In attesa di risposta")) {
                        icon = pU2.R;
                    } else if (Intrinsics.areEqual(stato, "Risposta inviata")) {
                        icon = pU2.i0;
                    } else {
                        Intrinsics.areEqual(stato, "Comunicazione chiusa");
                        icon = pU2.t;
                    }
                    OW2.f(icon, iconPadding, 0.0F, sv2.w, $composer, 48, 4);
                    // Closes the icon cell; the subject, date and action cells that follow are
                    // each opened and closed in turn as its siblings.
                    composerImpl.q(true);
                    vp1 subjectPolicy = Gr.e(topStart, false);
                    int subjectKeyHash = composerImpl.P;
                    dP1 subjectLocalMap = composerImpl.m();
                    Dv1 subjectMaterialized = RV1.S($composer, cell);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(subjectPolicy, $composer, setMeasurePolicy);
                    GQ1.C(subjectLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), subjectKeyHash)) {
                        Lf.v(subjectKeyHash, composerImpl, subjectKeyHash, setKeyHash);
                    }
                    GQ1.C(subjectMaterialized, $composer, setModifier);
                    Dv1 subjectPadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    // Subject and date texts both pass through sQ1.i(null, ...) before display and
                    // use padding 8 with the flags 48 and 252.
                    fR1.c(sQ1.i(null, entrata.getOggetto()), subjectPadding, 0L, null, null, 0, 0, null, $composer, 48, 252);
                    composerImpl.q(true);
                    vp1 datePolicy = Gr.e(topStart, false);
                    int dateKeyHash = composerImpl.P;
                    dP1 dateLocalMap = composerImpl.m();
                    Dv1 dateMaterialized = RV1.S($composer, cell);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(datePolicy, $composer, setMeasurePolicy);
                    GQ1.C(dateLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), dateKeyHash)) {
                        Lf.v(dateKeyHash, composerImpl, dateKeyHash, setKeyHash);
                    }
                    GQ1.C(dateMaterialized, $composer, setModifier);
                    Dv1 datePadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    fR1.c(sQ1.i(null, entrata.getDataOraInvio()), datePadding, 0L, null, null, 0, 0, null, $composer, 48, 252);
                    composerImpl.q(true);
                    vp1 actionPolicy = Gr.e(topStart, false);
                    int actionKeyHash = composerImpl.P;
                    dP1 actionLocalMap = composerImpl.m();
                    Dv1 actionMaterialized = RV1.S($composer, cell);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(actionPolicy, $composer, setMeasurePolicy);
                    GQ1.C(actionLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), actionKeyHash)) {
                        Lf.v(actionKeyHash, composerImpl, actionKeyHash, setKeyHash);
                    }
                    GQ1.C(actionMaterialized, $composer, setModifier);
                    // a2(1, entrata, onOpen) is rebuilt when h(entrata) or f(onOpen) reports a
                    // change; | keeps both calls running on every pass.
                    composerImpl.X(1762035346);
                    boolean entrataChanged = composerImpl.h(entrata);
                    vB0 onOpen = (vB0) argument;
                    boolean invalid = entrataChanged | composerImpl.f(onOpen);
                    Object openValue = composerImpl.N();
                    if (invalid || openValue == empty) {
                        openValue = new a2(1, entrata, onOpen);
                        composerImpl.h0(openValue);
                    }
                    iB0 onClick = (iB0) openValue;
                    composerImpl.q(false);
                    // The action receives only the handler and eL.d; unlike the default case, no
                    // padding modifier is passed to NT2.f.
                    NT2.f(onClick, null, false, null, eL.d, $composer, 196608, 30);
                    composerImpl.q(true);
                    return unit;
                }
            case 1:
                {
                    // Kind 1: a column of attachment rows from the
                    // DettaglioComunicazioneEntrataState in target. The changed flags are
                    // converted but never tested, so this body always renders.
                    If visibilityScope = (If) receiverArg;
                    OP $composer = (OP) composerArg;
                    ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    float spacing = 8;
                    Dv1 listModifier = androidx.compose.foundation.layout.a.o(fillWidth, 0.0F, spacing, 0.0F, 0.0F, 13);
                    GI columnPolicy = EI.a(kj.c, JD0.z, $composer, 0);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, listModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, $composer, KP.g);
                    GQ1.C(localMap, $composer, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    GQ1.C(materialized, $composer, KP.d);
                    // The loop runs inside one X(-69745036)/q(false) pair; an empty list composes
                    // no rows but keeps the pair, and a null list from getListaAllegati would
                    // throw a NullPointerException when iterated.
                    composerImpl.X(-69745036);
                    for (AllegatoRichiesta allegato : ((DettaglioComunicazioneEntrataState) target).getListaAllegati()) {
                        // Each row is full width, with spacing 8 passed twice into a.o, and lays
                        // out its children with kj.h(8) and JD0.x.
                        Dv1 rowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F),
                                0.0F, spacing, 0.0F, spacing, 5);
                        R72 rowPolicy = Q72.b(kj.h(spacing), JD0.x, $composer, 54);
                        int rowKeyHash = composerImpl.P;
                        dP1 rowLocalMap = composerImpl.m();
                        Dv1 rowMaterialized = RV1.S($composer, rowModifier);
                        LP.b.getClass();
                        CD0 rowNodeFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(rowNodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(rowPolicy, $composer, KP.g);
                        GQ1.C(rowLocalMap, $composer, KP.f);
                        xO rowSetKeyHash = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rowKeyHash)) {
                            Lf.v(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash);
                        }
                        GQ1.C(rowMaterialized, $composer, KP.d);
                        String name = sQ1.i(null, allegato.getName());
                        composerImpl.X(1834040008);
                        // Oa0(onOpenAllegato, allegato, 0) is rebuilt when f(onOpenAllegato) or
                        // h(allegato) reports a change; every iteration passes the same key
                        // 1834040008 to X.
                        sB0 onOpenAllegato = (sB0) argument;
                        boolean invalid = composerImpl.f(onOpenAllegato) | composerImpl.h(allegato);
                        Object openValue = composerImpl.N();
                        if (invalid || openValue == empty) {
                            openValue = new Oa0(onOpenAllegato, allegato, 0);
                            composerImpl.h0(openValue);
                        }
                        iB0 onClick = (iB0) openValue;
                        composerImpl.q(false);
                        // The attachment name passes through sQ1.i(null, ...) before QQ1.d draws
                        // it with false and the click object.
                        QQ1.d(name, false, null, onClick, $composer, 0, 14);
                        composerImpl.q(true);
                    }
                    // q(false) ends the loop group and q(true) closes the column.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    return unit;
                }
            case 2:
                {
                    // Kind 2: a detail screen with background sv2.K, a scrolling column with OA2.a
                    // at the top, then title, formatted date and an embedded view driven by the
                    // DettaglioNewsState in target, plus an alert whose dismissal wraps the
                    // Activity in argument.
                    LG1 paddingValues = (LG1) receiverArg;
                    OP $composer = (OP) composerArg;
                    int $changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    // Same padding-based skip test as kind 0, applied to paddingValues; a false
                    // C() falls through and renders.
                    if ((0x13 & (($changed & 6) == 0 ? $changed | (((VP) $composer).f(paddingValues) ? 4 : 2) : $changed)) == 18) {
                        VP skipping = (VP) $composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    // Padding first, then background sv2.K with shape h63.d, then .i adds the fill
                    // element c.c last.
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierCompanion, paddingValues), sv2.K,
                            h63.d).i(androidx.compose.foundation.layout.c.c);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(boxPolicy, $composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, $composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, $composer, setModifier);
                    Dv1 scrollModifier = ZQ1.H(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), ZQ1.B($composer));
                    XE2 columnArrangement = kj.c;
                    Kp horizontalAlignment = JD0.z;
                    GI columnPolicy = EI.a(columnArrangement, horizontalAlignment, $composer, 0);
                    int columnKeyHash = composerImpl.P;
                    dP1 columnLocalMap = composerImpl.m();
                    Dv1 columnMaterialized = RV1.S($composer, scrollModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, $composer, setMeasurePolicy);
                    GQ1.C(columnLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), columnKeyHash)) {
                        Lf.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                    }
                    GQ1.C(columnMaterialized, $composer, setModifier);
                    OA2.a(true, PL.a, $composer, 54, 0);
                    Dv1 contentPadding = androidx.compose.foundation.layout.a.k(modifierCompanion, 16);
                    GI contentPolicy = EI.a(kj.h(12), horizontalAlignment, $composer, 6);
                    int contentKeyHash = composerImpl.P;
                    dP1 contentLocalMap = composerImpl.m();
                    Dv1 contentMaterialized = RV1.S($composer, contentPadding);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(contentPolicy, $composer, setMeasurePolicy);
                    GQ1.C(contentLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), contentKeyHash)) {
                        Lf.v(contentKeyHash, composerImpl, contentKeyHash, setKeyHash);
                    }
                    GQ1.C(contentMaterialized, $composer, setModifier);
                    DettaglioNewsState state = (DettaglioNewsState) target;
                    News news = state.getNews();
                    // getNews() is called twice, once here and once for the date; a null news
                    // gives sQ1.i(null, null) for the title, so the screen still composes.
                    String title = sQ1.i(null, news != null ? news.getTitolo() : null);
                    long titleColor = sv2.w;
                    Uy2 titleWeight = Uy2.c;
                    VP styleComposer = (VP) $composer;
                    styleComposer.X(-471323331);
                    xk2 typography = (xk2) styleComposer.k(yk2.b);
                    styleComposer.q(false);
                    fR1.c(title, null, titleColor, titleWeight, null, 0, 0, typography.x, $composer, 3072, 114);
                    News currentNews = state.getNews();
                    String data;
                    String formattedDate;
                    // The date is formatted only when both the news and its data string are
                    // non-null. Example: news present with data null gives formattedDate null, so
                    // sQ1.m is never called with null and sQ1.i receives null.
                    if (currentNews != null && (data = currentNews.getData()) != null) {
                        formattedDate = sQ1.m(data);
                    } else {
                        formattedDate = null;
                    }
                    fR1.c(sQ1.i(null, formattedDate), null, sv2.M, null, null, 0, 0, pD1.b, $composer, 12582912, 122);
                    composerImpl.X(-771017713);
                    // The view factory g70(1) is built once and never rebuilt, while the update
                    // callback a1(7, state) is rebuilt when h(state) reports a change.
                    Object factoryValue = composerImpl.N();
                    if (factoryValue == empty) {
                        factoryValue = new g70(1);
                        composerImpl.h0(factoryValue);
                    }
                    sB0 viewFactory = (sB0) factoryValue;
                    composerImpl.q(false);
                    composerImpl.X(-771032196);
                    boolean stateChanged = composerImpl.h(state);
                    Object updateValue = composerImpl.N();
                    if (stateChanged || updateValue == empty) {
                        updateValue = new a1(7, state);
                        composerImpl.h0(updateValue);
                    }
                    sB0 viewUpdate = (sB0) updateValue;
                    composerImpl.q(false);
                    androidx.compose.ui.viewinterop.a.b(viewFactory, null, viewUpdate, $composer, 6, 2);
                    // These two q(true) close the content column and then the scroll column, so
                    // the error dialog below sits inside the root box but outside the scroll.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    String error = state.getError();
                    composerImpl.X(-205563435);
                    if (error != null) {
                        String errorTitle = QP1.L(R.string.attenzione, $composer);
                        Lg0 type = Lg0.ALERT;
                        composerImpl.X(-2097158627);
                        Activity activity = (Activity) argument;
                        boolean activityChanged = composerImpl.h(activity);
                        Object dismissValue = composerImpl.N();
                        // Ri(activity, 4) is rebuilt when h(activity) reports a change; it is the
                        // dialog's only handler, and the label and button positions are passed as
                        // null.
                        if (activityChanged || dismissValue == empty) {
                            dismissValue = new Ri(activity, 4);
                            composerImpl.h0(dismissValue);
                        }
                        iB0 onDismiss = (iB0) dismissValue;
                        composerImpl.q(false);
                        cR1.c(errorTitle, error, false, type, null, null, null, null, null, onDismiss, $composer, 3072, 0, 8180);
                    }
                    composerImpl.q(false);
                    // q(false) ends the X(-205563435) group and q(true) closes the root box opened
                    // at the start of this case.
                    composerImpl.q(true);
                    return unit;
                }
            case 3:
                {
                    // Kind 3 follows kind 1 over a DettaglioRichiestaState, but the handler in
                    // argument is an eg0 compared with h(), and each click object is Uj(15,
                    // handler, allegato); it always renders.
                    If visibilityScope = (If) receiverArg;
                    OP $composer = (OP) composerArg;
                    ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    Dv1 fillWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    float spacing = 8;
                    Dv1 listModifier = androidx.compose.foundation.layout.a.o(fillWidth, 0.0F, spacing, 0.0F, 0.0F, 13);
                    GI columnPolicy = EI.a(kj.c, JD0.z, $composer, 0);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, listModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(columnPolicy, $composer, KP.g);
                    GQ1.C(localMap, $composer, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    GQ1.C(materialized, $composer, KP.d);
                    composerImpl.X(-955563017);
                    // As in kind 1, an empty list yields no rows inside the X(-955563017) group,
                    // and each row's click object is rebuilt only when the handler or that
                    // attachment reports a change.
                    for (AllegatoRichiesta allegato : ((DettaglioRichiestaState) target).getListaAllegati()) {
                        Dv1 rowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F),
                                0.0F, spacing, 0.0F, spacing, 5);
                        R72 rowPolicy = Q72.b(kj.h(spacing), JD0.x, $composer, 54);
                        int rowKeyHash = composerImpl.P;
                        dP1 rowLocalMap = composerImpl.m();
                        Dv1 rowMaterialized = RV1.S($composer, rowModifier);
                        LP.b.getClass();
                        CD0 rowNodeFactory = KP.b;
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(rowNodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(rowPolicy, $composer, KP.g);
                        GQ1.C(rowLocalMap, $composer, KP.f);
                        xO rowSetKeyHash = KP.j;
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rowKeyHash)) {
                            Lf.v(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash);
                        }
                        GQ1.C(rowMaterialized, $composer, KP.d);
                        String name = sQ1.i(null, allegato.getName());
                        composerImpl.X(65527115);
                        eg0 allegatoHandler = (eg0) argument;
                        boolean invalid = composerImpl.h(allegatoHandler) | composerImpl.h(allegato);
                        Object openValue = composerImpl.N();
                        if (invalid || openValue == empty) {
                            openValue = new Uj(15, allegatoHandler, allegato);
                            composerImpl.h0(openValue);
                        }
                        iB0 onClick = (iB0) openValue;
                        composerImpl.q(false);
                        QQ1.d(name, false, null, onClick, $composer, 0, 14);
                        composerImpl.q(true);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                    return unit;
                }
            case 4:
                {
                    // Kind 4: a screen with a card holding an avatar row and two buttons; target
                    // is the first button's click and argument the second's, passed straight
                    // through without a wrapper or a slot.
                    LG1 padding = (LG1) receiverArg;
                    OP $composer = (OP) composerArg;
                    int $changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    if (((($changed & 6) == 0 ? $changed | (((VP) $composer).f(padding) ? 4 : 2) : $changed) & 0x13) == 18) {
                        VP skipping = (VP) $composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    long backgroundColor = jI.f;
                    QX shape = h63.d;
                    // Background first, then the fill element, with the padding last: the reverse
                    // of kind 2, where padding comes first.
                    Dv1 background = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifierCompanion, backgroundColor, shape)
                            .i(androidx.compose.foundation.layout.c.c), padding);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(boxPolicy, $composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, $composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, $composer, setModifier);
                    // The card reuses backgroundColor and shape, then gets factor 1.0 and padding
                    // 16; its children are spaced by kj.h(16) and aligned with JD0.A.
                    Dv1 cardBackground = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(modifierCompanion, backgroundColor, shape), 1.0F);
                    float spacing = 16;
                    Dv1 cardModifier = androidx.compose.foundation.layout.a.k(cardBackground, spacing);
                    GI cardPolicy = EI.a(kj.h(spacing), JD0.A, $composer, 54);
                    int cardKeyHash = composerImpl.P;
                    dP1 cardLocalMap = composerImpl.m();
                    Dv1 cardMaterialized = RV1.S($composer, cardModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(cardPolicy, $composer, setMeasurePolicy);
                    GQ1.C(cardLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), cardKeyHash)) {
                        Lf.v(cardKeyHash, composerImpl, cardKeyHash, setKeyHash);
                    }
                    GQ1.C(cardMaterialized, $composer, setModifier);
                    Dv1 userRowModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 8);
                    R72 userRowPolicy = Q72.b(kj.h(spacing), JD0.x, $composer, 54);
                    int userRowKeyHash = composerImpl.P;
                    dP1 userRowLocalMap = composerImpl.m();
                    Dv1 userRowMaterialized = RV1.S($composer, userRowModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(userRowPolicy, $composer, setMeasurePolicy);
                    GQ1.C(userRowLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), userRowKeyHash)) {
                        Lf.v(userRowKeyHash, composerImpl, userRowKeyHash, setKeyHash);
                    }
                    GQ1.C(userRowMaterialized, $composer, setModifier);
                    // The avatar loads R.drawable.ic_account_circle through fI2.C0 and draws it
                    // with the size 65 from c.m, followed by the
                    // R.string.webcrm_utente_non_autenticato text in typography.m.
                    Dv1 avatarSize = androidx.compose.foundation.layout.c.m(modifierCompanion, 65);
                    TW2.j(fI2.C0(R.drawable.ic_account_circle, $composer, 6), null, avatarSize, null, null, 0.0F, null, $composer, 432, 120);
                    String notAuthenticated = QP1.L(R.string.webcrm_utente_non_autenticato, $composer);
                    VP styleComposer = (VP) $composer;
                    styleComposer.X(-471323331);
                    xk2 typography = (xk2) styleComposer.k(yk2.b);
                    styleComposer.q(false);
                    fR1.c(notAuthenticated, null, 0L, null, null, 0, 0, typography.m, $composer, 0, 126);
                    // Closes the avatar row, so both buttons below are children of the card.
                    composerImpl.q(true);
                    mj2 size = mj2.Medium;
                    hj2 primary = hj2.Primary;
                    Dv1 newRequestModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    String newRequestLabel = QP1.L(R.string.webcrm_nuova_richiesta, $composer);
                    Locale locale = Locale.ROOT;
                    String newRequestText = newRequestLabel.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(newRequestText, "toUpperCase(...)");
                    // With no slot wrapper, a new target or argument on a later pass goes straight
                    // to the button, and a null one is passed on as null.
                    kj2.d(size, primary, newRequestModifier, newRequestText, null, false, null, (iB0) target, $composer, 438, 240);
                    hj2 tertiary = hj2.TertiaryLight;
                    Dv1 searchModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    String searchText = QP1.L(R.string.webcrm_ricerca_richieste, $composer).toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(searchText, "toUpperCase(...)");
                    kj2.d(size, tertiary, searchModifier, searchText, null, false, null, (iB0) argument, $composer, 438, 240);
                    // The two q(true) close the card and then the root box, in that order.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    return unit;
                }
            case 5:
                {
                    // Kind 5: a column centred with JD0.A holding a measured layout whose content
                    // closes over the Context in target and the Activity in argument.
                    LG1 paddingValues = (LG1) receiverArg;
                    OP $composer = (OP) composerArg;
                    int $changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    if (((($changed & 6) == 0 ? $changed | (((VP) $composer).f(paddingValues) ? 4 : 2) : $changed) & 0x13) == 18) {
                        VP skipping = (VP) $composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    // Padding first, then background jI.f with shape h63.d, then the fill element
                    // through .i.
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierCompanion, paddingValues), jI.f, h63.d);
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                    Dv1 rootModifier = background.i(fillMaxSize);
                    Kp centerHorizontally = JD0.A;
                    GI columnPolicy = EI.a(kj.c, centerHorizontally, $composer, 48);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, rootModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(columnPolicy, $composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, $composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    // Kp0.g receives materialized and setModifier where other nodes call
                    // GQ1.C(materialized, ..., KP.d), plus the next key; its result then serves as
                    // the slot value for the builder g70(24), created only once.
                    Object constraintSetValue = Kp0.g($composer, materialized, setModifier, composerImpl, -1936413791);
                    if (constraintSetValue == empty) {
                        constraintSetValue = new g70(24);
                        composerImpl.h0(constraintSetValue);
                    }
                    sB0 constraintSetBuilder = (sB0) constraintSetValue;
                    composerImpl.q(false);
                    // A new Jl0 wraps the same builder on every pass, and f(constraintSet) below
                    // compares it, so whether the policy is rebuilt depends on how Jl0 compares
                    // with its predecessor.
                    Jl0 constraintSet = new Jl0(constraintSetBuilder);
                    composerImpl.X(-1998673515);
                    Object remeasureValue = composerImpl.N();
                    if (remeasureValue == empty) {
                        remeasureValue = oQ1.p(0L);
                        composerImpl.h0(remeasureValue);
                    }
                    SJ1 remeasureState = (SJ1) remeasureValue;
                    Object contentValue = composerImpl.N();
                    if (contentValue == empty) {
                        // contentState starts as unit with Js.A and is created once; the measure
                        // policy and the NaN branch content both capture it.
                        contentValue = sQ1.s(unit, Js.A);
                        composerImpl.h0(contentValue);
                    }
                    Dx1 contentState = (Dx1) contentValue;
                    a50 density = (a50) composerImpl.k(mQ.f);
                    Object measurerValue = composerImpl.N();
                    // The measurer comes from Kp0.r with the density read from mQ.f only when the
                    // slot is empty; after that the same zp1 is reused, even when the density read
                    // here changes.
                    zp1 measurer = (zp1) (measurerValue == empty ? Kp0.r(density, composerImpl) : measurerValue);
                    // Ql(contentState, measurer, constraintSet, 8) is rebuilt when h(measurer),
                    // f(constraintSet) or d(257) reports a change; | runs all three calls on every
                    // pass.
                    boolean measureChanged = composerImpl.h(measurer) | composerImpl.f(constraintSet) | composerImpl.d(257);
                    Object policyValue = composerImpl.N();
                    if (measureChanged || policyValue == empty) {
                        policyValue = new Ql(contentState, measurer, constraintSet, 8);
                        composerImpl.h0(policyValue);
                    }
                    vp1 measurePolicy = (vp1) policyValue;
                    // getClass() throws a NullPointerException if measurer is null, before its h
                    // field is read.
                    measurer.getClass();
                    // The branch depends on whether measurer.h is NaN. A number wraps the layout
                    // in an extra box and sizes it with oQ1.t(fillMaxSize, h), using Rl(measurer,
                    // 16) and content cb(19, context, activity); NaN uses fillMaxSize directly
                    // with Rl(measurer, 17) and O2(contentState, context, activity, 8). Example: h
                    // = 0.5 takes the first branch, Float.NaN the second.
                    boolean naN = Float.isNaN(measurer.h);
                    Activity activity = (Activity) argument;
                    Context context = (Context) target;
                    if (!naN) {
                        composerImpl.X(-1997256040);
                        Dv1 sized = oQ1.t(fillMaxSize, measurer.h);
                        vp1 boxPolicy = Gr.e(JD0.n, false);
                        int boxKeyHash = composerImpl.P;
                        dP1 boxLocalMap = composerImpl.m();
                        // The extra box is materialized from modifierCompanion, while the sized
                        // modifier goes to HF2.q as the layout's own modifier.
                        Dv1 boxMaterialized = RV1.S($composer, modifierCompanion);
                        composerImpl.b0();
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.k0();
                        }
                        GQ1.C(boxPolicy, $composer, setMeasurePolicy);
                        GQ1.C(boxLocalMap, $composer, setLocalMap);
                        if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), boxKeyHash)) {
                            Lf.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
                        }
                        GQ1.C(boxMaterialized, $composer, setModifier);
                        boolean measurerChanged = composerImpl.h(measurer);
                        Object semanticsValue = composerImpl.N();
                        if (measurerChanged || semanticsValue == empty) {
                            semanticsValue = new Rl(measurer, 16);
                            composerImpl.h0(semanticsValue);
                        }
                        HF2.q(se2.a(sized, false, (sB0) semanticsValue), RX2.N(1131308473, new cb(19, context, activity), $composer), measurePolicy,
                                $composer, 48);
                        // q(true) closes the extra box and q(false) ends X(-1997256040); the NaN
                        // branch only has its group to end.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X(-1996827620);
                        boolean measurerChanged = composerImpl.h(measurer);
                        Object semanticsValue = composerImpl.N();
                        if (measurerChanged || semanticsValue == empty) {
                            semanticsValue = new Rl(measurer, 17);
                            composerImpl.h0(semanticsValue);
                        }
                        HF2.q(se2.a(fillMaxSize, false, (sB0) semanticsValue), RX2.N(-207512644, new O2(contentState, context, activity, 8), $composer), measurePolicy,
                                $composer, 48);
                        composerImpl.q(false);
                    }
                    // q(false) is the one left for X(-1998673515), and q(true) closes the centred
                    // column.
                    composerImpl.q(false);
                    composerImpl.q(true);
                    return unit;
                }
            case 6:
                return renderPinItem(receiverArg, composerArg, changedArg);
            case 7:
                return renderReleaseLabel(receiverArg, composerArg, changedArg);
            case 8:
                return renderNewsSede(receiverArg, composerArg, changedArg);
            case 9:
                return renderPinButton(receiverArg, composerArg, changedArg);
            case 10:
                return renderSearchForm(receiverArg, composerArg, changedArg);
            case 11:
                return renderTabs(receiverArg, composerArg, changedArg);
            case 12:
                return renderBadge(receiverArg, composerArg, changedArg);
            case 13:
                return renderNavigationItems(receiverArg, composerArg, changedArg);
            case 14:
                return renderTabIndicatorModifier(receiverArg, composerArg, changedArg);
            default:
                {
                    // Default kind: one row with status icon, subject, date and a padded action
                    // built from the Richiesta in target, using the same cell steps as kind 0 but
                    // width 80.
                    Ey0 flowRowScope = (Ey0) receiverArg;
                    OP $composer = (OP) composerArg;
                    int $changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    // Same skip test as kind 0: a true C() returns unit early, a false one falls
                    // through and renders.
                    if (((($changed & 6) == 0 ? $changed | (((VP) $composer).f(flowRowScope) ? 4 : 2) : $changed) & 0x13) == 18) {
                        VP skipping = (VP) $composer;
                        if (skipping.C()) {
                            skipping.R();
                            return unit;
                        }
                    }
                    Dv1 cell = OX0.j(flowRowScope.a(androidx.compose.foundation.layout.c.g(modifierCompanion, 80), 1.0F), (float) 0.25,
                            Lc.g(4292470007L), h63.d);
                    Mp topStart = JD0.r;
                    vp1 iconPolicy = Gr.e(topStart, false);
                    VP composerImpl = (VP) $composer;
                    int keyHash = composerImpl.P;
                    dP1 localMap = composerImpl.m();
                    Dv1 materialized = RV1.S($composer, cell);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(iconPolicy, $composer, setMeasurePolicy);
                    xO setLocalMap = KP.f;
                    GQ1.C(localMap, $composer, setLocalMap);
                    xO setKeyHash = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(materialized, $composer, setModifier);
                    float cellPadding = 8;
                    Dv1 iconPadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    Richiesta richiesta = (Richiesta) target;
                    String stato = richiesta.getStato();
                    // "Richiesta in lavorazione" gives pU2.p0, "Richiesta acquisita" gives pU2.T,
                    // and any other value, null included, gives pU2.t.
                    OW2.f(Intrinsics.areEqual(stato, "Richiesta in lavorazione") ? pU2.p0
                            : Intrinsics.areEqual(stato, "Richiesta acquisita") ? pU2.T : pU2.t, iconPadding, 0.0F, sv2.w, $composer, 48, 4);
                    composerImpl.q(true);
                    vp1 subjectPolicy = Gr.e(topStart, false);
                    int subjectKeyHash = composerImpl.P;
                    dP1 subjectLocalMap = composerImpl.m();
                    Dv1 subjectMaterialized = RV1.S($composer, cell);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(subjectPolicy, $composer, setMeasurePolicy);
                    GQ1.C(subjectLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), subjectKeyHash)) {
                        Lf.v(subjectKeyHash, composerImpl, subjectKeyHash, setKeyHash);
                    }
                    GQ1.C(subjectMaterialized, $composer, setModifier);
                    Dv1 subjectPadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    String subject = sQ1.i(null, richiesta.getOggetto());
                    VP styleComposer = (VP) $composer;
                    styleComposer.X(-471323331);
                    // typographyLocal is kept so the date cell can read the same yk2.b entry
                    // again; subject and date both use typography.Q.
                    Qr2 typographyLocal = yk2.b;
                    xk2 typography = (xk2) styleComposer.k(typographyLocal);
                    styleComposer.q(false);
                    fR1.c(subject, subjectPadding, 0L, null, null, 2, 2, typography.Q, $composer, 1769520, 28);
                    composerImpl.q(true);
                    vp1 datePolicy = Gr.e(topStart, false);
                    int dateKeyHash = composerImpl.P;
                    dP1 dateLocalMap = composerImpl.m();
                    Dv1 dateMaterialized = RV1.S($composer, cell);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(datePolicy, $composer, setMeasurePolicy);
                    GQ1.C(dateLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), dateKeyHash)) {
                        Lf.v(dateKeyHash, composerImpl, dateKeyHash, setKeyHash);
                    }
                    GQ1.C(dateMaterialized, $composer, setModifier);
                    Dv1 datePadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    String openedAt = sQ1.i(null, richiesta.getDataOraApertura());
                    styleComposer.X(-471323331);
                    xk2 dateTypography = (xk2) styleComposer.k(typographyLocal);
                    styleComposer.q(false);
                    EA2 dateStyle = dateTypography.Q;
                    fR1.c(openedAt, datePadding, 0L, null, new Jy2(1), 0, 2, dateStyle, $composer, 1572912, 44);
                    composerImpl.q(true);
                    vp1 actionPolicy = Gr.e(topStart, false);
                    int actionKeyHash = composerImpl.P;
                    dP1 actionLocalMap = composerImpl.m();
                    Dv1 actionMaterialized = RV1.S($composer, cell);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(actionPolicy, $composer, setMeasurePolicy);
                    GQ1.C(actionLocalMap, $composer, setLocalMap);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), actionKeyHash)) {
                        Lf.v(actionKeyHash, composerImpl, actionKeyHash, setKeyHash);
                    }
                    GQ1.C(actionMaterialized, $composer, setModifier);
                    Dv1 actionPadding = androidx.compose.foundation.layout.a.k(modifierCompanion, cellPadding);
                    // a2(11, richiesta, onOpen) is rebuilt when h(richiesta) or f(onOpen) reports
                    // a change; kind 0 uses a2 with 1 in the same role.
                    composerImpl.X(-153027633);
                    boolean richiestaChanged = composerImpl.h(richiesta);
                    vB0 onOpen = (vB0) argument;
                    boolean invalid = richiestaChanged | composerImpl.f(onOpen);
                    Object openValue = composerImpl.N();
                    if (invalid || openValue == empty) {
                        openValue = new a2(11, richiesta, onOpen);
                        composerImpl.h0(openValue);
                    }
                    iB0 onClick = (iB0) openValue;
                    composerImpl.q(false);
                    // Unlike kind 0, the action receives actionPadding of 8 and YO.d.
                    NT2.f(onClick, actionPadding, false, null, YO.d, $composer, 196656, 28);
                    // Closes the action cell, the last of the four cells; no node opened in this
                    // case remains open on return.
                    composerImpl.q(true);
                    return unit;
                }
        }
    }
}

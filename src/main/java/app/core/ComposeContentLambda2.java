/*
 * Builds the Compose content for several screens and sub-layouts from one class: each instance
 * carries an integer kind and four untyped slots, and invoke switches on kind to emit one UI tree
 * through the Composer it receives. The branches cover screen bodies that take scaffold
 * PaddingValues, the items of an exposed dropdown menu, the body of an elevated card, a FlowRow of
 * time-slot buttons and two BoxWithConstraints bodies laid out by a remembered measurer. Every
 * branch first decides from the changed flags whether it may skip. If it does not skip, it opens
 * nodes and replaceable groups in a fixed order and closes them in reverse. It rebuilds each
 * callback it hands to children only when that callback's inputs change. The meaning of state,
 * arg, visibility and extra depends on kind, so the constructor used and the kind value must agree
 * with the casts in the matching branch.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.ComposeView;

import it.inps.mobile.app.home.viewmodel.AreaPersonaleState;
import it.inps.mobile.app.model.DescrizioneServizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.gestionenotificheinps.fragment.ListaNotificheInpsFragment;
import it.inps.mobile.app.servizi.gestionenotificheinps.model.Notifica;
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.SediInteresseState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.DescrizioneServizioState;
import it.inps.mobile.app.servizi.sportellotelematico.viewmodel.ElencoWebMeetingState;
import it.inps.mobile.app.servizi.webcrm.model.RiferimentoPratica;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

/**
 * Holds one kind code and four Object slots that invoke casts to the types its branch expects; a
 * slot holding the wrong type for its kind fails with ClassCastException only when that branch
 * runs, not when the instance is built.
 */
public final class ComposeContentLambda2 implements Function3
{
    /**
     * Selects the branch in invoke: the values 0 to 10 each have their own case, and every other
     * value, negative ones included, falls through to the OTP layout in the default branch.
     */
    public final int kind;
    /**
     * Main input of the branch: a screen state object for most kinds, but the fragment for kind 4,
     * the SearchModel for kind 5, the pratica list for kind 6, the label String for kind 7 and a
     * MutableState for kind 10.
     */
    public final Object state;
    /**
     * A Function0 for kinds 0, 1, 2, 9 and 10, a Function1 for kind 3, a ComposeView for kind 4, a
     * MutableState for kinds 5, 6 and the default, the news body String for kind 7, and the
     * slot-map key String for kind 8.
     */
    public final Object arg;
    /**
     * Despite its name, only kinds 2, 4 and 6 read a MutableState here; kind 7 reads a String and
     * the other kinds read a Function1 or Function2 callback.
     */
    public final Object visibility;
    /**
     * A Context for kinds 0, 1, 2, 3, 8, 9, 10 and the default; kinds 4, 5 and 6 keep a
     * MutableState here and kind 7 keeps the String compared against "1".
     */
    public final Object extra;

    /**
     * Takes kind first and stores the Context in extra, the slot that the Context-using branches
     * read; the five-argument constructor at the end of the class takes kind last and assigns the
     * slots in a different order.
     */
    public ComposeContentLambda2(int kind, Context context, Object state, Object arg, Object visibility) {
        this.kind = kind;
        this.state = state;
        this.arg = arg;
        this.visibility = visibility;
        this.extra = context;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (this.kind) {
            // Personal-area body: a column whose content is either a centered loading indicator or
            // the service list chosen by AreaPersonaleState.getLoading, followed by an error
            // dialog when the state carries an error.
            case 0:
                {
                    PaddingValues padding = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    // Throws before any node or group is opened, so a null padding never leaves
                    // the composer with an unbalanced group.
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    ComposerImpl skipComposer;
                    // Skips only if the padding is unchanged, the lowest bit is clear, bit 0x10 is
                    // set and the composer is skipping. For example, flags 16 with an unchanged
                    // padding become 16|2 = 18, and 18&0x13 = 18, so the body may skip. Flags 20
                    // (padding reported changed) give 20&0x13 = 16 and the body runs. Flags 0 give
                    // at most 2 or 4 and always run.
                    if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changedFlags) & 0x13) == 18
                            && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        Av1 modifierCompanion = Av1.k;
                        // The padding is applied before the background here, so the background
                        // only covers the area inside the scaffold padding.
                        Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierCompanion, padding), sv2.h,
                                h63.d);
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                        Dv1 rootModifier = background.i(fillMaxSize);
                        GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = composerImpl.compoundKeyHash;
                        dP1 locals = composerImpl.currentCompositionLocalMap();
                        Dv1 materialized = RV1.S(composer, rootModifier);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        // Opens the root column node: while the composer is inserting, a fresh
                        // node is created from nodeFactory, otherwise the existing node at this
                        // position is reused; the end(true) after the loading/list choice closes
                        // it.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(columnPolicy, composer, setMeasurePolicy);
                        xO setLocals = KP.f;
                        GQ1.C(locals, composer, setLocals);
                        xO setKeyHash = KP.j;
                        // Writes the compound key hash only on insertion or when the remembered
                        // value no longer equals it, so stable recompositions skip the write.
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(materialized, composer, setModifier);
                        OA2.a(true, KK.a, composer, 54, 0);
                        AreaPersonaleState areaState = (AreaPersonaleState) this.state;
                        boolean loading = areaState.getLoading();
                        bD2 empty = NP.a;
                        // The loading and list branches open groups with different keys, so
                        // toggling loading discards one subtree and inserts the other rather than
                        // reusing slots across them.
                        if (loading) {
                            composerImpl.startReplaceableGroup(-458909468);
                            vp1 centerPolicy = Gr.e(JD0.r, false);
                            int loadingKeyHash = composerImpl.compoundKeyHash;
                            dP1 loadingLocals = composerImpl.currentCompositionLocalMap();
                            Dv1 loadingMaterialized = RV1.S(composer, fillMaxSize);
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            GQ1.C(centerPolicy, composer, setMeasurePolicy);
                            GQ1.C(loadingLocals, composer, setLocals);
                            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), loadingKeyHash)) {
                                Lf.v(loadingKeyHash, composerImpl, loadingKeyHash, setKeyHash);
                            }
                            GQ1.C(loadingMaterialized, composer, setModifier);
                            pU1.a(androidx.compose.foundation.layout.c.m(modifierCompanion, 48), TX.p(R.color.colorPrimary, composer), 2, 0L,
                                    0, composer, 390, 24);
                            // end(true) closes the centered box node and end(false) the loading
                            // group, in reverse of their opening order; swapping them would
                            // unbalance the group stack.
                            composerImpl.end(true);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startReplaceableGroup(-458426953);
                            composerImpl.startReplaceableGroup(1370689770);
                            // changedInstance compares by identity and changed by equals; the
                            // bitwise | makes every check run, because each consumes its own slot
                            // and skipping one would shift the slots read by the checks after it.
                            boolean stateChanged = composerImpl.changedInstance(areaState);
                            Function2 onServiceClick = (Function2) this.visibility;
                            boolean callbackChanged = stateChanged | composerImpl.changed(onServiceClick);
                            Context context = (Context) this.extra;
                            boolean contentChanged = callbackChanged | composerImpl.changedInstance(context);
                            Object content = composerImpl.rememberedValue();
                            // The list content lambda is rebuilt only when state, callback or
                            // context changed or nothing is remembered yet, so the list receives
                            // the same lambda instance on recompositions where none of them
                            // changed.
                            if (contentChanged || content == empty) {
                                content = new ThreeArgLambda(areaState, onServiceClick, context, 1);
                                composerImpl.updateRememberedValue(content);
                            }
                            Function1 listContent = (Function1) content;
                            composerImpl.end(false);
                            TW2.l(fillMaxSize, null, null, null, null, null, false, listContent, composer, 6, 254);
                            composerImpl.end(false);
                        }
                        // Closes the root column before the error dialog, so the dialog is emitted
                        // as a sibling after the column rather than as one of its children.
                        composerImpl.end(true);
                        String error = areaState.getError();
                        // The dialog is shown for any non-null error, including an empty one; a
                        // null error emits nothing.
                        if (error != null) {
                            String title = QP1.L(R.string.attenzione, composer);
                            composerImpl.startReplaceableGroup(1532248944);
                            // An empty error falls back to the generic message: error "" shows
                            // msg_errore_generico, while error "Timeout" is shown unchanged.
                            String message = error.length() == 0 ? QP1.L(R.string.msg_errore_generico, composer) : error;
                            composerImpl.end(false);
                            AlertSeverity severity = AlertSeverity.ALERT;
                            String confirmText = QP1.L(R.string.indietro, composer);
                            String dismissText = QP1.L(R.string.cd_chiudi_dialog, composer);
                            composerImpl.startReplaceableGroup(1370725010);
                            // Confirm and dismiss wrap the same onBack callback in two separate
                            // lambdas, each rebuilt only when onBack changes by equals.
                            Function0 onBack = (Function0) this.arg;
                            boolean backChanged = composerImpl.changed(onBack);
                            Object confirm = composerImpl.rememberedValue();
                            if (backChanged || confirm == empty) {
                                confirm = new ActionLambda(onBack, 0);
                                composerImpl.updateRememberedValue(confirm);
                            }
                            Function1 onConfirm = (Function1) confirm;
                            boolean dismissChanged = Lf.z(composerImpl, false, 1370720914, onBack);
                            Object dismiss = composerImpl.rememberedValue();
                            if (dismissChanged || dismiss == empty) {
                                dismiss = new DialogDismissLambda(onBack, 0);
                                composerImpl.updateRememberedValue(dismiss);
                            }
                            Function0 onDismiss = (Function0) dismiss;
                            composerImpl.end(false);
                            AlertDialogKt.SirioAlertDialog(title, message, false, severity, confirmText, null, dismissText, onConfirm, null, onDismiss, composer, 3072, 0, 4852);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Appointment calendar body: a white padded box holding a scrollable column with a
            // header, a full-width box that hosts a classic Android view for the calendar, and a
            // three-string legend below it.
            case 1:
                {
                    PaddingValues padding = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    // Uses the same skip test as the personal-area branch; only the parameter name
                    // reported on a null padding differs.
                    Intrinsics.checkNotNullParameter(padding, "it");
                    ComposerImpl skipComposer;
                    if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changedFlags) & 0x13) == 18
                            && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        Av1 modifierCompanion = Av1.k;
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                        Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, padding),
                                TX.p(R.color.white, composer), h63.d);
                        vp1 boxPolicy = Gr.e(JD0.n, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = composerImpl.compoundKeyHash;
                        dP1 locals = composerImpl.currentCompositionLocalMap();
                        Dv1 materialized = RV1.S(composer, background);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(boxPolicy, composer, setMeasurePolicy);
                        xO setLocals = KP.f;
                        GQ1.C(locals, composer, setLocals);
                        xO setKeyHash = KP.j;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(materialized, composer, setModifier);
                        Dv1 scrollModifier = ZQ1.H(fillMaxSize, ZQ1.B(composer));
                        GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
                        int columnKeyHash = composerImpl.compoundKeyHash;
                        dP1 columnLocals = composerImpl.currentCompositionLocalMap();
                        Dv1 columnMaterialized = RV1.S(composer, scrollModifier);
                        // The column is a second node nested in the root box; its end(true) comes
                        // after the legend, just before the root box is closed.
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        GQ1.C(columnPolicy, composer, setMeasurePolicy);
                        GQ1.C(columnLocals, composer, setLocals);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                            Lf.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                        }
                        GQ1.C(columnMaterialized, composer, setModifier);
                        // The calendar state is passed into the header content lambda and into the
                        // view update lambda, so both read the same instance.
                        CalendarioSlotState calendarioState = (CalendarioSlotState) this.state;
                        OA2.a(true, RX2.N(-814923238, new IndexedContentLambda(0, calendarioState), composer), composer, 54, 0);
                        Dv1 calendarModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        vp1 centerPolicy = Gr.e(JD0.r, false);
                        int calendarKeyHash = composerImpl.compoundKeyHash;
                        dP1 calendarLocals = composerImpl.currentCompositionLocalMap();
                        Dv1 calendarMaterialized = RV1.S(composer, calendarModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        GQ1.C(centerPolicy, composer, setMeasurePolicy);
                        GQ1.C(calendarLocals, composer, setLocals);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), calendarKeyHash)) {
                            Lf.v(calendarKeyHash, composerImpl, calendarKeyHash, setKeyHash);
                        }
                        GQ1.C(calendarMaterialized, composer, setModifier);
                        ((Function0) this.arg).invoke();
                        composerImpl.startReplaceableGroup(875668580);
                        Dv1 viewModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.startReplaceableGroup(875672551);
                        Object factory = composerImpl.rememberedValue();
                        bD2 empty = NP.a;
                        // The factory lambda has no keys and is only checked against the empty
                        // marker, so one instance is built per slot lifetime and the hosted view
                        // is created from it once.
                        if (factory == empty) {
                            factory = new ViewFactoryLambda(8);
                            composerImpl.updateRememberedValue(factory);
                        }
                        Function1 viewFactory = (Function1) factory;
                        composerImpl.end(false);
                        composerImpl.startReplaceableGroup(875677359);
                        Context context = (Context) this.extra;
                        // The update lambda captures context, calendar state and the day-selection
                        // callback, and is rebuilt when any of them changes.
                        boolean inputsChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(calendarioState);
                        Function1 onDaySelected = (Function1) this.visibility;
                        boolean updateChanged = inputsChanged | composerImpl.changed(onDaySelected);
                        Object update = composerImpl.rememberedValue();
                        if (updateChanged || update == empty) {
                            // Kind index 2 on the shared three-argument lambda class selects its
                            // calendar-update behaviour; the personal-area branch uses index 1 of
                            // the same class for its list.
                            update = new ThreeArgLambda(context, calendarioState, onDaySelected, 2);
                            composerImpl.updateRememberedValue(update);
                        }
                        Function1 viewUpdate = (Function1) update;
                        composerImpl.end(false);
                        androidx.compose.ui.viewinterop.a.b(viewFactory, viewModifier, viewUpdate, composer, 54, 0);
                        // Closes the group that wraps the hosted view, then end(true) closes the
                        // calendar box node, leaving the column open for the legend.
                        composerImpl.end(false);
                        composerImpl.end(true);
                        fI2.g(QP1.L(R.string.InfoSportelliSede_giornidisp, composer),
                                QP1.L(R.string.InfoSportelliSede_giorni_no_disp, composer),
                                QP1.L(R.string.InfoSportelliSede_giorni_webmeeting, composer), composer, 0);
                        // The two end(true) calls close the scrollable column and then the root
                        // box.
                        composerImpl.end(true);
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
            // Pension service-description body: a white box whose content is measured by a
            // remembered measurer and measure policy built from a constraint description. After it
            // come the warning dialog, a loading dialog and an error dialog, all driven by
            // DescrizioneServizioState and the warning-visibility state.
            case 2:
                {
                    PaddingValues padding = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    int skipFlags = ((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changedFlags) & 0x13;
                    Unit unit = Unit.INSTANCE;
                    // Same skip rule as the other padding branches, written as an early return:
                    // flags 18 with a skipping composer return Unit at once without opening the
                    // root box.
                    if (skipFlags == 18) {
                        ComposerImpl skipComposer = (ComposerImpl) composer;
                        if (skipComposer.getSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    Av1 modifierCompanion = Av1.k;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                    Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, padding),
                            TX.p(R.color.white, composer), h63.d);
                    Mp topStart = JD0.n;
                    vp1 boxPolicy = Gr.e(topStart, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    dP1 locals = composerImpl.currentCompositionLocalMap();
                    Dv1 materialized = RV1.S(composer, background);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(boxPolicy, composer, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(locals, composer, setLocals);
                    xO setKeyHash = KP.j;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    xO setModifier = KP.d;
                    Object constraints = Kp0.g(composer, materialized, setModifier, composerImpl, -861673815);
                    bD2 empty = NP.a;
                    // The constraint-description lambda has no keys, so it is built once and
                    // reused for the life of this slot.
                    if (constraints == empty) {
                        constraints = new DescrizioneConstraintsLambda(0);
                        composerImpl.updateRememberedValue(constraints);
                    }
                    Function1 constraintDescription = (Function1) constraints;
                    composerImpl.end(false);
                    // A new Jl0 wraps the description on every pass; changed(constraintSet)
                    // compares with equals, so whether the policy below is rebuilt depends on how
                    // Jl0 defines equality.
                    Jl0 constraintSet = new Jl0(constraintDescription);
                    composerImpl.startReplaceableGroup(-1998673515);
                    Object sizeState = composerImpl.rememberedValue();
                    if (sizeState == empty) {
                        // Remembered once with an initial value of 0L and never replaced
                        // afterwards in this method.
                        sizeState = oQ1.p(0L);
                        composerImpl.updateRememberedValue(sizeState);
                    }
                    SJ1 size = (SJ1) sizeState;
                    Object tracker = composerImpl.rememberedValue();
                    if (tracker == empty) {
                        // The tracker starts at Unit and is remembered once; the same instance
                        // goes to the measure policy and, in the non-scaled branch, to the content
                        // lambda.
                        tracker = sQ1.s(unit, Js.A);
                        composerImpl.updateRememberedValue(tracker);
                    }
                    MutableState contentTracker = (MutableState) tracker;
                    a50 density = (a50) composerImpl.consume(mQ.f);
                    Object rememberedMeasurer = composerImpl.rememberedValue();
                    // Reuses the remembered measurer when one exists and otherwise obtains one
                    // from Kp0.r with the density; the density is read through consume on every
                    // pass, even when the measurer is reused.
                    zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
                    boolean measurerChanged = composerImpl.changedInstance(measurer) | composerImpl.changed(constraintSet);
                    // changed(257) compares a constant, so it can only report a change when its
                    // slot is new or holds something else; in practice the policy follows the
                    // measurer and constraint-set checks.
                    boolean policyChanged = composerImpl.changed(257) | measurerChanged;
                    Object policy = composerImpl.rememberedValue();
                    if (policyChanged || policy == empty) {
                        policy = new MeasurePolicyLambda(contentTracker, measurer, constraintSet, 4);
                        composerImpl.updateRememberedValue(policy);
                    }
                    vp1 measurePolicy = (vp1) policy;
                    measurer.getClass();
                    // The branch depends on whether measurer.h is NaN. A non-NaN value adds a
                    // wrapping node whose modifier is built from that value, while NaN lays
                    // content directly on fillMaxSize. The two groups have different keys, so a
                    // change in h replaces the subtree.
                    boolean noForcedScale = Float.isNaN(measurer.h);
                    DescrizioneServizioState descrizioneState = (DescrizioneServizioState) this.state;
                    MutableState avvertenzaVisible = (MutableState) this.visibility;
                    if (!noForcedScale) {
                        composerImpl.startReplaceableGroup(-1997256040);
                        Dv1 scaledModifier = oQ1.t(fillMaxSize, measurer.h);
                        vp1 scaledPolicy = Gr.e(topStart, false);
                        int scaledKeyHash = composerImpl.compoundKeyHash;
                        dP1 scaledLocals = composerImpl.currentCompositionLocalMap();
                        // In this branch the wrapping node gets the bare companion modifier, and
                        // the scaled modifier goes to the measured content instead.
                        Dv1 scaledMaterialized = RV1.S(composer, modifierCompanion);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        GQ1.C(scaledPolicy, composer, setMeasurePolicy);
                        GQ1.C(scaledLocals, composer, setLocals);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), scaledKeyHash)) {
                            Lf.v(scaledKeyHash, composerImpl, scaledKeyHash, setKeyHash);
                        }
                        GQ1.C(scaledMaterialized, composer, setModifier);
                        // Semantics lambda index 8 here and 9 in the other branch; both are keyed
                        // only on the measurer instance.
                        boolean semanticsChanged = composerImpl.changedInstance(measurer);
                        Object semantics = composerImpl.rememberedValue();
                        if (semanticsChanged || semantics == empty) {
                            semantics = new MeasurerSemanticsLambda(measurer, 8);
                            composerImpl.updateRememberedValue(semantics);
                        }
                        // The content lambda in the scaled branch receives only the state and the
                        // warning visibility; the other branch also passes contentTracker.
                        HF2.q(se2.a(scaledModifier, false, (Function1) semantics), RX2.N(1131308473, new PairContentLambda(14, descrizioneState, avvertenzaVisible), composer), measurePolicy, composer, 48);
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(-1996827620);
                        boolean semanticsChanged = composerImpl.changedInstance(measurer);
                        Object semantics = composerImpl.rememberedValue();
                        if (semanticsChanged || semantics == empty) {
                            semantics = new MeasurerSemanticsLambda(measurer, 9);
                            composerImpl.updateRememberedValue(semantics);
                        }
                        HF2.q(se2.a(fillMaxSize, false, (Function1) semantics), RX2.N(-207512644, new TrackedPairContentLambda(contentTracker, descrizioneState, avvertenzaVisible, 6), composer), measurePolicy, composer, 48);
                        composerImpl.end(false);
                    }
                    // The warning dialog is emitted only while the value read from
                    // avvertenzaVisible is true, so hiding it means setting that state to false.
                    if ((Boolean) IX0.v(composerImpl, false, -861570716, avvertenzaVisible)) {
                        DescrizioneServizio avvertenza = descrizioneState.getAvvertenza();
                        String noDescription = null;
                        String titolo;
                        if (avvertenza != null) {
                            titolo = avvertenza.getTitolo();
                        } else {
                            titolo = null;
                        }
                        composerImpl.startReplaceableGroup(-861568516);
                        // The title falls back to the lamiapensione_avvertenza string whenever
                        // avvertenza is null or has a null title; a non-null empty title is kept
                        // as it is.
                        if (titolo == null) {
                            titolo = QP1.L(R.string.lamiapensione_avvertenza, composer);
                        }
                        composerImpl.end(false);
                        DescrizioneServizio avvertenzaDescrizione = descrizioneState.getAvvertenza();
                        // With no avvertenza the description is null and goes to the dialog as is;
                        // no fallback text is supplied.
                        String descrizione = avvertenzaDescrizione != null ? avvertenzaDescrizione.getDescrizione() : noDescription;
                        AlertSeverity severity = AlertSeverity.INFO;
                        String confirmText = QP1.L(R.string.avanti, composer);
                        String dismissText = QP1.L(R.string.cd_chiudi_dialog, composer);
                        composerImpl.startReplaceableGroup(-861556097);
                        Function0 onProceed = (Function0) this.arg;
                        boolean proceedChanged = composerImpl.changed(onProceed);
                        Object confirm = composerImpl.rememberedValue();
                        if (proceedChanged || confirm == empty) {
                            // The confirm lambda captures both onProceed and the visibility state
                            // and is rebuilt only when onProceed changes by equals.
                            confirm = new AvvertenzaConfirmLambda(0, onProceed, avvertenzaVisible);
                            composerImpl.updateRememberedValue(confirm);
                        }
                        Function1 onConfirm = (Function1) confirm;
                        Object dismiss = Kp0.h(composerImpl, false, -861547166);
                        // The dismiss lambda has no change keys and is built once, so it keeps the
                        // visibility state instance it was first built with.
                        if (dismiss == empty) {
                            dismiss = new AvvertenzaDismissLambda(avvertenzaVisible, 0);
                            composerImpl.updateRememberedValue(dismiss);
                        }
                        Function0 onDismiss = (Function0) dismiss;
                        composerImpl.end(false);
                        AlertDialogKt.SirioAlertDialog(titolo, descrizione, true, severity, confirmText, null, dismissText, onConfirm, null, onDismiss, composer, 3456, 3072, 4848);
                    }
                    composerImpl.end(false);
                    composerImpl.startReplaceableGroup(-861542546);
                    // The loading dialog follows getLoadingSimulazione, not a general loading
                    // flag, and its group is opened even when the dialog is hidden, which keeps
                    // the slot layout of later groups stable.
                    if (descrizioneState.getLoadingSimulazione()) {
                        ProgressIndicatorDialog.LoadingDialog(QP1.L(R.string.caricamento, composer), composer, 0);
                    }
                    composerImpl.end(false);
                    String error = descrizioneState.getError();
                    composerImpl.startReplaceableGroup(-861536835);
                    // Unlike the personal-area branch, the error text is passed verbatim, so an
                    // empty error shows an empty message.
                    if (error != null) {
                        String title = QP1.L(R.string.attenzione, composer);
                        AlertSeverity severity = AlertSeverity.ALERT;
                        String confirmText = QP1.L(R.string.chiudi, composer);
                        String dismissText = QP1.L(R.string.cd_chiudi_dialog, composer);
                        composerImpl.startReplaceableGroup(-1254500623);
                        Context context = (Context) this.extra;
                        boolean contextChanged = composerImpl.changedInstance(context);
                        Object confirm = composerImpl.rememberedValue();
                        if (contextChanged || confirm == empty) {
                            // Confirm and dismiss capture only the Context (indexes 2 and 4 on
                            // their lambda classes) and are rebuilt when the Context instance
                            // changes.
                            confirm = new ContextActionLambda(context, 2);
                            composerImpl.updateRememberedValue(confirm);
                        }
                        Function1 onConfirm = (Function1) confirm;
                        composerImpl.end(false);
                        composerImpl.startReplaceableGroup(-1254493071);
                        boolean contextChanged2 = composerImpl.changedInstance(context);
                        Object dismiss = composerImpl.rememberedValue();
                        if (contextChanged2 || dismiss == empty) {
                            dismiss = new ContextDismissLambda(context, 4);
                            composerImpl.updateRememberedValue(dismiss);
                        }
                        Function0 onDismiss = (Function0) dismiss;
                        composerImpl.end(false);
                        AlertDialogKt.SirioAlertDialog(title, error, true, severity, confirmText, null, dismissText, onConfirm, null, onDismiss, composer, 3456, 0, 4848);
                    }
                    composerImpl.end(false);
                    // Closes the root white box opened at the start of this branch.
                    composerImpl.end(true);
                    return unit;
                }
            // Web-meeting list body: a white box holding the list, then a loading dialog while the
            // state is loading, then an error dialog when it carries an error.
            case 3:
                {
                    PaddingValues padding = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(padding, "it");
                    ComposerImpl skipComposer;
                    if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(padding) ? 4 : 2) : changedFlags) & 0x13) == 18
                            && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                        Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, padding),
                                TX.p(R.color.white, composer), h63.d);
                        vp1 boxPolicy = Gr.e(JD0.n, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = composerImpl.compoundKeyHash;
                        dP1 locals = composerImpl.currentCompositionLocalMap();
                        Dv1 materialized = RV1.S(composer, background);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        GQ1.C(boxPolicy, composer, KP.g);
                        GQ1.C(locals, composer, KP.f);
                        xO setKeyHash = KP.j;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        GQ1.C(materialized, composer, KP.d);
                        composerImpl.startReplaceableGroup(-2137082990);
                        ElencoWebMeetingState webMeetingState = (ElencoWebMeetingState) this.state;
                        boolean stateChanged = composerImpl.changedInstance(webMeetingState);
                        Context context = (Context) this.extra;
                        // All four inputs of the list content feed the rebuild check, and the
                        // bitwise | keeps each check running so each reads its own slot.
                        boolean contextChanged = stateChanged | composerImpl.changedInstance(context);
                        Function1 onMeetingClick = (Function1) this.arg;
                        boolean clickChanged = contextChanged | composerImpl.changed(onMeetingClick);
                        Function2 onMeetingAction = (Function2) this.visibility;
                        boolean contentChanged = clickChanged | composerImpl.changed(onMeetingAction);
                        Object content = composerImpl.rememberedValue();
                        bD2 empty = NP.a;
                        if (contentChanged || content == empty) {
                            // The list lambda is stored before being assigned to content; both
                            // names refer to the same instance afterwards.
                            WebMeetingListLambda listLambda = new WebMeetingListLambda(webMeetingState, context, onMeetingClick, onMeetingAction, 2);
                            composerImpl.updateRememberedValue(listLambda);
                            content = listLambda;
                        }
                        Function1 listContent = (Function1) content;
                        composerImpl.end(false);
                        // The list is emitted before the dialogs, so the loading and error dialogs
                        // come after it in composition order.
                        TW2.l(fillMaxSize, null, null, null, null, null, false, listContent, composer, 6, 254);
                        composerImpl.startReplaceableGroup(-2137060101);
                        if (webMeetingState.getLoading()) {
                            ProgressIndicatorDialog.LoadingDialog(QP1.L(R.string.caricamento, composer), composer, 0);
                        }
                        composerImpl.end(false);
                        String error = webMeetingState.getError();
                        composerImpl.startReplaceableGroup(-2137054692);
                        if (error != null) {
                            String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                            AlertSeverity severity = AlertSeverity.ALERT;
                            // Both buttons use the same system ok string, so confirm and dismiss
                            // look alike and only their callbacks (indexes 3 and 5) differ.
                            String confirmText = QP1.L(android.R.string.ok, composer);
                            String dismissText = QP1.L(android.R.string.ok, composer);
                            composerImpl.startReplaceableGroup(1324805069);
                            boolean confirmContextChanged = composerImpl.changedInstance(context);
                            Object confirm = composerImpl.rememberedValue();
                            if (confirmContextChanged || confirm == empty) {
                                confirm = new ContextActionLambda(context, 3);
                                composerImpl.updateRememberedValue(confirm);
                            }
                            Function1 onConfirm = (Function1) confirm;
                            composerImpl.end(false);
                            composerImpl.startReplaceableGroup(1324812557);
                            boolean dismissContextChanged = composerImpl.changedInstance(context);
                            Object dismiss = composerImpl.rememberedValue();
                            if (dismissContextChanged || dismiss == empty) {
                                dismiss = new ContextDismissLambda(context, 5);
                                composerImpl.updateRememberedValue(dismiss);
                            }
                            Function0 onDismiss = (Function0) dismiss;
                            composerImpl.end(false);
                            AlertDialogKt.SirioAlertDialog(title, error, true, severity, confirmText, null, dismissText, onConfirm, null, onDismiss, composer, 3456, 0, 4848);
                        }
                        composerImpl.end(false);
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                // Notification list body; see buildNotificheContent.
                return buildNotificheContent(o1, o2, o3);
            // Topic search body: a padded column with a search field bound to a query state, and
            // below it a list fed from a results state.
            case 5:
                {
                    PaddingValues paddingValues = (PaddingValues) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
                    ComposerImpl skipComposer;
                    if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : changedFlags) & 0x13) == 18
                            && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        Av1 modifierCompanion = Av1.k;
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                        // The background is applied before the padding in this branch, so it also
                        // covers the scaffold padding area.
                        Dv1 background = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(fillMaxSize, jI.f, h63.d),
                                paddingValues);
                        vp1 boxPolicy = Gr.e(JD0.n, false);
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        int keyHash = composerImpl.compoundKeyHash;
                        dP1 locals = composerImpl.currentCompositionLocalMap();
                        Dv1 materialized = RV1.S(composer, background);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        xO setMeasurePolicy = KP.g;
                        GQ1.C(boxPolicy, composer, setMeasurePolicy);
                        xO setLocals = KP.f;
                        GQ1.C(locals, composer, setLocals);
                        xO setKeyHash = KP.j;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(materialized, composer, setModifier);
                        Dv1 fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        // One value of 16 feeds both the column modifier and the spacing given to
                        // the column policy; changing it moves both together.
                        float spacing = 16;
                        Dv1 columnModifier = androidx.compose.foundation.layout.a.k(fullWidth, spacing);
                        GI columnPolicy = EI.a(kj.h(spacing), JD0.A, composer, 54);
                        int columnKeyHash = composerImpl.compoundKeyHash;
                        dP1 columnLocals = composerImpl.currentCompositionLocalMap();
                        Dv1 columnMaterialized = RV1.S(composer, columnModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        GQ1.C(columnPolicy, composer, setMeasurePolicy);
                        GQ1.C(columnLocals, composer, setLocals);
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                            Lf.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
                        }
                        GQ1.C(columnMaterialized, composer, setModifier);
                        State searchQuery = (MutableState) this.extra;
                        // Reading the query state's value during composition ties this body to it,
                        // so writing a new query recomposes this part and the field shows the new
                        // text.
                        String value = (String) searchQuery.getValue();
                        composerImpl.startReplaceableGroup(522959459);
                        SearchModel searchModel = (SearchModel) this.state;
                        // The query callback is keyed only on the SearchModel by equals, so it
                        // keeps the searchQuery and results instances it was built with until the
                        // model changes.
                        boolean modelChanged = composerImpl.changed(searchModel);
                        Object onQueryChange = composerImpl.rememberedValue();
                        bD2 empty = NP.a;
                        MutableState results = (MutableState) this.arg;
                        if (modelChanged || onQueryChange == empty) {
                            onQueryChange = new ThreeArgLambda(searchModel, searchQuery, results, 9);
                            composerImpl.updateRememberedValue(onQueryChange);
                        }
                        Function1 queryCallback = (Function1) onQueryChange;
                        composerImpl.end(false);
                        AlertDialogKt.SearchTextField(value, null, false, queryCallback, QP1.L(R.string.webcrm_cerca_argomento_hint, composer), pU2.j0, null,
                                null, null, null, null, null, false, null, null, null, null, composer, 0, 0, 131014);
                        composerImpl.startReplaceableGroup(522984798);
                        Function1 onArgomentoClick = (Function1) this.visibility;
                        boolean clickChanged = composerImpl.changed(onArgomentoClick);
                        Object content = composerImpl.rememberedValue();
                        if (clickChanged || content == empty) {
                            // The list content is keyed only on the click callback and captures
                            // results and searchQuery; index 10 on the shared lambda class selects
                            // the list behaviour.
                            content = new ThreeArgLambda(results, onArgomentoClick, searchQuery, 10);
                            composerImpl.updateRememberedValue(content);
                        }
                        Function1 listContent = (Function1) content;
                        composerImpl.end(false);
                        TW2.l(fillMaxSize, null, null, null, null, null, false, listContent, composer, 6, 254);
                        // The two end(true) calls close the column node and then the root box
                        // node, in reverse of their opening order.
                        composerImpl.end(true);
                        composerImpl.end(true);
                    }
                    return Unit.INSTANCE;
                }
            // Dropdown-menu items: one clickable item per RiferimentoPratica in the state list,
            // whose click lambda updates the selection, text and expanded states.
            case 6:
                {
                    HI menuScope = (HI) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(menuScope, "$this$ExposedDropdownMenu");
                    ComposerImpl skipComposer;
                    // The menu scope receiver is not compared, so only the bits 0x11 decide: flags
                    // 16 allow a skip when the composer is skipping, while 17 or 0 always run the
                    // loop.
                    if ((changedFlags & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
                        skipComposer.skipToGroupEnd();
                    } else {
                        // An empty list emits no items; the unchecked cast means a list holding
                        // other types fails only when an element is read as RiferimentoPratica.
                        for (RiferimentoPratica pratica : (ArrayList<RiferimentoPratica>) this.state) {
                            Dv1 itemModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(Av1.k, jI.f,
                                    h63.d), 1.0F);
                            uK itemText = RX2.N(-1515076270, new IndexedContentLambda(8, pratica), composer);
                            ComposerImpl composerImpl = (ComposerImpl) composer;
                            // Each item opens a group with the same key, so the remembered click
                            // lambda is matched by position; a reordered list is caught by the
                            // changedInstance check on pratica, which rebuilds the lambda.
                            composerImpl.startReplaceableGroup(-347550475);
                            boolean praticaChanged = composerImpl.changedInstance(pratica);
                            MutableState selectedPratica = (MutableState) this.visibility;
                            boolean clickChanged = praticaChanged | composerImpl.changed(selectedPratica);
                            Object onClick = composerImpl.rememberedValue();
                            if (clickChanged || onClick == NP.a) {
                                MutableState praticaText = (MutableState) this.arg;
                                MutableState menuExpanded = (MutableState) this.extra;
                                // Captures the pratica together with the expanded, text and
                                // selection states, so one click can update all three from the
                                // chosen item.
                                PraticaSelectLambda selectLambda = new PraticaSelectLambda(pratica, menuExpanded, praticaText, selectedPratica, 5);
                                composerImpl.updateRememberedValue(selectLambda);
                                onClick = selectLambda;
                            }
                            Function0 onItemClick = (Function0) onClick;
                            composerImpl.end(false);
                            Nd.a(itemText, onItemClick, itemModifier, null, false, null, null, null, composerImpl, 390, 504);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                // Card body for a news entry; see buildNewsCard.
                return buildNewsCard(o1, o2, o3);
            case 8:
                // Time-slot buttons for one day; see buildOrariSlots.
                return buildOrariSlots(o1, o2, o3);
            case 9:
                // Office information body; see buildSedeInfo.
                return buildSedeInfo(o1, o2, o3);
            case 10:
                // Constraint-based layout with a close action; see buildConstrainedLayout.
                return buildConstrainedLayout(o1, o2, o3);
            // OTP verification body inside BoxWithConstraints, laid out by a remembered measurer
            // exactly like the service-description branch but with OTP state, code, verify
            // callback and Context passed to the content.
            default:
                {
                    Nr boxScope = (Nr) o1;
                    Composer composer = (Composer) o2;
                    int changedFlags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                    Unit unit = Unit.INSTANCE;
                    // flags & 0x11 must equal 16 and the composer must be skipping for the early
                    // return; flags 17 always run the body.
                    if ((changedFlags & 0x11) == 16) {
                        ComposerImpl skipComposer = (ComposerImpl) composer;
                        if (skipComposer.getSkipping()) {
                            skipComposer.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.startReplaceableGroup(-444187397);
                    Object constraints = composerImpl.rememberedValue();
                    bD2 empty = NP.a;
                    if (constraints == empty) {
                        // The OTP constraint description is built once per slot and never rebuilt,
                        // because only the empty marker is checked.
                        constraints = new OtpConstraintsLambda(0);
                        composerImpl.updateRememberedValue(constraints);
                    }
                    Function1 constraintDescription = (Function1) constraints;
                    composerImpl.end(false);
                    Jl0 constraintSet = new Jl0(constraintDescription);
                    Av1 modifierCompanion = Av1.k;
                    FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                    composerImpl.startReplaceableGroup(-1998673515);
                    Object sizeState = composerImpl.rememberedValue();
                    if (sizeState == empty) {
                        sizeState = oQ1.p(0L);
                        composerImpl.updateRememberedValue(sizeState);
                    }
                    SJ1 size = (SJ1) sizeState;
                    Object tracker = composerImpl.rememberedValue();
                    if (tracker == empty) {
                        tracker = sQ1.s(unit, Js.A);
                        composerImpl.updateRememberedValue(tracker);
                    }
                    MutableState contentTracker = (MutableState) tracker;
                    a50 density = (a50) composerImpl.consume(mQ.f);
                    Object rememberedMeasurer = composerImpl.rememberedValue();
                    zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
                    // The three checks are joined with |, so all run and each reads its own slot
                    // even when an earlier one already reported a change.
                    boolean policyChanged = composerImpl.changedInstance(measurer) | composerImpl.changed(constraintSet) | composerImpl.changed(257);
                    Object policy = composerImpl.rememberedValue();
                    if (policyChanged || policy == empty) {
                        policy = new MeasurePolicyLambda(contentTracker, measurer, constraintSet, 21);
                        composerImpl.updateRememberedValue(policy);
                    }
                    vp1 measurePolicy = (vp1) policy;
                    measurer.getClass();
                    // As in the other measured layouts, a non-NaN measurer.h picks the scaled
                    // branch with its extra wrapping node; NaN picks the direct branch.
                    boolean noForcedScale = Float.isNaN(measurer.h);
                    VerificaOTPState otpState = (VerificaOTPState) this.state;
                    MutableState otpCode = (MutableState) this.arg;
                    Function2 onVerify = (Function2) this.visibility;
                    Context context = (Context) this.extra;
                    if (!noForcedScale) {
                        composerImpl.startReplaceableGroup(-1997256040);
                        Dv1 scaledModifier = oQ1.t(fillMaxSize, measurer.h);
                        vp1 scaledPolicy = Gr.e(JD0.n, false);
                        int keyHash = composerImpl.compoundKeyHash;
                        dP1 locals = composerImpl.currentCompositionLocalMap();
                        Dv1 materialized = RV1.S(composerImpl, modifierCompanion);
                        LP.b.getClass();
                        CD0 nodeFactory = KP.b;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        GQ1.C(scaledPolicy, composerImpl, KP.g);
                        GQ1.C(locals, composerImpl, KP.f);
                        xO setKeyHash = KP.j;
                        if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                            Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                        }
                        GQ1.C(materialized, composerImpl, KP.d);
                        boolean semanticsChanged = composerImpl.changedInstance(measurer);
                        Object semantics = composerImpl.rememberedValue();
                        if (semanticsChanged || semantics == empty) {
                            semantics = new ScaleSemanticsLambda(measurer, 12);
                            composerImpl.updateRememberedValue(semantics);
                        }
                        // The scaled branch's content lambda gets the OTP state, code, verify
                        // callback and Context but not the content tracker.
                        HF2.q(se2.a(scaledModifier, false, (Function1) semantics), RX2.N(1131308473, new OtpContentLambda(otpState, otpCode, onVerify, context, 8), composerImpl), measurePolicy, composerImpl, 48);
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceableGroup(-1996827620);
                        boolean semanticsChanged = composerImpl.changedInstance(measurer);
                        Object semantics = composerImpl.rememberedValue();
                        if (semanticsChanged || semantics == empty) {
                            semantics = new ScaleSemanticsLambda(measurer, 13);
                            composerImpl.updateRememberedValue(semantics);
                        }
                        // The direct branch adds contentTracker as the first argument of its
                        // content lambda, with index 9 instead of 8.
                        HF2.q(se2.a(fillMaxSize, false, (Function1) semantics), RX2.N(-207512644, new OtpTrackedContentLambda(contentTracker, otpState, otpCode, onVerify, context, 9), composerImpl), measurePolicy, composerImpl,
                                48);
                        composerImpl.end(false);
                    }
                    // Closes the group opened before the size state, after either branch has
                    // closed its own group.
                    composerImpl.end(false);
                    return unit;
                }
        }
    }

    /**
     * Builds the notification list screen. It draws a header, a subtitle and a filter row with two
     * toggles, each followed by its logo. It reads the saved filter from the fragment's
     * SharedPreferences and, on the fragment's first load only, fills filteredNotifiche from
     * allNotifiche. Then it shows either the list or an empty-state list, depending on whether
     * filteredNotifiche is empty.
     */
    private final Object buildNotificheContent(Object o1, Object o2, Object o3) {
        PaddingValues paddingValues = (PaddingValues) o1;
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");
        ComposerImpl skipComposer;
        // Same padding-based skip rule as the screen branches: unchanged padding with bit 0x10 set
        // gives 18 and permits skipping.
        if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : changedFlags) & 0x13) == 18 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Av1 modifierCompanion = Av1.k;
            // The root modifier chain is built from the companion: first cQ1.u, then the scaffold
            // padding, the screen background and finally fill-max-size.
            Dv1 paddedModifier = androidx.compose.foundation.layout.a.j(cQ1.u(modifierCompanion), paddingValues);
            long screenBackground = sv2.K;
            QX rectangleShape = h63.d;
            Dv1 backgroundModifier = androidx.compose.foundation.a.b(paddedModifier, screenBackground, rectangleShape);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            Dv1 rootModifier = backgroundModifier.i(fillMaxSize);
            Mp topStart = JD0.n;
            vp1 rootPolicy = Gr.e(topStart, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int rootKeyHash = composerImpl.compoundKeyHash;
            dP1 rootLocals = composerImpl.currentCompositionLocalMap();
            Dv1 rootMaterialized = RV1.S(composer, rootModifier);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            xO setMeasurePolicy = KP.g;
            GQ1.C(rootPolicy, composer, setMeasurePolicy);
            xO setLocals = KP.f;
            GQ1.C(rootLocals, composer, setLocals);
            xO setKeyHash = KP.j;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), rootKeyHash)) {
                Lf.v(rootKeyHash, composerImpl, rootKeyHash, setKeyHash);
            }
            xO setModifier = KP.d;
            GQ1.C(rootMaterialized, composer, setModifier);
            Kp centerHorizontally = JD0.A;
            // The column centers its children horizontally; the same alignment value is reused
            // later for the empty-state list.
            GI columnPolicy = EI.a(kj.c, centerHorizontally, composer, 48);
            int columnKeyHash = composerImpl.compoundKeyHash;
            dP1 columnLocals = composerImpl.currentCompositionLocalMap();
            Dv1 columnMaterialized = RV1.S(composer, fillMaxSize);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(columnPolicy, composer, setMeasurePolicy);
            GQ1.C(columnLocals, composer, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                Lf.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            GQ1.C(columnMaterialized, composer, setModifier);
            // The header row is built from height 48, full width and a header background, and
            // centers its content both ways.
            Dv1 headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.g(modifierCompanion,
                    48), 1.0F), sv2.T, rectangleShape);
            ej centeredArrangement = kj.e;
            Lp centerVertically = JD0.x;
            R72 headerPolicy = Q72.b(centeredArrangement, centerVertically, composer, 54);
            int headerKeyHash = composerImpl.compoundKeyHash;
            dP1 headerLocals = composerImpl.currentCompositionLocalMap();
            Dv1 headerMaterialized = RV1.S(composer, headerModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(headerPolicy, composer, setMeasurePolicy);
            GQ1.C(headerLocals, composer, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), headerKeyHash)) {
                Lf.v(headerKeyHash, composerImpl, headerKeyHash, setKeyHash);
            }
            GQ1.C(headerMaterialized, composer, setModifier);
            String title = QP1.L(R.string.gestionenotificheinps, composer);
            long titleColor = jI.f;
            ComposerImpl typographyComposer = (ComposerImpl) composer;
            // typographyComposer is the same composer as composerImpl; the group around consume is
            // opened and closed for each typography read.
            typographyComposer.startReplaceableGroup(-471323331);
            Qr2 localTypography = yk2.b;
            xk2 titleTypography = (xk2) typographyComposer.consume(localTypography);
            typographyComposer.end(false);
            fR1.c(title, null, titleColor, null, null, 0, 0, titleTypography.q, composer, 384, 122);
            composerImpl.end(true);
            Dv1 fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            float horizontalPadding = 16;
            float zeroPadding = 0;
            // Padding values 16, 16, 0, 0 are passed to the subtitle row; the same 16 is reused as
            // the start padding of the filter row.
            Dv1 subtitleModifier = androidx.compose.foundation.layout.a.n(fullWidth, horizontalPadding, horizontalPadding, zeroPadding, zeroPadding);
            SE2 startArrangement = kj.a;
            R72 subtitlePolicy = Q72.b(startArrangement, centerVertically, composer, 48);
            int subtitleKeyHash = composerImpl.compoundKeyHash;
            dP1 subtitleLocals = composerImpl.currentCompositionLocalMap();
            Dv1 subtitleMaterialized = RV1.S(composer, subtitleModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(subtitlePolicy, composer, setMeasurePolicy);
            GQ1.C(subtitleLocals, composer, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), subtitleKeyHash)) {
                Lf.v(subtitleKeyHash, composerImpl, subtitleKeyHash, setKeyHash);
            }
            GQ1.C(subtitleMaterialized, composer, setModifier);
            String subtitle = QP1.L(R.string.gestionenotificheinps_elenco_notifiche, composer);
            long subtitleColor = jI.c;
            typographyComposer.startReplaceableGroup(-471323331);
            xk2 subtitleTypography = (xk2) typographyComposer.consume(localTypography);
            typographyComposer.end(false);
            fR1.c(subtitle, null, subtitleColor, null, null, 0, 1, subtitleTypography.D, composer, 1573248, 58);
            composerImpl.end(true);
            Dv1 filterRowBase = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.c.s(androidx.compose.foundation.layout.c.e(modifierCompanion,
                    1.0F)), horizontalPadding, 0.0F, 0.0F, 0.0F, 14);
            float smallSpacing = 10;
            // The filter row gets a further padding of 10 on top of its start padding of 16; the
            // value 10 is also the width of the spacers between toggles and logos.
            Dv1 filterRowModifier = androidx.compose.foundation.layout.a.m(filterRowBase, 0.0F, smallSpacing, 1);
            R72 filterRowPolicy = Q72.b(startArrangement, centerVertically, composer, 48);
            int filterKeyHash = composerImpl.compoundKeyHash;
            dP1 filterLocals = composerImpl.currentCompositionLocalMap();
            Dv1 filterMaterialized = RV1.S(composer, filterRowModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(filterRowPolicy, composer, setMeasurePolicy);
            GQ1.C(filterLocals, composer, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), filterKeyHash)) {
                Lf.v(filterKeyHash, composerImpl, filterKeyHash, setKeyHash);
            }
            GQ1.C(filterMaterialized, composer, setModifier);
            // The first toggle is drawn from inpsChecked's value; the ioChecked value is read
            // through NotificheToggles.isChecked rather than directly.
            MutableState inpsChecked = (MutableState) this.visibility;
            boolean inpsCheckedValue = (Boolean) inpsChecked.getValue();
            MutableState ioChecked = (MutableState) this.extra;
            boolean ioCheckedValue = NotificheToggles.isChecked(ioChecked);
            composerImpl.startReplaceableGroup(-732817620);
            ListaNotificheInpsFragment fragment = (ListaNotificheInpsFragment) this.state;
            boolean fragmentChanged = composerImpl.changedInstance(fragment);
            Object inpsToggle = composerImpl.rememberedValue();
            bD2 empty = NP.a;
            // The toggle lambda is keyed only on the fragment instance, so it keeps the two state
            // instances it was built with until the fragment changes.
            if (fragmentChanged || inpsToggle == empty) {
                inpsToggle = new NotificheLambda(fragment, inpsChecked, ioChecked, 0);
                composerImpl.updateRememberedValue(inpsToggle);
            }
            Function1 onInpsToggle = (Function1) inpsToggle;
            composerImpl.end(false);
            // The first toggle gets its own state's value first and the other's second; the IO
            // toggle below passes them the other way round, and its lambda swaps the state
            // arguments to match.
            OQ1.b(6, 0, "Example App", composer, onInpsToggle, inpsCheckedValue, ioCheckedValue);
            OQ1.e(composer, androidx.compose.foundation.layout.c.q(modifierCompanion, smallSpacing));
            float logoSize = 24;
            Dv1 logoBase = androidx.compose.foundation.layout.c.m(modifierCompanion, logoSize);
            long white = TX.p(R.color.white, composer);
            H72 circleShape = I72.a;
            Dv1 logoModifier = pU2.z(androidx.compose.foundation.a.b(logoBase, white, circleShape), circleShape);
            mJ1 appLogo = fI2.C0(R.drawable.inps_mobile_logo, composer, 6);
            bD2 contentScale = BT.a;
            TW2.j(appLogo, "Example App", logoModifier, null, contentScale, 0.0F, null, composer, 24624, 104);
            OQ1.e(composer, androidx.compose.foundation.layout.c.q(modifierCompanion, 50));
            // Both values are read again for the second toggle rather than reused from the first
            // read.
            boolean ioCheckedValue2 = (Boolean) ioChecked.getValue();
            boolean inpsCheckedValue2 = (Boolean) inpsChecked.getValue();
            composerImpl.startReplaceableGroup(-732761720);
            boolean fragmentChanged2 = composerImpl.changedInstance(fragment);
            Object ioToggle = composerImpl.rememberedValue();
            MutableState ioState;
            MutableState inpsState;
            // Both branches assign ioState and inpsState, so they are always set when the
            // empty-state lambda further down captures them.
            if (!fragmentChanged2 && ioToggle != empty) {
                ioState = ioChecked;
                inpsState = inpsChecked;
            } else {
                ioToggle = new NotificheLambda(fragment, ioState = ioChecked, inpsState = inpsChecked, 1);
                composerImpl.updateRememberedValue(ioToggle);
            }
            Function1 onIoToggle = (Function1) ioToggle;
            composerImpl.end(false);
            OQ1.b(6, 0, "IO", composer, onIoToggle, ioCheckedValue2, inpsCheckedValue2);
            OQ1.e(composer, androidx.compose.foundation.layout.c.q(modifierCompanion, smallSpacing));
            Dv1 ioLogoModifier = pU2.z(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.m(modifierCompanion, logoSize),
                    TX.p(R.color.white, composer), circleShape), circleShape);
            TW2.j(fI2.C0(R.drawable.app_io_logo, composer, 6), "IO", ioLogoModifier, null, contentScale, 0.0F, null, composer, 24624, 104);
            composerImpl.end(true);
            SharedPreferences settings = fragment.settings;
            // Mirrors a Kotlin lateinit read: if the fragment has not set settings yet,
            // composition throws UninitializedPropertyAccessException, so settings must be
            // assigned before this body first runs.
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            }
            // A missing filtro_notifiche key gives 2, so a fresh install shows every notification.
            int savedFilter = settings.getInt("filtro_notifiche", 2);
            QJ1 filtroSelezionato = fragment.filtroSelezionato;
            // The saved filter is pushed into filtroSelezionato on every run of this body, not
            // only on first load, so the stored value wins over any unsaved in-memory choice.
            filtroSelezionato.f(savedFilter);
            boolean isFirstLoad = fragment.isFirstLoad;
            Zo2 filteredNotifiche = fragment.filteredNotifiche;
            // The filtered list is rebuilt here only while isFirstLoad is true; later changes to
            // allNotifiche or the filter must update filteredNotifiche elsewhere.
            if (isFirstLoad) {
                // 0 = only notifications from this app, 1 = only from IO, 2 = all
                int selected = filtroSelezionato.e();
                Zo2 allNotifiche = fragment.allNotifiche;
                // Matches are collected into a temporary list and added in one call after clear,
                // so filteredNotifiche goes from empty to full in a single addAll.
                if (selected == 0) {
                    filteredNotifiche.clear();
                    ArrayList list = new ArrayList<>();
                    ListIterator iterator = allNotifiche.listIterator();
                    while (true) {
                        MI0 stateIterator = (MI0) iterator;
                        if (!stateIterator.hasNext()) {
                            break;
                        }
                        Object next;
                        Object item = next = stateIterator.next();
                        String provenienza = ((Notifica) next).getProvenienza();
                        String lowerCase;
                        if (provenienza != null) {
                            // Lowercasing with Locale.ROOT keeps the match independent of the
                            // device language: "MOBILE" becomes "mobile" everywhere, whereas a
                            // Turkish default locale would turn "APPIO" into "appıo" and miss the
                            // match.
                            lowerCase = provenienza.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        } else {
                            lowerCase = null;
                        }
                        // areEqual accepts null, so a notification with no provenienza matches
                        // neither filter and is dropped.
                        if (Intrinsics.areEqual(lowerCase, "mobile")) {
                            list.add(item);
                        }
                    }
                    filteredNotifiche.addAll(list);
                } else if (selected == 1) {
                    filteredNotifiche.clear();
                    ArrayList list = new ArrayList<>();
                    ListIterator iterator = allNotifiche.listIterator();
                    while (true) {
                        MI0 stateIterator = (MI0) iterator;
                        if (!stateIterator.hasNext()) {
                            break;
                        }
                        Object next;
                        Object item = next = stateIterator.next();
                        String provenienza = ((Notifica) next).getProvenienza();
                        String lowerCase;
                        if (provenienza != null) {
                            lowerCase = provenienza.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        } else {
                            lowerCase = null;
                        }
                        // With filter 1, "AppIO" lowercases to "appio" and is kept, while "mobile"
                        // and null sources are dropped.
                        if (Intrinsics.areEqual(lowerCase, "appio")) {
                            list.add(item);
                        }
                    }
                    filteredNotifiche.addAll(list);
                } else if (selected == 2) {
                    filteredNotifiche.clear();
                    // Filter 2 copies every notification without checking provenienza.
                    filteredNotifiche.addAll(allNotifiche);
                }
                // Cleared for any stored filter value; a value outside 0 to 2 leaves
                // filteredNotifiche untouched and still ends the first load.
                fragment.isFirstLoad = false;
            }
            // The list and empty-state branches use different group keys, so moving between them
            // replaces one subtree with the other.
            if (!filteredNotifiche.isEmpty()) {
                composerImpl.startReplaceableGroup(-1299401979);
                Dv1 listBackground = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierCompanion, paddingValues), sv2.K, rectangleShape);
                FillElement listFill = androidx.compose.foundation.layout.c.c;
                Dv1 listContainer = listBackground.i(listFill);
                vp1 listBoxPolicy = Gr.e(topStart, false);
                int listKeyHash = composerImpl.compoundKeyHash;
                dP1 listLocals = composerImpl.currentCompositionLocalMap();
                Dv1 listMaterialized = RV1.S(composer, listContainer);
                LP.b.getClass();
                CD0 listNodeFactory = KP.b;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(listNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                GQ1.C(listBoxPolicy, composer, KP.g);
                GQ1.C(listLocals, composer, KP.f);
                xO listSetKeyHash = KP.j;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), listKeyHash)) {
                    Lf.v(listKeyHash, composerImpl, listKeyHash, listSetKeyHash);
                }
                GQ1.C(listMaterialized, composer, KP.d);
                // The list modifier repeats the scaffold padding, fills the box and adds a padding
                // of 8.
                Dv1 listModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(modifierCompanion, paddingValues).i(listFill),
                        8);
                composerImpl.startReplaceableGroup(-732631174);
                boolean fragmentChanged3 = composerImpl.changedInstance(fragment);
                ComposeView composeView = (ComposeView) this.arg;
                boolean contentChanged = fragmentChanged3 | composerImpl.changedInstance(composeView);
                Object content = composerImpl.rememberedValue();
                // The list content is rebuilt when the fragment or the ComposeView instance
                // changes, so a new host view gets a lambda bound to it.
                if (contentChanged || content == empty) {
                    content = new MultiLambda(20, fragment, composeView);
                    composerImpl.updateRememberedValue(content);
                }
                Function1 listContent = (Function1) content;
                composerImpl.end(false);
                TW2.l(listModifier, null, null, null, null, null, false, listContent, composer, 0, 254);
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceableGroup(-1285950583);
                Dv1 emptyBackground = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(modifierCompanion, paddingValues), sv2.K, rectangleShape);
                FillElement emptyFill = androidx.compose.foundation.layout.c.c;
                Dv1 emptyContainer = emptyBackground.i(emptyFill);
                vp1 emptyBoxPolicy = Gr.e(topStart, false);
                int emptyKeyHash = composerImpl.compoundKeyHash;
                dP1 emptyLocals = composerImpl.currentCompositionLocalMap();
                Dv1 emptyMaterialized = RV1.S(composer, emptyContainer);
                LP.b.getClass();
                CD0 emptyNodeFactory = KP.b;
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(emptyNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                GQ1.C(emptyBoxPolicy, composer, KP.g);
                GQ1.C(emptyLocals, composer, KP.f);
                xO emptySetKeyHash = KP.j;
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), emptyKeyHash)) {
                    Lf.v(emptyKeyHash, composerImpl, emptyKeyHash, emptySetKeyHash);
                }
                GQ1.C(emptyMaterialized, composer, KP.d);
                ej emptyArrangement = kj.e;
                composerImpl.startReplaceableGroup(-732197444);
                boolean fragmentChanged3 = composerImpl.changedInstance(fragment);
                Object content = composerImpl.rememberedValue();
                if (fragmentChanged3 || content == empty) {
                    // The empty-state content captures the two states assigned by the IO toggle
                    // step and is keyed only on the fragment instance.
                    content = new NotificheLambda(fragment, inpsState, ioState, 2);
                    composerImpl.updateRememberedValue(content);
                }
                Function1 emptyContent = (Function1) content;
                composerImpl.end(false);
                // The empty-state list fills its box and centers its content using the arrangement
                // and the column's horizontal alignment.
                TW2.l(emptyFill, null, null, emptyArrangement, centerHorizontally, null, false, emptyContent, composer, 221190, 206);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // The last two end(true) calls close the column node and then the root box node.
            composerImpl.end(true);
            composerImpl.end(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Body of a news card: a padded column with a label, a body text and a type label, followed by
     * a hosted view whose update lambda receives the news content.
     */
    private final Object buildNewsCard(Object o1, Object o2, Object o3) {
        HI cardScope = (HI) o1;
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$ElevatedCard");
        ComposerImpl skipComposer;
        // The card scope is not compared: flags 16 with a skipping composer return at once, other
        // values run.
        if ((changedFlags & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Dv1 cardPadding = androidx.compose.foundation.layout.a.k(Av1.k, 16);
            // The content gets a padding of 16, and the column spaces its children 12 apart.
            GI columnPolicy = EI.a(kj.h(12), JD0.z, composer, 6);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = composerImpl.compoundKeyHash;
            dP1 locals = composerImpl.currentCompositionLocalMap();
            Dv1 materialized = RV1.S(composer, cardPadding);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(columnPolicy, composer, KP.g);
            GQ1.C(locals, composer, KP.f);
            xO setKeyHash = KP.j;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            GQ1.C(materialized, composer, KP.d);
            long labelColor = sv2.M;
            EA2 labelStyle = pD1.b;
            fR1.c((String) state, null, labelColor, null, null, 0, 0, labelStyle, composer, 12582912, 122);
            long bodyColor = sv2.w;
            EA2 bodyStyle = pD1.a;
            fR1.c((String) visibility, null, bodyColor, null, null, 0, 2, bodyStyle, composer, 14155776, 58);
            // Only extra equal to "1" gives "Comunicato Stampa"; any other value, null included,
            // gives "News".
            fR1.c(Intrinsics.areEqual((String) extra, "1") ? "Comunicato Stampa" : "News", null, labelColor, null, null, 0, 0, labelStyle, composer, 12582912,
                    122);
            composerImpl.startReplaceableGroup(-2138570659);
            Object factory = composerImpl.rememberedValue();
            bD2 empty = NP.a;
            // The view factory is built once per slot; only the update lambda reacts to new
            // content.
            if (factory == empty) {
                factory = new CaseLambda(18);
                composerImpl.updateRememberedValue(factory);
            }
            Function1 viewFactory = (Function1) factory;
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-2138579720);
            String newsContent = (String) this.arg;
            boolean contentChanged = composerImpl.changed(newsContent);
            Object update = composerImpl.rememberedValue();
            // The update lambda is keyed on the news content by equals, so an equal string keeps
            // the same lambda, and a different one rebuilds it.
            if (contentChanged || update == empty) {
                update = new CallbackAdapter(newsContent, 1);
                composerImpl.updateRememberedValue(update);
            }
            Function1 viewUpdate = (Function1) update;
            composerImpl.end(false);
            androidx.compose.ui.viewinterop.a.b(viewFactory, null, viewUpdate, composer, 6, 2);
            composerImpl.end(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits one button per time slot that OrarioSlotState lists under the arg key, each colored by
     * availability and service mode and wired to the slot-selection callback.
     */
    private final Object buildOrariSlots(Object o1, Object o2, Object o3) {
        Ey0 flowRowScope = (Ey0) o1;
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
        ComposerImpl skipComposer;
        if ((changedFlags & 0x11) == 16 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Map<String, ArrayList<OrarioSlotVO>> mappaOrari = ((OrarioSlotState) state).getMappaOrari();
            Iterable slots;
            // A null map or a key with no entry leaves slots null, and nothing is drawn; an empty
            // list also draws nothing.
            if (mappaOrari != null) {
                slots = (ArrayList<OrarioSlotVO>) mappaOrari.get((String) this.arg);
            } else {
                slots = null;
            }
            if (slots != null) {
                // Each slot gets its own box node with the same layout, closed by the end(true) at
                // the end of the same iteration.
                for (OrarioSlotVO slot : (Iterable<OrarioSlotVO>) slots) {
                    Dv1 slotPadding = androidx.compose.foundation.layout.a.o(Av1.k, 0.0F, 0.0F, 0.0F, 16, 7);
                    vp1 boxPolicy = Gr.e(JD0.n, false);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    int keyHash = composerImpl.compoundKeyHash;
                    dP1 locals = composerImpl.currentCompositionLocalMap();
                    Dv1 materialized = RV1.S(composer, slotPadding);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    GQ1.C(boxPolicy, composer, KP.g);
                    GQ1.C(locals, composer, KP.f);
                    xO setKeyHash = KP.j;
                    if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                        Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
                    }
                    GQ1.C(materialized, composer, KP.d);
                    String ora = slot.getOra();
                    // Of the tests below, the first one wins: a slot whose availability matches
                    // "false" gets sv2.q whatever its service mode; otherwise both mode checks
                    // must pass for sv2.m0, and failing either gives sv2.d0.
                    composerImpl.startReplaceableGroup(1352786651);
                    // Unavailable slots get their own color, as do slots offered both in person ("P") and remotely ("B")
                    long slotColor = lv2.O(slot.getDisponibile(), "false", true) ? sv2.q
                            : ev2.Y(slot.getModalitaErogazioneServizio(), "P", false)
                            && ev2.Y(slot.getModalitaErogazioneServizio(), "B", false) ? sv2.m0 : sv2.d0;
                    composerImpl.end(false);
                    composerImpl.startReplaceableGroup(-2116469582);
                    Function2 onSlotSelected = (Function2) this.visibility;
                    boolean callbackChanged = composerImpl.changed(onSlotSelected);
                    Context context = (Context) this.extra;
                    // The click lambda is keyed on the callback, the Context and the slot
                    // instance, so each position rebuilds its lambda when a different slot lands
                    // there.
                    boolean clickChanged = callbackChanged | composerImpl.changedInstance(context) | composerImpl.changedInstance(slot);
                    Object onClick = composerImpl.rememberedValue();
                    if (clickChanged || onClick == NP.a) {
                        onClick = new DeferredAction(onSlotSelected, context, slot, 17);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    Function0 onSlotClick = (Function0) onClick;
                    composerImpl.end(false);
                    SlotButtons.SlotButton(ora, slotColor, onSlotClick, composer, 0);
                    composerImpl.end(true);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Office information body: up to three labelled sections (preferred office, office of
     * competence, last searched office), each shown only when its visibility flag is set. After
     * them come a loading dialog, a dialog from the state's message model and an error dialog.
     */
    private final Object buildSedeInfo(Object o1, Object o2, Object o3) {
        PaddingValues paddingValues = (PaddingValues) o1;
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(paddingValues, "it");
        ComposerImpl skipComposer;
        if ((((changedFlags & 6) == 0 ? changedFlags | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : changedFlags) & 0x13) == 18 && (skipComposer = (ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            Av1 modifierCompanion = Av1.k;
            Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                    paddingValues), TX.p(R.color.white, composer), h63.d);
            vp1 boxPolicy = Gr.e(JD0.n, false);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int keyHash = composerImpl.compoundKeyHash;
            dP1 locals = composerImpl.currentCompositionLocalMap();
            Dv1 materialized = RV1.S(composer, background);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            xO setMeasurePolicy = KP.g;
            GQ1.C(boxPolicy, composer, setMeasurePolicy);
            xO setLocals = KP.f;
            GQ1.C(locals, composer, setLocals);
            xO setKeyHash = KP.j;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            xO setModifier = KP.d;
            GQ1.C(materialized, composer, setModifier);
            Dv1 columnModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
            Kp centerHorizontally = JD0.A;
            GI columnPolicy = EI.a(kj.e, centerHorizontally, composer, 54);
            int columnKeyHash = composerImpl.compoundKeyHash;
            dP1 columnLocals = composerImpl.currentCompositionLocalMap();
            Dv1 columnMaterialized = RV1.S(composer, columnModifier);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(columnPolicy, composer, setMeasurePolicy);
            GQ1.C(columnLocals, composer, setLocals);
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                Lf.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            GQ1.C(columnMaterialized, composer, setModifier);
            // Each section's group is opened and closed even when the section is hidden, so hiding
            // one keeps the slot positions of the sections and dialogs after it.
            composerImpl.startReplaceableGroup(-1086013055);
            SediInteresseState sediState = (SediInteresseState) this.state;
            boolean stSedePreferitaVisibility = sediState.getStSedePreferitaVisibility();
            bD2 empty = NP.a;
            Function2 onSedeSelected = (Function2) this.visibility;
            Context context = (Context) this.extra;
            if (stSedePreferitaVisibility) {
                SectionLabels.SectionLabel(QP1.L(R.string.InfoSportelliSede_sede_preferita, composer), composer, 0);
                String stSedePreferita = sediState.getStSedePreferita();
                composerImpl.startReplaceableGroup(-1086005048);
                // The preferred-office click captures callback, state and Context and is rebuilt
                // when any of them changes.
                boolean clickChanged = composerImpl.changed(onSedeSelected) | composerImpl.changedInstance(sediState) | composerImpl.changedInstance(context);
                Object onClick = composerImpl.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new SedeInfoLambda(onSedeSelected, sediState, context, 0);
                    composerImpl.updateRememberedValue(onClick);
                }
                Function0 onPreferitaClick = (Function0) onClick;
                composerImpl.end(false);
                UiHelpers.NextStepButton(stSedePreferita, onPreferitaClick, composer, 0);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-1086000235);
            if (sediState.getStSedeCompetenzaVisibility()) {
                SectionLabels.SectionLabel(QP1.L(R.string.InfoSportelliSede_sede_competenza, composer), composer, 0);
                String stSedeCompetenza = sediState.getStSedeCompetenza();
                composerImpl.startReplaceableGroup(-1085992135);
                // The competence click captures only the callback and Context, so its rebuild
                // check leaves out the state.
                boolean clickChanged = composerImpl.changed(onSedeSelected) | composerImpl.changedInstance(context);
                Object onClick = composerImpl.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new ActionDispatcher(23, onSedeSelected, context);
                    composerImpl.updateRememberedValue(onClick);
                }
                Function0 onCompetenzaClick = (Function0) onClick;
                composerImpl.end(false);
                UiHelpers.NextStepButton(stSedeCompetenza, onCompetenzaClick, composer, 0);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-1085987756);
            if (sediState.getStUltimaSedeRicercataVisibility()) {
                SectionLabels.SectionLabel(QP1.L(R.string.InfoSportelliSede_ultima_sede_ricercata, composer), composer, 0);
                String stUltimaSedeRicercata = sediState.getStUltimaSedeRicercata();
                composerImpl.startReplaceableGroup(-1085979160);
                // The last-searched click uses index 1 of the same lambda class as the
                // preferred-office click (index 0) and the same three keys.
                boolean clickChanged = composerImpl.changed(onSedeSelected) | composerImpl.changedInstance(sediState) | composerImpl.changedInstance(context);
                Object onClick = composerImpl.rememberedValue();
                if (clickChanged || onClick == empty) {
                    onClick = new SedeInfoLambda(onSedeSelected, sediState, context, 1);
                    composerImpl.updateRememberedValue(onClick);
                }
                Function0 onUltimaClick = (Function0) onClick;
                composerImpl.end(false);
                UiHelpers.NextStepButton(stUltimaSedeRicercata, onUltimaClick, composer, 0);
            }
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.startReplaceableGroup(-1625964389);
            if (sediState.getLoading()) {
                ProgressIndicatorDialog.LoadingDialog(QP1.L(R.string.caricamento, composer), composer, 0);
            }
            composerImpl.end(false);
            SirioDialogModel messaggio = sediState.getMessaggio();
            composerImpl.startReplaceableGroup(-1625959118);
            // A non-null message model provides its own title, text, severity, button text and
            // callbacks; the dismiss text is fixed to an empty string.
            if (messaggio != null) {
                AlertDialogKt.SirioAlertDialog(messaggio.getTitle(), messaggio.getText(), true, messaggio.getSemantic(),
                        messaggio.getPositiveButtonText(), null, "", messaggio.getOnPositive(), null,
                        messaggio.getOnDismiss(), composer, 384, 6, 4848);
            }
            composerImpl.end(false);
            String error = sediState.getError();
            composerImpl.startReplaceableGroup(-1625941160);
            if (error != null) {
                String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                AlertSeverity severity = AlertSeverity.ALERT;
                String confirmText = QP1.L(android.R.string.ok, composer);
                String dismissText = QP1.L(android.R.string.ok, composer);
                composerImpl.startReplaceableGroup(-1085938389);
                // Confirm and dismiss both wrap the same arg callback, each rebuilt when it
                // changes by equals.
                Function0 onErrorClose = (Function0) this.arg;
                boolean closeChanged = composerImpl.changed(onErrorClose);
                Object confirm = composerImpl.rememberedValue();
                if (closeChanged || confirm == empty) {
                    confirm = new ActionLambda(onErrorClose, 22);
                    composerImpl.updateRememberedValue(confirm);
                }
                Function1 onConfirm = (Function1) confirm;
                boolean dismissChanged = Lf.z(composerImpl, false, -1085931989, onErrorClose);
                Object dismiss = composerImpl.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new ErrorDismissLambda(onErrorClose, 26);
                    composerImpl.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                composerImpl.end(false);
                AlertDialogKt.SirioAlertDialog(title, error, true, severity, confirmText, null, dismissText, onConfirm, null, onDismiss, composer, 3456, 0, 4848);
            }
            composerImpl.end(false);
            // Closes the root white box after the dialogs, so the dialogs are its children, unlike
            // in the personal-area branch.
            composerImpl.end(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * BoxWithConstraints body laid out by a remembered measurer and measure policy built from a
     * constraint description. The content lambdas receive the state, the action callback, the
     * Context and the close callback. Its structure is the same as the OTP branch, with different
     * content.
     */
    private final Object buildConstrainedLayout(Object o1, Object o2, Object o3) {
        Nr boxScope = (Nr) o1;
        Composer composer = (Composer) o2;
        int changedFlags = ((Number) o3).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
        Unit unit = Unit.INSTANCE;
        // Flags & 0x11 equal to 16 plus a skipping composer return Unit without opening any group.
        if ((changedFlags & 0x11) == 16) {
            ComposerImpl skipComposer = (ComposerImpl) composer;
            if (skipComposer.getSkipping()) {
                skipComposer.skipToGroupEnd();
                return unit;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1950303943);
        Object constraints = composerImpl.rememberedValue();
        bD2 empty = NP.a;
        if (constraints == empty) {
            // Index 2 selects this layout's constraint description; like the others, it is built
            // once because only the empty marker is checked.
            constraints = new ConstraintsSetupLambda(2);
            composerImpl.updateRememberedValue(constraints);
        }
        Function1 constraintDescription = (Function1) constraints;
        composerImpl.end(false);
        Jl0 constraintSet = new Jl0(constraintDescription);
        Av1 modifierCompanion = Av1.k;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
        composerImpl.startReplaceableGroup(-1998673515);
        Object sizeState = composerImpl.rememberedValue();
        if (sizeState == empty) {
            sizeState = oQ1.p(0L);
            composerImpl.updateRememberedValue(sizeState);
        }
        SJ1 size = (SJ1) sizeState;
        Object tracker = composerImpl.rememberedValue();
        if (tracker == empty) {
            tracker = sQ1.s(unit, Js.A);
            composerImpl.updateRememberedValue(tracker);
        }
        MutableState contentTracker = (MutableState) tracker;
        a50 density = (a50) composerImpl.consume(mQ.f);
        Object rememberedMeasurer = composerImpl.rememberedValue();
        zp1 measurer = (zp1) (rememberedMeasurer == empty ? Kp0.r(density, composerImpl) : rememberedMeasurer);
        // Rebuilt when the measurer instance or the constraint set changes; changed(257) compares
        // a constant and so only reports a change on a fresh slot.
        boolean policyChanged = composerImpl.changedInstance(measurer) | composerImpl.changed(constraintSet) | composerImpl.changed(257);
        Object policy = composerImpl.rememberedValue();
        if (policyChanged || policy == empty) {
            policy = new MeasurePolicyLambda(contentTracker, measurer, constraintSet, 20);
            composerImpl.updateRememberedValue(policy);
        }
        vp1 measurePolicy = (vp1) policy;
        measurer.getClass();
        // A NaN measurer.h takes the direct branch on fillMaxSize; any other value takes the
        // scaled branch with its wrapping node.
        boolean noForcedScale = Float.isNaN(measurer.h);
        MutableState contentState = (MutableState) this.state;
        Function1 onContentAction = (Function1) this.visibility;
        Context context = (Context) this.extra;
        Function0 onClose = (Function0) this.arg;
        if (!noForcedScale) {
            composerImpl.startReplaceableGroup(-1997256040);
            Dv1 scaledModifier = oQ1.t(fillMaxSize, measurer.h);
            vp1 scaledPolicy = Gr.e(JD0.n, false);
            int keyHash = composerImpl.compoundKeyHash;
            dP1 locals = composerImpl.currentCompositionLocalMap();
            Dv1 materialized = RV1.S(composerImpl, modifierCompanion);
            LP.b.getClass();
            CD0 nodeFactory = KP.b;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            GQ1.C(scaledPolicy, composerImpl, KP.g);
            GQ1.C(locals, composerImpl, KP.f);
            xO setKeyHash = KP.j;
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                Lf.v(keyHash, composerImpl, keyHash, setKeyHash);
            }
            GQ1.C(materialized, composerImpl, KP.d);
            boolean semanticsChanged = composerImpl.changedInstance(measurer);
            Object semantics = composerImpl.rememberedValue();
            if (semanticsChanged || semantics == empty) {
                semantics = new ScaleSemanticsLambda(measurer, 10);
                composerImpl.updateRememberedValue(semantics);
            }
            // In the scaled branch the content lambda is built without contentTracker; the direct
            // branch passes it as its first argument.
            HF2.q(se2.a(scaledModifier, false, (Function1) semantics), RX2.N(1131308473, new ConstrainedContentLambda(contentState, onContentAction, context, onClose), composerImpl), measurePolicy, composerImpl, 48);
            composerImpl.end(true);
            composerImpl.end(false);
        } else {
            composerImpl.startReplaceableGroup(-1996827620);
            boolean semanticsChanged = composerImpl.changedInstance(measurer);
            Object semantics = composerImpl.rememberedValue();
            if (semanticsChanged || semantics == empty) {
                semantics = new ScaleSemanticsLambda(measurer, 11);
                composerImpl.updateRememberedValue(semantics);
            }
            HF2.q(se2.a(fillMaxSize, false, (Function1) semantics), RX2.N(-207512644, new TrackedContentLambda(contentTracker, contentState, onContentAction, context, onClose), composerImpl), measurePolicy, composerImpl, 48);
            composerImpl.end(false);
        }
        // Closes the group opened before the size state; both branches must have closed their own
        // groups first.
        composerImpl.end(false);
        return unit;
    }

    /**
     * Fixes kind to 1, so the arguments must match the calendar branch: arg is called during
     * composition and visibility receives day selections.
     */
    public ComposeContentLambda2(CalendarioSlotState state, Function0 arg, Context extra, Function1 visibility) {
        kind = 1;
        this.state = state;
        this.arg = arg;
        this.extra = extra;
        this.visibility = visibility;
    }

    /**
     * Fixes kind to 3, matching the web-meeting branch: arg is the item-click Function1 and
     * visibility the Function2 action.
     */
    public ComposeContentLambda2(ElencoWebMeetingState state, Context extra, Function1 arg, Function2 visibility) {
        kind = 3;
        this.state = state;
        this.extra = extra;
        this.arg = arg;
        this.visibility = visibility;
    }

    /**
     * Generic constructor with kind last: the caller must choose slot contents that match the
     * casts in the branch that kind selects.
     */
    public ComposeContentLambda2(Object state, Object visibility, Object extra, Object arg, int kind) {
        this.kind = kind;
        this.state = state;
        this.visibility = visibility;
        this.extra = extra;
        this.arg = arg;
    }
}

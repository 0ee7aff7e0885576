/*
 * Renders one of two screen bodies, picked by switchId, which each constructor fixes: 0 lays out
 * the booking slot detail from a DettaglioPrenotazSlotState, and 1 lays out a form with a start
 * date, an amount and a next button from a PenSimulNoLavPeriodoState. The shared fields
 * screenState, prefs and sessionState hold different types in each variant, and h casts them
 * according to switchId. Each call to h takes the composer and a changed-flags int, may skip all
 * work, and otherwise builds nested containers, text rows and buttons whose click handlers are
 * stored and reused across calls until their inputs report a change.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PenSimulNoLavPeriodoState;

import java.util.Date;
import java.util.Set;

import app.core.Av1;
import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EI;
import app.core.GI;
import app.core.GQ1;
import app.core.Gr;
import app.core.IN;
import app.core.JD0;
import app.core.Jw;
import app.core.KP;
import app.core.Kp;
import app.core.Kp0;
import app.core.LP;
import app.core.Lf;
import app.core.Mp;
import app.core.NP;
import app.core.OA2;
import app.core.OP;
import app.core.OQ1;
import app.core.QL;
import app.core.RV1;
import app.core.TW2;
import app.core.VP;
import app.core.Wn1;
import app.core.ZQ1;
import app.core.bD2;
import app.core.cR1;
import app.core.dP1;
import app.core.fI2;
import app.core.fR1;
import app.core.g71;
import app.core.iB0;
import app.core.iY0;
import app.core.kj;
import app.core.sB0;
import app.core.vB0;
import app.core.vp1;
import app.core.wB0;
import app.core.wo0;
import app.core.xO;
import app.core.zu0;

public final class ComposeScreenLambda2 extends g71 implements vB0 {

    /**
     * Only 0 and 1 are ever assigned: 0 by the constructor taking SharedPreferences, 1 by the one
     * taking a PenSimulNoLavPeriodoState, so the default branch of h serves variant 1.
     */
    public final int switchId;
    /**
     * In variant 0 it only receives Unit.INSTANCE at the start of each drawn pass; in variant 1 it
     * holds the String shown in the start-date field and is cast to String when read.
     */
    public final Dx1 dateState;
    /**
     * A DettaglioPrenotazSlotState in variant 0 and a PenSimulNoLavPeriodoState in variant 1; each
     * branch of h casts it to its own type.
     */
    public final Object screenState;
    /**
     * SharedPreferences in variant 0, read for the stored set of booking ids and used in the
     * cancel change check; a wB0 in variant 1, handed to NextButtonAction.
     */
    public final Object prefs;
    /**
     * Captured by the send-documents handler in variant 0 and by the next-button handler in
     * variant 1; in both it takes part in the change check that rebuilds that handler.
     */
    public final vB0 onAction;
    /**
     * A SlotDetailViewModel in variant 0, given to the web-meeting handler; a Dx1 in variant 1,
     * given to NextButtonAction but left out of that handler's change check.
     */
    public final Object sessionState;
    public final Context context;
    /**
     * Variant 1 reads it as the amount field's String; variant 0 only forwards it to the
     * web-meeting handler.
     */
    public final Dx1 importoState;
    /**
     * Variant 1 hands it to ResetActions(helperState, 0) for the info icon; variant 0 only
     * forwards it to the web-meeting handler.
     */
    public final Dx1 helperState;

    /**
     * Sets switchId to 1; the wB0 named callback is kept in prefs and the Dx1 in sessionState, the
     * types the default branch of h casts them back to.
     */
    public ComposeScreenLambda2(
            PenSimulNoLavPeriodoState penSimulNoLavPeriodoState,
            Dx1 dateState,
            Dx1 importoState,
            Dx1 helperState,
            vB0 onAction,
            wB0 callback,
            Context context,
            Dx1 sessionState) {
        super(2);
        this.switchId = 1;
        this.screenState = penSimulNoLavPeriodoState;
        this.dateState = dateState;
        this.importoState = importoState;
        this.helperState = helperState;
        this.onAction = onAction;
        this.prefs = callback;
        this.context = context;
        this.sessionState = sessionState;
    }

    /**
     * Sets switchId to 0 and stores the SharedPreferences in prefs and the SlotDetailViewModel in
     * sessionState, matching the casts in case 0 of h.
     */
    public ComposeScreenLambda2(
            Dx1 dateState,
            DettaglioPrenotazSlotState dettaglioPrenotazSlotState,
            SharedPreferences sharedPreferences,
            vB0 onAction,
            SlotDetailViewModel slotDetailViewModel,
            Context context,
            Dx1 importoState,
            Dx1 helperState) {
        super(2);
        this.switchId = 0;
        this.dateState = dateState;
        this.screenState = dettaglioPrenotazSlotState;
        this.prefs = sharedPreferences;
        this.onAction = onAction;
        this.sessionState = slotDetailViewModel;
        this.context = context;
        this.importoState = importoState;
        this.helperState = helperState;
    }

    /**
     * obj must be an OP that is also a VP and obj2 a Number, or the casts throw; whichever branch
     * runs, the result is Unit.INSTANCE.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0: {
                OP composer = (OP) obj;
                // Only the low two bits of the flags count: 6 & 3 = 2 leads to the skip check
                // below, while 7 & 3 = 3 always draws.
                int changedFlags = ((Number) obj2).intValue() & 3;
                Unit unit = Unit.INSTANCE;
                // When those bits equal 2 and C() returns true, R() is called and h returns before
                // dateState is written or anything is emitted.
                if (changedFlags == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        return unit;
                    }
                }
                // Written with Unit.INSTANCE on every pass that is not skipped, before any content is
                // emitted.
                this.dateState.setValue(unit);
                VP composerImpl = (VP) composer;
                composerImpl.X(-57526275);
                Av1 modifierCompanion = Av1.k;
                // The title box spans the full width fraction 1.0F and carries the string
                // "boxTitolo"; JD0.r is its alignment in the policy below.
                Dv1 titleModifier = androidx.compose.foundation.layout.c.e(
                        androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"), 1.0F);
                vp1 titlePolicy = Gr.e(JD0.r, false);
                int titleKey = composerImpl.P;
                dP1 titleLocals = composerImpl.m();
                Dv1 titleMaterialized = RV1.S(composerImpl, titleModifier);
                LP.b.getClass();
                CD0 nodeFactory = KP.b;
                // Every container here repeats one order: read key P and locals m(), compute the
                // modifier with RV1.S, call b0(), then l(nodeFactory) when O is true or k0()
                // otherwise, and last apply measure policy, locals, key and modifier through
                // GQ1.C; a new container should follow the same order.
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                xO setMeasurePolicy = KP.g;
                GQ1.C(titlePolicy, composerImpl, setMeasurePolicy);
                xO setLocals = KP.f;
                GQ1.C(titleLocals, composerImpl, setLocals);
                xO setCompositeKey = KP.j;
                // The key is written only when O is true or the value from N() differs from the
                // key, so a pass with an unchanged key skips Lf.v.
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(titleKey))) {
                    Lf.v(titleKey, composerImpl, titleKey, setCompositeKey);
                }
                xO setModifier = KP.d;
                GQ1.C(titleMaterialized, composerImpl, setModifier);
                OA2.a(true, QL.a, composerImpl, 54, 0);
                // The content column is built from a full-width "content" modifier passed through
                // ZQ1.H with ZQ1.B, and arranges its children with kj.c and JD0.A.
                Dv1 contentModifier = ZQ1.H(Lf.t(composerImpl, true, modifierCompanion, "content", 1.0F), ZQ1.B(composerImpl));
                Kp horizontalAlignment = JD0.A;
                GI contentPolicy = EI.a(kj.c, horizontalAlignment, composerImpl, 48);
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
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(contentKey))) {
                    Lf.v(contentKey, composerImpl, contentKey, setCompositeKey);
                }
                GQ1.C(contentMaterialized, composerImpl, setModifier);
                // Every text row below gets 16 through layout.a.m, and every separator between
                // blocks gets 8 through layout.c.g.
                float horizontalPadding = 16;
                Dv1 headerModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                DettaglioPrenotazSlotState dettaglioPrenotazSlotState = (DettaglioPrenotazSlotState) this.screenState;
                // Each row passes a state getter through getStringOrNd with null as first
                // argument; the style comes from UiHelpers.u, field C for most rows, l for the
                // ticket number and D for the user and date rows.
                fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStIntestazione()), headerModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).C, composerImpl, 48, 124);
                float spacing = 8;
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                Dv1 logoModifier = androidx.compose.foundation.layout.c.m(modifierCompanion, 100);
                // A fixed 100 size goes to the logo image between the title row and the sede rows.
                TW2.j(fI2.C0(R.drawable.inps_logo_rgb, composerImpl, 6), null, logoModifier, null, null, 0.0F, null, composerImpl, 432, 120);
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                Dv1 sedeModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStTicketSede()), sedeModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).C, composerImpl, 48, 124);
                // The address row appears only for a non-null, non-empty getStTicketIndirizzoSede,
                // so "" skips it; X(724858287) and q(false) run either way, keeping the calls
                // around the optional row the same.
                composerImpl.X(724858287);
                String stTicketIndirizzoSede = dettaglioPrenotazSlotState.getStTicketIndirizzoSede();
                if (stTicketIndirizzoSede != null && stTicketIndirizzoSede.length() != 0) {
                    Dv1 indirizzoModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                    fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStTicketIndirizzoSede()), indirizzoModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).C, composerImpl, 48, 124);
                }
                composerImpl.q(false);
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                // The OQ1.e, Wn1.e, OQ1.e sequence appears twice, between the sede rows and the
                // ticket rows and again before the user rows.
                Wn1.e(null, 0.0F, 0L, composerImpl, 0, 7);
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                Dv1 ticketNumModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStTicketNum()), ticketNumModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).l, composerImpl, 48, 124);
                Dv1 sportelloModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStTicketNomeSportello()), sportelloModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).C, composerImpl, 48, 124);
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                Wn1.e(null, 0.0F, 0L, composerImpl, 0, 7);
                OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                Dv1 cfModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStCfUtente()), cfModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).D, composerImpl, 48, 124);
                Dv1 dataOraModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStDataOra()), dataOraModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).D, composerImpl, 48, 124);
                // The motive block, a spacer, a label row and the value row, is drawn only for a
                // non-empty getStDescrMotivo; null or "" leaves it out, and X(724924223) with
                // q(false) still run.
                composerImpl.X(724924223);
                String stDescrMotivo = dettaglioPrenotazSlotState.getStDescrMotivo();
                if (stDescrMotivo != null && stDescrMotivo.length() != 0) {
                    OQ1.e(composerImpl, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
                    Dv1 motivoLabelModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                    fR1.c(AppUiUtils.L(R.string.InfoSportelliSede_motivo_prenotazione_sportelli_sede, composerImpl), motivoLabelModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).D, composerImpl, 48, 124);
                    Dv1 motivoModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                    fR1.c(SignatureUtilsKt.getStringOrNd(null, dettaglioPrenotazSlotState.getStDescrMotivo()), motivoModifier, 0L, null, null, 0, 0, UiHelpers.u(composerImpl).C, composerImpl, 48, 124);
                }
                composerImpl.q(false);
                composerImpl.q(true);
                // The button column is full width, carries "button", gets 35 through layout.a.m
                // and spaces its buttons with kj.h(8).
                Dv1 buttonsModifier = androidx.compose.foundation.layout.a.m(androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), "button"), 35, 0.0F, 2);
                GI buttonsPolicy = EI.a(kj.h(spacing), horizontalAlignment, composerImpl, 54);
                int buttonsKey = composerImpl.P;
                dP1 buttonsLocals = composerImpl.m();
                Dv1 buttonsMaterialized = RV1.S(composerImpl, buttonsModifier);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(buttonsPolicy, composerImpl, setMeasurePolicy);
                GQ1.C(buttonsLocals, composerImpl, setLocals);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(buttonsKey))) {
                    Lf.v(buttonsKey, composerImpl, buttonsKey, setCompositeKey);
                }
                GQ1.C(buttonsMaterialized, composerImpl, setModifier);
                Set emptySet = wo0.k;
                SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
                // Reads the stored ids under "id_prenotazione_slot_post_sessione" with wo0.k as
                // default; if that still gives null, wo0.k is used, so contains is never called on
                // null.
                Set<String> stringSet = sharedPreferences.getStringSet("id_prenotazione_slot_post_sessione", emptySet);
                Set bookedIds = stringSet != null ? stringSet : emptySet;
                TicketVO ticket = dettaglioPrenotazSlotState.getTicket();
                // With no ticket the lookup id is null, so the send-documents button shows only if
                // the set reports containing null.
                boolean contains = bookedIds.contains(ticket != null ? ticket.getIdPrenotazioneMobile() : null);
                bD2 emptyMarker = NP.a;
                Context context = this.context;
                // One of three outcomes: id found gives the send-documents button; id not found
                // with getTipologiaServizioErogato equal to "W" gives the web-meeting button;
                // otherwise no primary button is drawn and only cancel follows. A ticket with
                // tipologia "P" whose id is not stored shows cancel alone.
                if (contains) {
                    composerImpl.X(999407835);
                    String sendDocumentsLabel = AppUiUtils.L(R.string.infosportellisede_invia_documenti_meeting, composerImpl);
                    ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                    ButtonSize buttonSize = ButtonSize.Medium;
                    Dv1 fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                    composerImpl.X(724990377);
                    vB0 onAction = this.onAction;
                    // ActionTask(5, onAction, state) is rebuilt only when f(onAction) or h(state)
                    // reports a change or the stored slot holds NP.a; otherwise the instance from
                    // an earlier pass is reused.
                    boolean changed = composerImpl.f(onAction) | composerImpl.h(dettaglioPrenotazSlotState);
                    Object remembered = composerImpl.N();
                    if (changed || remembered == emptyMarker) {
                        remembered = new ActionTask(5, onAction, dettaglioPrenotazSlotState);
                        composerImpl.h0(remembered);
                    }
                    iB0 onSendDocuments = (iB0) remembered;
                    composerImpl.q(false);
                    SirioButtonDefaults.d(buttonSize, buttonStyle, fullWidth, sendDocumentsLabel, null, true, null, onSendDocuments, composerImpl, 197046, 208);
                    composerImpl.q(false);
                } else {
                    // X(1000300511) is paired with the q(false) after the "W" check, so the calls
                    // match whether or not the web-meeting button is drawn.
                    composerImpl.X(1000300511);
                    TicketVO ticket2 = dettaglioPrenotazSlotState.getTicket();
                    if (Intrinsics.areEqual(ticket2 != null ? ticket2.getTipologiaServizioErogato() : null, "W")) {
                        String webMeetingLabel = AppUiUtils.L(R.string.infosportellisede_attiva_web_meeting, composerImpl);
                        ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                        ButtonSize buttonSize = ButtonSize.Medium;
                        Dv1 fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                        composerImpl.X(725024467);
                        SlotDetailViewModel slotDetailViewModel = (SlotDetailViewModel) this.sessionState;
                        // Only the view model and context are checked; importoState and
                        // helperState are passed to ActionCallback2 but a new Dx1 in either alone
                        // does not rebuild the handler.
                        boolean changed = composerImpl.h(slotDetailViewModel) | composerImpl.h(context);
                        Object remembered = composerImpl.N();
                        if (changed || remembered == emptyMarker) {
                            Dx1 importoState = this.importoState;
                            Dx1 helperState = this.helperState;
                            ActionCallback2 callback = new ActionCallback2(slotDetailViewModel, context, importoState, helperState, 1);
                            composerImpl.h0(callback);
                            remembered = callback;
                        }
                        iB0 onWebMeeting = (iB0) remembered;
                        composerImpl.q(false);
                        SirioButtonDefaults.d(buttonSize, buttonStyle, fullWidth, webMeetingLabel, null, true, null, onWebMeeting, composerImpl, 197046, 208);
                    }
                    composerImpl.q(false);
                }
                composerImpl.X(725072357);
                // A non-null getBtnCancellaText is used even when empty; only null falls back to
                // the localized cancel string.
                String cancelLabel = dettaglioPrenotazSlotState.getBtnCancellaText() != null
                        ? dettaglioPrenotazSlotState.getBtnCancellaText()
                        : AppUiUtils.L(R.string.InfoSportelliSede_CANCELLA_sportelli_sede, composerImpl);
                composerImpl.q(false);
                ButtonStyle2 cancelStyle = ButtonStyle2.Primary;
                ButtonSize cancelSize = ButtonSize.Medium;
                Dv1 cancelModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
                composerImpl.X(725089363);
                // The cancel handler is rebuilt when state, context or sharedPreferences reports a
                // change or the slot holds NP.a; sharedPreferences is only part of the check and
                // is not passed to ActionTask(6, …).
                boolean cancelChanged =
                        composerImpl.h(dettaglioPrenotazSlotState)
                                | composerImpl.h(context)
                                | composerImpl.h(sharedPreferences);
                Object rememberedCancel = composerImpl.N();
                if (cancelChanged || rememberedCancel == emptyMarker) {
                    rememberedCancel =
                            new ActionTask(
                                    6, dettaglioPrenotazSlotState, context);
                    composerImpl.h0(rememberedCancel);
                }
                iB0 onCancel = (iB0) rememberedCancel;
                composerImpl.q(false);
                // Unlike the two primary buttons, cancel passes false as sixth argument with its
                // own trailing ints 438 and 240.
                SirioButtonDefaults.d(cancelSize, cancelStyle, cancelModifier, cancelLabel, null, false, null, onCancel, composerImpl, 438, 240);
                composerImpl.q(true);
                composerImpl.q(false);
                return unit;
            }
            default: {
                OP composer = (OP) obj;
                VP skippingComposer;
                // The same skip rule as case 0 in one condition: low bits equal 2 and C() true
                // means only R() runs and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (VP) composer).C()) {
                    skippingComposer.R();
                } else {
                    VP composerImpl = (VP) composer;
                    composerImpl.X(392977964);
                    Av1 modifierCompanion = Av1.k;
                    Dv1 titleModifier = androidx.compose.foundation.layout.c.e(
                            androidx.compose.ui.layout.a.c(modifierCompanion, "boxTitolo"), 1.0F);
                    Mp topAlignment = JD0.r;
                    vp1 titlePolicy = Gr.e(topAlignment, false);
                    int titleKey = composerImpl.P;
                    dP1 titleLocals = composerImpl.m();
                    Dv1 titleMaterialized = RV1.S(composerImpl, titleModifier);
                    LP.b.getClass();
                    CD0 nodeFactory = KP.b;
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    xO setMeasurePolicy = KP.g;
                    GQ1.C(titlePolicy, composerImpl, setMeasurePolicy);
                    xO setLocals = KP.f;
                    GQ1.C(titleLocals, composerImpl, setLocals);
                    xO setCompositeKey = KP.j;
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(titleKey))) {
                        Lf.v(titleKey, composerImpl, titleKey, setCompositeKey);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(titleMaterialized, composerImpl, setModifier);
                    // The title box holds OA2.a with IN.a, not QL.a as in case 0, and is followed
                    // straight by q(true) before the content column starts.
                    OA2.a(true, IN.a, composerImpl, 54, 0);
                    composerImpl.q(true);
                    // Unlike case 0, the content modifier here gets no width fraction, only
                    // "content" passed through ZQ1.H with ZQ1.B.
                    Dv1 contentModifier = ZQ1.H(androidx.compose.ui.layout.a.c(modifierCompanion, "content"), ZQ1.B(composerImpl));
                    Kp horizontalAlignment = JD0.A;
                    GI contentPolicy = EI.a(kj.c, horizontalAlignment, composerImpl, 48);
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
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(contentKey))) {
                        Lf.v(contentKey, composerImpl, contentKey, setCompositeKey);
                    }
                    GQ1.C(contentMaterialized, composerImpl, setModifier);
                    float horizontalPadding = 16;
                    Dv1 dateModifier = androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding, 0.0F, 2);
                    Dx1 dateState = this.dateState;
                    // dateState must hold a String here; its value, the label and the bounds
                    // getDataMinima and getDataMassima all go to AppUiUtils.d.
                    String dateValue = (String) dateState.getValue();
                    String dateLabel = AppUiUtils.L(R.string.lamiapensione_data_inizio, composerImpl);
                    PenSimulNoLavPeriodoState penSimulNoLavPeriodoState = (PenSimulNoLavPeriodoState) this.screenState;
                    Date dataMinima = penSimulNoLavPeriodoState.getDataMinima();
                    Date dataMassima = penSimulNoLavPeriodoState.getDataMassima();
                    composerImpl.X(621698067);
                    boolean dateChanged = composerImpl.f(dateState);
                    Object rememberedDate = composerImpl.N();
                    bD2 emptyMarker = NP.a;
                    // ActionCallback(dateState, 5) is rebuilt only when f(dateState) reports a
                    // change or the stored slot holds NP.a.
                    if (dateChanged || rememberedDate == emptyMarker) {
                        rememberedDate = new ActionCallback(dateState, 5);
                        composerImpl.h0(rememberedDate);
                    }
                    sB0 onDateChange = (sB0) rememberedDate;
                    composerImpl.q(false);
                    AppUiUtils.d(dateModifier, dateValue, dateLabel, true, dataMinima, dataMassima, onDateChange, composerImpl, 100887558, 0);
                    // The amount box gets 16 through layout.a.m, fraction 1.0F and JD0.n as
                    // alignment.
                    Dv1 importoBoxModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.a.m(modifierCompanion, horizontalPadding,
                            0.0F, 2), 1.0F);
                    vp1 importoPolicy = Gr.e(JD0.n, false);
                    int importoKey = composerImpl.P;
                    dP1 importoLocals = composerImpl.m();
                    Dv1 importoMaterialized = RV1.S(composerImpl, importoBoxModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(importoPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(importoLocals, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(importoKey))) {
                        Lf.v(importoKey, composerImpl, importoKey, setCompositeKey);
                    }
                    GQ1.C(importoMaterialized, composerImpl, setModifier);
                    Dx1 importoState = this.importoState;
                    String importoValue = (String) importoState.getValue();
                    String importoLabel = AppUiUtils.L(R.string.lamiapensione_imp_annuale, composerImpl);
                    String importoHelper = AppUiUtils.L(R.string.lamiapensione_imp_helper_text, composerImpl);
                    String infoDescription = AppUiUtils.L(R.string.accessibilita_info, composerImpl);
                    composerImpl.X(1318602863);
                    // The clear description and the clear icon both hinge on a non-empty amount:
                    // "" gives null for both, while "1200" gives the accessibility string and
                    // IconCatalog.s0.
                    String clearDescription = ((String) importoState.getValue()).length() > 0
                            ? AppUiUtils.L(R.string.accessibilita_cancella, composerImpl)
                            : null;
                    composerImpl.q(false);
                    zu0 clearIcon = ((String) importoState.getValue()).length() > 0 ? IconCatalog.s0 : null;
                    iY0 keyboardOptions = new iY0(3, 7, 115);
                    composerImpl.X(1318573176);
                    boolean importoChanged = composerImpl.f(importoState);
                    Object rememberedImporto = composerImpl.N();
                    // ActionCallback(importoState, 6) is rebuilt only when f(importoState) reports
                    // a change or the stored slot holds NP.a.
                    if (importoChanged || rememberedImporto == emptyMarker) {
                        rememberedImporto = new ActionCallback(importoState, 6);
                        composerImpl.h0(rememberedImporto);
                    }
                    sB0 onImportoChange = (sB0) rememberedImporto;
                    Object rememberedInfo = Kp0.h(composerImpl, false, 1318585196);
                    // The info handler has no change check: ResetActions(helperState, 0) is
                    // created only while the slot from Kp0.h equals NP.a, so the first instance
                    // stays even if helperState is later replaced.
                    if (rememberedInfo == emptyMarker) {
                        Dx1 helperState = this.helperState;
                        rememberedInfo = new ResetActions(helperState, 0);
                        composerImpl.h0(rememberedInfo);
                    }
                    iB0 onInfoClick = (iB0) rememberedInfo;
                    composerImpl.q(false);
                    composerImpl.X(1318593559);
                    boolean clearChanged = composerImpl.f(importoState);
                    Object rememberedClear = composerImpl.N();
                    // ResetActions(importoState, 1) is rebuilt when f(importoState) reports a
                    // change, so the clear action follows the current amount state.
                    if (clearChanged || rememberedClear == emptyMarker) {
                        rememberedClear = new ResetActions(importoState, 1);
                        composerImpl.h0(rememberedClear);
                    }
                    iB0 onClear = (iB0) rememberedClear;
                    composerImpl.q(false);
                    // cR1.d takes its arguments by position: value, change handler, clear icon and
                    // description, label, info handler and description, helper text, keyboard
                    // options, then clear handler.
                    cR1.d(
                            importoValue,
                            null,
                            false,
                            onImportoChange,
                            null,
                            clearIcon,
                            clearDescription,
                            importoLabel,
                            onInfoClick,
                            infoDescription,
                            importoHelper,
                            null,
                            true,
                            keyboardOptions,
                            null,
                            onClear,
                            null,
                            composerImpl,
                            100663296,
                            3456,
                            83990);
                    // The button box is full width, carries "button" and is built through Jw.B
                    // with two true flags; it uses the same JD0.r alignment as the title box.
                    Dv1 buttonModifier = androidx.compose.foundation.layout.c.e(Jw.B(composerImpl, true, true, modifierCompanion, "button"), 1.0F);
                    vp1 buttonPolicy = Gr.e(topAlignment, false);
                    int buttonKey = composerImpl.P;
                    dP1 buttonLocals = composerImpl.m();
                    Dv1 buttonMaterialized = RV1.S(composerImpl, buttonModifier);
                    composerImpl.b0();
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.k0();
                    }
                    GQ1.C(buttonPolicy, composerImpl, setMeasurePolicy);
                    GQ1.C(buttonLocals, composerImpl, setLocals);
                    if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), Integer.valueOf(buttonKey))) {
                        Lf.v(buttonKey, composerImpl, buttonKey, setCompositeKey);
                    }
                    GQ1.C(buttonMaterialized, composerImpl, setModifier);
                    ButtonSize buttonSize = ButtonSize.Medium;
                    ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                    String nextLabel = AppUiUtils.L(R.string.avanti, composerImpl);
                    composerImpl.X(621782641);
                    // Five inputs decide a rebuild: onAction, importoState, dateState, the wB0 in
                    // prefs and context; sessionState is passed to NextButtonAction but a change
                    // there alone reuses the old handler.
                    boolean nextChanged =
                            composerImpl.f(this.onAction)
                                    | composerImpl.f(importoState)
                                    | composerImpl.f(dateState)
                                    | composerImpl.f((wB0) this.prefs)
                                    | composerImpl.h(this.context);
                    Object rememberedNext = composerImpl.N();
                    if (nextChanged || rememberedNext == emptyMarker) {
                        Dx1 currentDateState = this.dateState;
                        Dx1 sessionState = (Dx1) this.sessionState;
                        vB0 onAction = this.onAction;
                        wB0 callback = (wB0) this.prefs;
                        Context context = this.context;
                        Dx1 currentImportoState = this.importoState;
                        // NextButtonAction takes onAction, callback, context, amount state, date
                        // state and session state in that order, which differs from the order of
                        // the change check above.
                        rememberedNext = new NextButtonAction(onAction, callback, context, currentImportoState, currentDateState, sessionState);
                        composerImpl.h0(rememberedNext);
                    }
                    iB0 onNext = (iB0) rememberedNext;
                    composerImpl.q(false);
                    // The next button passes a null modifier, unlike the full-width buttons of
                    // case 0.
                    SirioButtonDefaults.d(buttonSize, buttonStyle, null, nextLabel, null, false, null, onNext, composerImpl, 54, 244);
                    composerImpl.q(true);
                    composerImpl.q(false);
                }
                // Both the skipped path and the drawn path return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}

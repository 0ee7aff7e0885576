/*
 * Builds the content for several service screens behind one three-argument wB0 callback. Each
 * constructor fixes kind and stores its collaborators in seven shared Object fields plus context.
 * f switches on kind to one private builder, which casts those fields back to the types its
 * constructor received. Most builders take padding, the composer and change bits, return early
 * when the bits and C() allow a skip, then emit nested layout nodes and dialogs from state values
 * read during the call. Callbacks are cached: N() returns the stored value, and a new one is built
 * and stored with h0 only when that value equals NP.a or a tracked input reports a change. X calls
 * pair with later q(false) calls and node openings with q(true) calls, so any branch edit must
 * keep both balanced.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;

import it.inps.mobile.app.home.viewmodel.HomeState;
import it.inps.mobile.app.model.Servizio;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SirioDialogModel;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.DettaglioPrenotazSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.MapsInfoState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PenSimulNoLavPeriodoState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.RetribuzioneInizialeState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.*;

/**
 * The single method f is the whole wB0 contract here: one instance stands for one screen content
 * lambda, invoked again and again with fresh arguments while its final fields stay fixed.
 */
public final class ServiceScreenLambdas implements wB0 {
    /**
     * Set by the constructor and only chosen freely through the shared constructor; it picks the
     * builder in f and so also decides which concrete type each Object field below holds.
     */
    public final int kind;

    public final Context context;
    /**
     * The seven Object fields carry different types per kind. onAction, for example, is an iB0 for
     * kinds 0, 1, 4, 5, 6 and 7, an sB0 for kind 2 and a Dx1 for kind 3, and extra holds
     * SharedPreferences, Dx1, wB0, iB0 or InfoSportelliMapViewModel depending on kind. Each
     * builder casts them back, so a value of another type stored under a kind throws
     * ClassCastException at that cast.
     */
    public final Object state;
    public final Object sharedParam;
    public final Object extraState;
    public final Object stateHolder;
    public final Object secondaryState;
    public final Object extra;
    public final Object onAction;

    // slot detail content and dialogs (case 0)
    public ServiceScreenLambdas(Context context, SlotDetailViewModel state, vB0 sharedParam, DettaglioPrenotazSlotState extraState, Dx1 stateHolder, Dx1 secondaryState, SharedPreferences extra, iB0 onAction) {
        // For kind 0, stateHolder is the web meeting dialog flag, secondaryState and context feed
        // the join and share callbacks, and extraState supplies loading, messaggio and error.
        // extra (the preferences) and sharedParam go to the slot content, and onAction is wrapped
        // by both error dialog callbacks.
        this.kind = 0;
        this.context = context;
        this.state = state;
        this.sharedParam = sharedParam;
        this.extraState = extraState;
        this.stateHolder = stateHolder;
        this.secondaryState = secondaryState;
        this.extra = extra;
        this.onAction = onAction;
    }

    // Personalizza home content (case 4)
    public ServiceScreenLambdas(HolderState2 state, Ad1 sharedParam, Dx1 stateHolder, SwipeState extraState, Context context, Dx1 secondaryState, Dx1 extra, iB0 onAction) {
        // For kind 4, extra is the max-items alert flag. stateHolder, extraState, secondaryState
        // and context feed the list content, sharedParam goes to TW2.l, and onAction is reached
        // through the confirm button's Vd1 callback together with state.
        this.kind = 4;
        this.state = state;
        this.sharedParam = sharedParam;
        this.stateHolder = stateHolder;
        this.extraState = extraState;
        this.context = context;
        this.secondaryState = secondaryState;
        this.extra = extra;
        this.onAction = onAction;
    }

    // service item row (case 1)
    public ServiceScreenLambdas(ArrayList state, Context context, HomeViewModel sharedParam, iB0 onAction, Dx1 stateHolder, Dx1 secondaryState, Dx1 extraState, Dx1 extra) {
        // For kind 1, state is the list of codes checked with contains and secondaryState is the
        // selection flag. stateHolder holds the HomeState, extraState and extra go to the
        // fixed-service callback, and sharedParam is the HomeViewModel whose descriptionFlows map
        // caches summary flows.
        this.kind = 1;
        this.state = state;
        this.context = context;
        this.sharedParam = sharedParam;
        this.onAction = onAction;
        this.stateHolder = stateHolder;
        this.secondaryState = secondaryState;
        this.extraState = extraState;
        this.extra = extra;
    }

    // lamiapensione screens with their dialogs (cases 5 and 6)
    public ServiceScreenLambdas(int kind, Context context, Object state, iB0 onAction, sB0 extraState, vB0 sharedParam, Dx1 stateHolder, Dx1 secondaryState, Dx1 extra) {
        // Here the caller chooses kind: f runs the retribuzione builder for 5 and the simulazione
        // builder for 6. Both read state as their own state type and pass stateHolder,
        // secondaryState, extraState, sharedParam, context and extra to V32. secondaryState and
        // extra double as the two dialog flags, and onAction serves the error alert.
        this.kind = kind;
        this.state = state;
        this.stateHolder = stateHolder;
        this.secondaryState = secondaryState;
        this.extraState = extraState;
        this.sharedParam = sharedParam;
        this.context = context;
        this.extra = extra;
        this.onAction = onAction;
    }

    // storico richieste screen (case 7)
    public ServiceScreenLambdas(StateHolder2 state, iB0 onAction, AppUiUtils extraState, Context context, zW1 stateHolder, vB0 sharedParam, iB0 secondaryState, iB0 extra) {
        // For kind 7, state supplies getUiState() and stateHolder is the zW1 pull-to-refresh
        // state. extraState and context back the session-ended dismiss, onAction backs the generic
        // error dismiss, and sharedParam, secondaryState and extra go into the Hk0 list content.
        this.kind = 7;
        this.state = state;
        this.onAction = onAction;
        this.extraState = extraState;
        this.context = context;
        this.stateHolder = stateHolder;
        this.sharedParam = sharedParam;
        this.secondaryState = secondaryState;
        this.extra = extra;
    }

    // maps content (case 2)
    public ServiceScreenLambdas(ContextHandler state, MapsInfoState sharedParam, RequestBuilder2 extraState, Dx1 stateHolder, Dx1 secondaryState, InfoSportelliMapViewModel extra, sB0 onAction, Context context) {
        // For kind 2, state is the permission handler and sharedParam is the MapsInfoState that
        // chooses between loading, empty and map. extraState receives the camera position state,
        // stateHolder and secondaryState hold the values passed to NJ1.c, and extra with onAction
        // go into the Vl content.
        this.kind = 2;
        this.state = state;
        this.sharedParam = sharedParam;
        this.extraState = extraState;
        this.stateHolder = stateHolder;
        this.secondaryState = secondaryState;
        this.extra = extra;
        this.onAction = onAction;
        this.context = context;
    }

    // penSimulNoLav periodo content (case 3)
    public ServiceScreenLambdas(PenSimulNoLavPeriodoState state, Dx1 stateHolder, Dx1 secondaryState, Dx1 extraState, vB0 sharedParam, wB0 extra, Context context, Dx1 onAction) {
        // For kind 3, every field except context is handed on, uncast beyond its type, to the af0
        // or NK1 content lambda; the builder reads none of them itself.
        this.kind = 3;
        this.state = state;
        this.stateHolder = stateHolder;
        this.secondaryState = secondaryState;
        this.extraState = extraState;
        this.sharedParam = sharedParam;
        this.extra = extra;
        this.context = context;
        this.onAction = onAction;
    }

    /**
     * For kinds 0, 2 and 4 to 7, the first argument is the padding (an Nr scope for kind 3), the
     * second the composer and the third the change bits as a Number. For kind 1 the first argument
     * is the row's Servizio and the third is ignored. Unit.INSTANCE is returned on every path.
     */
    @Override
    public final Object f(Object arg1, Object arg2, Object arg3) {
        // Case 7 shares the default branch, so any kind outside 0 to 6, such as an unexpected
        // value given to the shared constructor, runs the storico builder and casts state to
        // StateHolder2.
        switch (kind) {
            case 0:
                return buildSlotDetailDialogs(arg1, arg2, arg3);
            case 1:
                return buildServiceItem(arg1, arg2, arg3);
            case 2:
                return buildMapsContent(arg1, arg2, arg3);
            case 3:
                return buildPenSimulContent(arg1, arg2, arg3);
            case 4:
                return buildPersonalizeBottomBar(arg1, arg2, arg3);
            case 5:
                return buildRetribuzioneDialogs(arg1, arg2, arg3);
            case 6:
                return buildSimulazioneDialogs(arg1, arg2, arg3);
            case 7:
            default:
                return buildStoricoRichiesteScreen(arg1, arg2, arg3);
        }
    }

    /**
     * Renders the slot detail screen in this emission order: an optional web meeting dialog, a
     * white full-size box holding the measured slot content, then the loading overlay, the server
     * message dialog and the error alert. Each condition is read afresh on every call, so a dialog
     * appears or vanishes as its value changes.
     */
    private Object buildSlotDetailDialogs(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        // When the caller left the bits worth 2 and 4 clear, f(padding) adds 4 if padding changed
        // or 2 if not. Masking with 0x13 keeps the bits worth 1, 2 and 16 and drops 4. Example:
        // changed 16 with unchanged padding gives 16|2 = 18, so C() decides whether to skip; with
        // changed padding, 16|4 = 20 masks to 16 and the body runs.
        int skipFlags = ((changed & 6) == 0 ? changed | (((VP) composer).f(padding) ? 4 : 2) : changed) & 0x13;
        Unit unit = Unit.INSTANCE;
        if (skipFlags == 18) {
            VP vp = (VP) composer;
            if (vp.C()) {
                vp.R();
                return unit;
            }
        }
        VP vp = (VP) composer;
        vp.X(-866994896);
        // The web meeting dialog is emitted only while the stateHolder flag reads true. Its title,
        // description and two button labels are string resources looked up through QP1.L.
        boolean showWebMeetingDialog = (Boolean) ((Dx1) this.stateHolder).getValue();
        bD2 empty = NP.a;
        SlotDetailViewModel viewModel = (SlotDetailViewModel) this.state;
        Context context = this.context;
        if (showWebMeetingDialog) {
            String title = QP1.L(R.string.attenzione, vp);
            String text = QP1.L(R.string.infosportellisede_web_meeting_attivato_desc, vp);
            String joinLabel = QP1.L(R.string.infosportellisede_web_meeting_partecipa, vp);
            String shareLabel = QP1.L(R.string.infosportellisede_web_meeting_condividi, vp);
            vp.X(-866980456);
            // The join callback is rebuilt when context, the view model, sharedParam or extraState
            // reports a change. secondaryState is captured too but is not part of this check, so a
            // new secondaryState object alone keeps the old Jx.
            boolean changedJoin = vp.h(context) | vp.h(viewModel) | vp.f((vB0) this.sharedParam) | vp.h((DettaglioPrenotazSlotState) this.extraState);
            Object joinSlot = vp.N();
            if (changedJoin || joinSlot == empty) {
                joinSlot = new Jx(viewModel, (vB0) this.sharedParam, (DettaglioPrenotazSlotState) this.extraState, (Dx1) this.secondaryState,
                        context);
                vp.h0(joinSlot);
            }
            sB0 onJoin = (sB0) joinSlot;
            vp.q(false);
            vp.X(-866947007);
            boolean changedShare = vp.h(context);
            Object shareSlot = vp.N();
            if (changedShare || shareSlot == empty) {
                // The share callback is rebuilt only when context changes, and it also carries
                // secondaryState.
                shareSlot = new Tj(8, context, (Dx1) this.secondaryState);
                vp.h0(shareSlot);
            }
            sB0 onShare = (sB0) shareSlot;
            // The dismiss callback has no inputs, so it is built once, when Kp0.h yields the empty
            // marker, and reused on every later call.
            Object dismissSlot = Kp0.h(vp, false, -866930634);
            if (dismissSlot == empty) {
                dismissSlot = new g2(3);
                vp.h0(dismissSlot);
            }
            iB0 onDismiss = (iB0) dismissSlot;
            vp.q(false);
            cR1.c(title, text, false, null, joinLabel, shareLabel, null, onJoin, onShare, onDismiss, vp, 0, 3072, 1276);
        }
        vp.q(false);
        Av1 modifierCompanion = Av1.k;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
        // The modifier wraps fillMaxSize with the padding argument first, then adds the white
        // colour resource with the h63.d shape.
        Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(fillMaxSize, padding),
                TX.p(R.color.white, vp), h63.d);
        Mp topStart = JD0.n;
        vp1 outerPolicy = Gr.e(topStart, false);
        int outerHash = vp.P;
        dP1 outerLocals = vp.m();
        Dv1 outerModifier = RV1.S(vp, background);
        CD0 nodeFactory = KP.b;
        // Every node in this class is emitted with the same sequence: b0, then l(nodeFactory) when
        // O is set or k0 otherwise, then GQ1.C pushing the policy, the locals and the materialised
        // modifier through the KP.g, KP.f and KP.d setters.
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        xO setPolicy = KP.g;
        GQ1.C(outerPolicy, vp, setPolicy);
        xO setLocals = KP.f;
        GQ1.C(outerLocals, vp, setLocals);
        xO setHash = KP.j;
        // The P hash is written through KP.j only when O is set or the value from N() differs from
        // it, so an unchanged hash is not rewritten.
        if (vp.O || !Intrinsics.areEqual(vp.N(), outerHash)) {
            Lf.v(outerHash, vp, outerHash, setHash);
        }
        xO setModifier = KP.d;
        GQ1.C(outerModifier, vp, setModifier);
        vp1 innerPolicy = Gr.e(topStart, false);
        int innerHash = vp.P;
        dP1 innerLocals = vp.m();
        Dv1 innerModifier = RV1.S(vp, modifierCompanion);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(innerPolicy, vp, setPolicy);
        GQ1.C(innerLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), innerHash)) {
            Lf.v(innerHash, vp, innerHash, setHash);
        }
        GQ1.C(innerModifier, vp, setModifier);
        vp.X(1206516585);
        Object descriptionSlot = vp.N();
        if (descriptionSlot == empty) {
            descriptionSlot = new g70(9);
            vp.h0(descriptionSlot);
        }
        sB0 constraintDescription = (sB0) descriptionSlot;
        vp.q(false);
        // The constraint description has no inputs and is cached once, but Jl0 wraps it anew on
        // every run; vp.f on that wrapper then joins the rebuild check for the Ql policy.
        Jl0 constraintSet = new Jl0(constraintDescription);
        vp.X(-1998673515);
        Object longStateSlot = vp.N();
        if (longStateSlot == empty) {
            longStateSlot = oQ1.p(0L);
            vp.h0(longStateSlot);
        }
        SJ1 remeasureState = (SJ1) longStateSlot;
        Object trackerSlot = vp.N();
        if (trackerSlot == empty) {
            trackerSlot = sQ1.s(unit, Js.A);
            vp.h0(trackerSlot);
        }
        Dx1 contentTracker = (Dx1) trackerSlot;
        a50 density = (a50) vp.k(mQ.f);
        Object measurerSlot = vp.N();
        // The measurer is the stored value unless that equals the empty marker, in which case
        // Kp0.r builds one from the density read through mQ.f.
        zp1 measurer = (zp1) (measurerSlot == empty ? Kp0.r(density, vp) : measurerSlot);
        // The Ql policy, which combines the content tracker, the measurer and the constraint set,
        // is rebuilt when the measurer or constraint set checks report a change or d(257) returns
        // true. Otherwise the stored policy is reused.
        boolean changedPolicy = vp.h(measurer) | vp.f(constraintSet) | vp.d(257);
        Object policySlot = vp.N();
        if (changedPolicy || policySlot == empty) {
            policySlot = new Ql(contentTracker, measurer, constraintSet, 5);
            vp.h0(policySlot);
        }
        vp1 constraintPolicy = (vp1) policySlot;
        // measurer.h picks the branch. A number means a height is known, and the content is sized
        // to it through oQ1.t. NaN falls back to fillMaxSize, and there the content lambda also
        // receives the content tracker.
        boolean heightUnset = Float.isNaN(measurer.h);
        DettaglioPrenotazSlotState slotState = (DettaglioPrenotazSlotState) this.extraState;
        SharedPreferences preferences = (SharedPreferences) this.extra;
        vB0 onSlotAction = (vB0) this.sharedParam;
        Dx1 webMeetingDialogState = (Dx1) this.stateHolder;
        Dx1 secondaryDialogState = (Dx1) this.secondaryState;
        if (!heightUnset) {
            vp.X(-1997256040);
            Dv1 sizedModifier = oQ1.t(fillMaxSize, measurer.h);
            vp1 boxPolicy = Gr.e(topStart, false);
            int boxHash = vp.P;
            dP1 boxLocals = vp.m();
            Dv1 boxModifier = RV1.S(vp, modifierCompanion);
            vp.b0();
            if (vp.O) {
                vp.l(nodeFactory);
            } else {
                vp.k0();
            }
            GQ1.C(boxPolicy, vp, setPolicy);
            GQ1.C(boxLocals, vp, setLocals);
            if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                Lf.v(boxHash, vp, boxHash, setHash);
            }
            GQ1.C(boxModifier, vp, setModifier);
            boolean changedMeasurer = vp.h(measurer);
            Object semanticsSlot = vp.N();
            if (changedMeasurer || semanticsSlot == empty) {
                semanticsSlot = new Rl(measurer, 10);
                vp.h0(semanticsSlot);
            }
            // ff draws the slot content from the slot state, the preferences, the sharedParam
            // action, the view model, context and both dialog flags. The Rl semantics lambda is
            // rebuilt only when the measurer changes, and HF2.q lays the content out with the
            // cached policy.
            HF2.q(se2.a(sizedModifier, false, (sB0) semanticsSlot), RX2.N(1131308473, new ff(slotState, preferences, onSlotAction,
                    viewModel, context, webMeetingDialogState, secondaryDialogState), vp), constraintPolicy, vp, 48);
            vp.q(true);
            vp.q(false);
        } else {
            vp.X(-1996827620);
            boolean changedMeasurer = vp.h(measurer);
            Object semanticsSlot = vp.N();
            if (changedMeasurer || semanticsSlot == empty) {
                semanticsSlot = new Rl(measurer, 11);
                vp.h0(semanticsSlot);
            }
            // Same layout as the sized branch but on fillMaxSize, with its own Rl lambda and an
            // af0 content that takes the content tracker ahead of the other inputs.
            HF2.q(se2.a(fillMaxSize, false, (sB0) semanticsSlot), RX2.N(-207512644, new af0(contentTracker, slotState, preferences,
                    onSlotAction, viewModel, context, webMeetingDialogState, secondaryDialogState), vp), constraintPolicy, vp, 48);
            vp.q(false);
        }
        vp.q(false);
        vp.q(true);
        vp.X(96775304);
        // The loading overlay is emitted after the content whenever getLoading() is true, showing
        // the caricamento string.
        if (slotState.getLoading()) {
            JO1.c(QP1.L(R.string.caricamento, vp), vp, 0);
        }
        vp.q(false);
        SirioDialogModel message = slotState.getMessaggio();
        vp.X(96780575);
        // Title, text, semantic, positive label and both callbacks all come from the
        // SirioDialogModel. The dialog is emitted on every call for as long as getMessaggio()
        // returns non-null.
        if (message != null) {
            cR1.c(message.getTitle(), message.getText(), true, message.getSemantic(), message.getPositiveButtonText(), null, "",
                    message.getOnPositive(), null, message.getOnDismiss(), vp, 384, 6, 4848);
        }
        vp.q(false);
        String error = slotState.getError();
        vp.X(96798495);
        // Any non-null error string becomes the body of an alert titled with the sportelli sede
        // warning. Both OK and dismiss call onAction through Ti and Ui wrappers that are rebuilt
        // only when onAction changes. The alert keeps showing until getError() returns null.
        if (error != null) {
            String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, vp);
            Lg0 semantic = Lg0.ALERT;
            String okLabel = QP1.L(android.R.string.ok, vp);
            vp.X(1206896024);
            iB0 onErrorClosed = (iB0) this.onAction;
            boolean changedClose = vp.f(onErrorClosed);
            Object positiveSlot = vp.N();
            if (changedClose || positiveSlot == empty) {
                positiveSlot = new Ti(onErrorClosed, 6);
                vp.h0(positiveSlot);
            }
            sB0 onPositive = (sB0) positiveSlot;
            boolean changedDismiss = Lf.z(vp, false, 1206901208, onErrorClosed);
            Object dismissSlot = vp.N();
            if (changedDismiss || dismissSlot == empty) {
                dismissSlot = new Ui(onErrorClosed, 20);
                vp.h0(dismissSlot);
            }
            iB0 onErrorDismiss = (iB0) dismissSlot;
            vp.q(false);
            cR1.c(title, error, true, semantic, okLabel, null, "", onPositive, null, onErrorDismiss, vp, 3456, 6, 4848);
        }
        vp.q(false);
        vp.q(true);
        return unit;
    }

    /**
     * Renders the customise-home body: a full-width column with innerPadding and the jI.f
     * background, holding an optional max-items alert, the list, and a box padded 16 with the
     * confirm button.
     */
    private Object buildPersonalizeBottomBar(Object arg1, Object arg2, Object arg3) {
        LG1 innerPadding = (LG1) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        VP skipping;
        // Same skip rule as kind 0: when the masked change bits equal 18 and C() returns true, R()
        // is called and nothing is emitted.
        if ((((changed & 6) == 0 ? changed | (((VP) composer).f(innerPadding) ? 4 : 2) : changed) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            Av1 modifierCompanion = Av1.k;
            Dv1 columnModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(
                    modifierCompanion, jI.f, h63.d), 1.0F), innerPadding);
            GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
            VP vp = (VP) composer;
            int columnHash = vp.P;
            dP1 columnLocals = vp.m();
            Dv1 columnMaterialized = RV1.S(composer, columnModifier);
            CD0 nodeFactory = KP.b;
            vp.b0();
            if (vp.O) {
                vp.l(nodeFactory);
            } else {
                vp.k0();
            }
            xO setPolicy = KP.g;
            GQ1.C(columnPolicy, composer, setPolicy);
            xO setLocals = KP.f;
            GQ1.C(columnLocals, composer, setLocals);
            xO setHash = KP.j;
            if (vp.O || !Intrinsics.areEqual(vp.N(), columnHash)) {
                Lf.v(columnHash, vp, columnHash, setHash);
            }
            xO setModifier = KP.d;
            GQ1.C(columnMaterialized, composer, setModifier);
            vp.X(1258937876);
            // The extra flag alone decides whether the max-items alert appears. Its Lj dismiss
            // callback is bound to the view model and rebuilt only when the view model changes.
            boolean showMaxItemsError = (Boolean) ((Dx1) this.extra).getValue();
            bD2 empty = NP.a;
            HolderState2 viewModel = (HolderState2) this.state;
            if (showMaxItemsError) {
                String title = QP1.L(R.string.attenzione, composer);
                String text = QP1.L(R.string.personalizza_home_errore_max_items, composer);
                Lg0 semantic = Lg0.ALERT;
                vp.X(1258947445);
                boolean changedViewModel = vp.h(viewModel);
                Object dismissSlot = vp.N();
                if (changedViewModel || dismissSlot == empty) {
                    dismissSlot = new Lj(22, viewModel);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, text, false, semantic, null, null, null, null, null, onDismiss, composer, 3072, 0, 8180);
            }
            vp.q(false);
            Dv1 listModifier = Jw.H(modifierCompanion);
            vp.X(1258959860);
            Dx1 itemsState = (Dx1) this.stateHolder;
            boolean changedItems = vp.f(itemsState);
            SwipeState reorderState = (SwipeState) this.extraState;
            // The list content lambda is rebuilt when the items state, the SwipeState, the view
            // model, context or secondaryState reports a change. f checks the state holders and h
            // checks the view model and context.
            boolean changedReorder = changedItems | vp.f(reorderState) | vp.h(viewModel);
            Context context = this.context;
            boolean changedContext = changedReorder | vp.h(context);
            Dx1 secondary = (Dx1) this.secondaryState;
            boolean changedContent = changedContext | vp.f(secondary);
            Object contentSlot = vp.N();
            if (changedContent || contentSlot == empty) {
                contentSlot = new Jx(itemsState, reorderState, viewModel, context, secondary, 8);
                vp.h0(contentSlot);
            }
            sB0 listContent = (sB0) contentSlot;
            vp.q(false);
            // TW2.l receives the Ad1 from sharedParam as its second argument and the cached
            // content lambda, on a modifier that wraps the companion with Jw.H.
            TW2.l(listModifier, (Ad1) this.sharedParam, null, null, null, null, false, listContent, composer, 0, 252);
            Dv1 buttonBoxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 16);
            vp1 boxPolicy = Gr.e(JD0.s, false);
            int boxHash = vp.P;
            dP1 boxLocals = vp.m();
            Dv1 boxMaterialized = RV1.S(composer, buttonBoxModifier);
            vp.b0();
            if (vp.O) {
                vp.l(nodeFactory);
            } else {
                vp.k0();
            }
            GQ1.C(boxPolicy, composer, setPolicy);
            GQ1.C(boxLocals, composer, setLocals);
            if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                Lf.v(boxHash, vp, boxHash, setHash);
            }
            GQ1.C(boxMaterialized, composer, setModifier);
            zu0 confirmIcon = pU2.t;
            String confirmLabel = QP1.L(R.string.conferma, composer);
            vp.X(-69436491);
            boolean changedViewModel = vp.h(viewModel);
            iB0 onConfirmed = (iB0) this.onAction;
            boolean changedConfirm = changedViewModel | vp.f(onConfirmed);
            Object confirmSlot = vp.N();
            if (changedConfirm || confirmSlot == empty) {
                // The confirm callback closes over both the view model and onAction, so it is
                // rebuilt when either changes. The button is described by a qk2 of icon pU2.t, the
                // conferma label and this callback.
                confirmSlot = new Vd1(13, viewModel, onConfirmed);
                vp.h0(confirmSlot);
            }
            iB0 onConfirm = (iB0) confirmSlot;
            vp.q(false);
            rR1.b(new qk2(confirmIcon, confirmLabel, onConfirm), composer, 0);
            vp.q(true);
            vp.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the unemployed simulation body inside a white padded box. KA1.c hosts the V32 form,
     * followed by the information dialog, the invalid amount dialog and the error alert. The two
     * info dialogs read their own Dx1 flags, and their cU1 dismiss callbacks are given those same
     * flags.
     */
    private Object buildSimulazioneDialogs(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        VP skipping;
        if ((((changed & 6) == 0 ? changed | (((VP) composer).f(padding) ? 4 : 2) : changed) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                    padding), TX.p(R.color.white, composer), h63.d);
            vp1 boxPolicy = Gr.e(JD0.n, false);
            VP vp = (VP) composer;
            int boxHash = vp.P;
            dP1 boxLocals = vp.m();
            Dv1 boxModifier = RV1.S(composer, background);
            CD0 nodeFactory = KP.b;
            vp.b0();
            if (vp.O) {
                vp.l(nodeFactory);
            } else {
                vp.k0();
            }
            GQ1.C(boxPolicy, composer, KP.g);
            GQ1.C(boxLocals, composer, KP.f);
            xO setHash = KP.j;
            if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                Lf.v(boxHash, vp, boxHash, setHash);
            }
            GQ1.C(boxModifier, composer, KP.d);
            Dx1 infoDialogState = (Dx1) this.secondaryState;
            Dx1 invalidAmountState = (Dx1) this.extra;
            // V32 receives stateHolder, both dialog flags, extraState, sharedParam and context.
            // Its trailing 1 is the only input that differs from the retribuzione builder, which
            // passes 0.
            KA1.c(null, null,
                    RX2.N(1781970923, new V32((Dx1) this.stateHolder, infoDialogState, (sB0) this.extraState, (vB0) this.sharedParam,
                            this.context, invalidAmountState, 1), composer), composer, 3072, 7);
            vp.X(-295104199);
            // The information dialog's RS1 positive and cU1 dismiss callbacks are checked only
            // against the empty marker, never against inputs, so each is built once and then
            // reused.
            boolean showInfo = (Boolean) infoDialogState.getValue();
            bD2 empty = NP.a;
            if (showInfo) {
                String title = QP1.L(R.string.attenzione, composer);
                String text = QP1.L(R.string.lamiapensione_informativa_importo, composer);
                Lg0 semantic = Lg0.INFO;
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composer);
                vp.X(-295091868);
                Object positiveSlot = vp.N();
                if (positiveSlot == empty) {
                    positiveSlot = new RS1(27);
                    vp.h0(positiveSlot);
                }
                sB0 onPositive = (sB0) positiveSlot;
                Object dismissSlot = Kp0.h(vp, false, -295087376);
                if (dismissSlot == empty) {
                    dismissSlot = new cU1(infoDialogState, 12);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, text, true, semantic, null, null, closeDescription, onPositive, null, onDismiss, composer, 100666752, 3120, 4848);
            }
            // IX0.v yields the invalidAmountState value that decides the second dialog. The two
            // flags are independent, so both dialogs can show at once.
            if ((Boolean) IX0.v(vp, false, -295082379, invalidAmountState)) {
                String title = QP1.L(R.string.attenzione, composer);
                String text = QP1.L(R.string.lamiapensione_msg_parametri_importo_no_valido, composer);
                Lg0 semantic = Lg0.INFO;
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composer);
                vp.X(-295069436);
                Object positiveSlot = vp.N();
                if (positiveSlot == empty) {
                    positiveSlot = new RS1(28);
                    vp.h0(positiveSlot);
                }
                sB0 onPositive = (sB0) positiveSlot;
                Object dismissSlot = Kp0.h(vp, false, -295064936);
                if (dismissSlot == empty) {
                    dismissSlot = new cU1(invalidAmountState, 13);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, text, true, semantic, null, null, closeDescription, onPositive, null, onDismiss, composer, 100666752, 3120, 4848);
            }
            vp.q(false);
            // A non-null error from SimulazioneDisoccupatoState opens an alert with a chiudi
            // button. Its Ti positive and DO1 dismiss callbacks both wrap onAction and are rebuilt
            // only when onAction changes.
            String error = ((SimulazioneDisoccupatoState) this.state).getError();
            vp.X(-295059271);
            if (error != null) {
                String title = QP1.L(R.string.attenzione, composer);
                Lg0 semantic = Lg0.ALERT;
                String closeLabel = QP1.L(R.string.chiudi, composer);
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composer);
                vp.X(1473838089);
                iB0 onErrorClosed = (iB0) this.onAction;
                boolean changedClose = vp.f(onErrorClosed);
                Object positiveSlot = vp.N();
                if (changedClose || positiveSlot == empty) {
                    positiveSlot = new Ti(onErrorClosed, 23);
                    vp.h0(positiveSlot);
                }
                sB0 onPositive = (sB0) positiveSlot;
                boolean changedDismiss = Lf.z(vp, false, 1473844745, onErrorClosed);
                Object dismissSlot = vp.N();
                if (changedDismiss || dismissSlot == empty) {
                    dismissSlot = new DO1(onErrorClosed, 28);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, error, true, semantic, closeLabel, null, closeDescription, onPositive, null, onDismiss, composer, 3456, 0, 4848);
            }
            vp.q(false);
            vp.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the request history screen. Dialogs for loading, a generic error and an ended
     * session come first. They are followed by a padded box holding a header title, a search
     * field, a status legend, a richieste banner and a pull-to-refresh list. All three dialog
     * conditions come from getUiState() independently, so more than one can appear together.
     */
    private Object buildStoricoRichiesteScreen(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        int skipFlags = ((changed & 6) == 0 ? changed | (((VP) composer).f(padding) ? 4 : 2) : changed) & 0x13;
        Unit unit = Unit.INSTANCE;
        if (skipFlags == 18) {
            VP vp = (VP) composer;
            if (vp.C()) {
                vp.R();
                return unit;
            }
        }
        VP vp = (VP) composer;
        vp.X(1875013639);
        StateHolder2 viewModel = (StateHolder2) this.state;
        boolean loading = viewModel.getUiState().isLoading();
        bD2 empty = NP.a;
        // While isLoading() is true, a q33.d dialog is shown whose g2(3) dismiss callback is
        // cached once. The same flag also drives the refresh indicator at the end.
        if (loading) {
            vp.X(1875015067);
            Object dismissSlot = vp.N();
            if (dismissSlot == empty) {
                dismissSlot = new g2(3);
                vp.h0(dismissSlot);
            }
            iB0 onLoadingDismiss = (iB0) dismissSlot;
            vp.q(false);
            q33.d(onLoadingDismiss, new Kg0(4, false), YO.a, vp, 438, 0);
        }
        vp.q(false);
        vp.X(1875057502);
        // The generic error text passes through sQ1.i(null, error) before display. The si2 dismiss
        // wraps onAction and is rebuilt only when onAction changes, and no positive button is
        // supplied.
        if (viewModel.getUiState().isErroreGenerico()) {
            String title = QP1.L(R.string.attenzione, vp);
            String text = sQ1.i(null, viewModel.getUiState().getError());
            Lg0 semantic = Lg0.WARNING;
            String closeDescription = QP1.L(R.string.accessibilita_chiudi, vp);
            vp.X(1875065754);
            iB0 onErrorClosed = (iB0) this.onAction;
            boolean changedClose = vp.f(onErrorClosed);
            Object dismissSlot = vp.N();
            if (changedClose || dismissSlot == empty) {
                dismissSlot = new si2(onErrorClosed, 12);
                vp.h0(dismissSlot);
            }
            iB0 onDismiss = (iB0) dismissSlot;
            vp.q(false);
            cR1.c(title, text, false, semantic, null, null, closeDescription, null, null, onDismiss, vp, 3072, 0, 7156);
        }
        vp.q(false);
        vp.X(1875072770);
        // The ended-session warning shows the same error text, but its dismiss is a qQ built from
        // the AppUiUtils in extraState and from context, rebuilt when either changes.
        if (viewModel.getUiState().isSessioneUtenteTerminata()) {
            String title = QP1.L(R.string.attenzione, vp);
            String text = sQ1.i(null, viewModel.getUiState().getError());
            Lg0 semantic = Lg0.WARNING;
            String closeDescription = QP1.L(R.string.accessibilita_chiudi, vp);
            vp.X(1875081301);
            AppUiUtils uiUtils = (AppUiUtils) this.extraState;
            boolean changedUtils = vp.h(uiUtils);
            Context context = this.context;
            boolean changedAll = changedUtils | vp.h(context);
            Object dismissSlot = vp.N();
            if (changedAll || dismissSlot == empty) {
                dismissSlot = new qQ(uiUtils, context, 7);
                vp.h0(dismissSlot);
            }
            iB0 onDismiss = (iB0) dismissSlot;
            vp.q(false);
            cR1.c(title, text, false, semantic, null, null, closeDescription, null, null, onDismiss, vp, 3072, 0, 7156);
        }
        vp.q(false);
        Av1 modifierCompanion = Av1.k;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
        long surfaceColor = jI.f;
        QX rectangle = h63.d;
        // The root box paints surfaceColor with the rectangle shape over the full size before
        // applying padding. The same colour is reused below as the text colour of the richieste
        // banner.
        Dv1 rootModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(fillMaxSize, surfaceColor, rectangle), padding);
        vp1 rootPolicy = Gr.e(JD0.n, false);
        int rootHash = vp.P;
        dP1 rootLocals = vp.m();
        Dv1 rootMaterialized = RV1.S(vp, rootModifier);
        CD0 nodeFactory = KP.b;
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        xO setPolicy = KP.g;
        GQ1.C(rootPolicy, vp, setPolicy);
        xO setLocals = KP.f;
        GQ1.C(rootLocals, vp, setLocals);
        xO setHash = KP.j;
        if (vp.O || !Intrinsics.areEqual(vp.N(), rootHash)) {
            Lf.v(rootHash, vp, rootHash, setHash);
        }
        xO setModifier = KP.d;
        GQ1.C(rootMaterialized, vp, setModifier);
        Dv1 fullWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
        float spacing = 16;
        gj spacedBy = kj.h(spacing);
        Kp centerHorizontally = JD0.A;
        // The main column spaces its children 16 apart and centres them horizontally. The same 16
        // is the title padding and the search column's horizontal inset.
        GI columnPolicy = EI.a(spacedBy, centerHorizontally, vp, 54);
        int columnHash = vp.P;
        dP1 columnLocals = vp.m();
        Dv1 columnMaterialized = RV1.S(vp, fullWidth);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(columnPolicy, vp, setPolicy);
        GQ1.C(columnLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), columnHash)) {
            Lf.v(columnHash, vp, columnHash, setHash);
        }
        GQ1.C(columnMaterialized, vp, setModifier);
        Dv1 headerModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), sv2.T, rectangle);
        ej headerArrangement = kj.e;
        Lp rowAlignment = JD0.w;
        // The header row has the sv2.T background and holds only the history title, styled with
        // typography.E and colour sv2.f0. The q(true) after the title closes this row.
        R72 headerPolicy = Q72.b(headerArrangement, rowAlignment, vp, 6);
        int headerHash = vp.P;
        dP1 headerLocals = vp.m();
        Dv1 headerMaterialized = RV1.S(vp, headerModifier);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(headerPolicy, vp, setPolicy);
        GQ1.C(headerLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), headerHash)) {
            Lf.v(headerHash, vp, headerHash, setHash);
        }
        GQ1.C(headerMaterialized, vp, setModifier);
        Dv1 titleModifier = androidx.compose.foundation.layout.a.k(modifierCompanion, spacing);
        String title = QP1.L(R.string.webcrm_storico_richieste, vp);
        vp.X(-471323331);
        Qr2 typographyLocal = yk2.b;
        xk2 typography = (xk2) vp.k(typographyLocal);
        vp.q(false);
        EA2 titleStyle = typography.E;
        fR1.c(title, titleModifier, sv2.f0, null, null, 0, 0, titleStyle, vp, 48, 120);
        vp.q(true);
        Dv1 contentColumn = Jw.H(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F));
        float smallSpacing = 8;
        // The content column is the Jw.H-wrapped full-width modifier, with smallSpacing as the
        // only non-zero value passed to a.o.
        Dv1 contentColumnPadded = androidx.compose.foundation.layout.a.o(contentColumn, 0.0F, smallSpacing, 0.0F, 0.0F, 13);
        GI contentPolicy = EI.a(kj.c, centerHorizontally, vp, 48);
        int contentHash = vp.P;
        dP1 contentLocals = vp.m();
        Dv1 contentMaterialized = RV1.S(vp, contentColumnPadded);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(contentPolicy, vp, setPolicy);
        GQ1.C(contentLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), contentHash)) {
            Lf.v(contentHash, vp, contentHash, setHash);
        }
        GQ1.C(contentMaterialized, vp, setModifier);
        vp.X(1678754164);
        // The query text state starts as an empty string and is created once. It is both the
        // field's value and the condition for the animated content below.
        Object querySlot = vp.N();
        if (querySlot == empty) {
            querySlot = sQ1.s("", JD0.j0);
            vp.h0(querySlot);
        }
        qr2 queryState = (Dx1) querySlot;
        Object focusSlot = Kp0.h(vp, false, 1678756498);
        if (focusSlot == empty) {
            focusSlot = new Vy0();
            vp.h0(focusSlot);
        }
        Vy0 focusRequester = (Vy0) focusSlot;
        Object effectSlot = Kp0.h(vp, false, 1678758818);
        if (effectSlot == empty) {
            effectSlot = new Du2(focusRequester, null);
            vp.h0(effectSlot);
        }
        vB0 focusEffect = (vB0) effectSlot;
        vp.q(false);
        // The Du2 focus effect is cached once and started through RV1.n keyed on Unit.INSTANCE, a
        // key that never changes between calls. It holds the same focus requester that the field
        // modifier carries.
        RV1.n(unit, vp, focusEffect);
        Dv1 searchRowWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
        float noSpacing = 0;
        Dv1 searchRowModifier = androidx.compose.foundation.layout.a.l(searchRowWidth, spacing, noSpacing);
        GI searchPolicy = EI.a(kj.h(spacing), centerHorizontally, vp, 54);
        int searchHash = vp.P;
        dP1 searchLocals = vp.m();
        Dv1 searchMaterialized = RV1.S(vp, searchRowModifier);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(searchPolicy, vp, setPolicy);
        GQ1.C(searchLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), searchHash)) {
            Lf.v(searchHash, vp, searchHash, setHash);
        }
        GQ1.C(searchMaterialized, vp, setModifier);
        Dv1 fieldModifier = androidx.compose.ui.focus.a.b(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), focusRequester);
        // The field shows queryState's current value. Its keyboard options come from iY0(0, 3,
        // 119), and it uses the search icon, label and hint looked up above.
        String query = (String) queryState.getValue();
        String fieldLabel = QP1.L(R.string.webcrm_tue_richieste, vp);
        String fieldHint = QP1.L(R.string.webcrm_cerca_richieste_hint, vp);
        zu0 searchIcon = pU2.j0;
        iY0 keyboardOptions = new iY0(0, 3, 119);
        vp.X(-1600263509);
        boolean changedViewModel = vp.h(viewModel);
        Object queryChangeSlot = vp.N();
        if (changedViewModel || queryChangeSlot == empty) {
            // The B92 change callback holds the view model and queryState. It is rebuilt only when
            // the view model changes, since queryState is the same cached object on every call.
            queryChangeSlot = new B92(7, viewModel, queryState);
            vp.h0(queryChangeSlot);
        }
        sB0 onQueryChange = (sB0) queryChangeSlot;
        vp.q(false);
        cR1.d(query, fieldModifier, false, onQueryChange, fieldHint, searchIcon, null, fieldLabel, null, null, null, null, false, keyboardOptions,
                null, null, null, vp, 0, 3072, 122692);
        // The a3 content is visible while the query is non-empty: an empty string gives length 0
        // and false, and any typed character makes it true.
        androidx.compose.animation.a.c(((String) queryState.getValue()).length() > 0, null, null, null, null,
                RX2.N(759962934, new a3(5, viewModel), vp), vp, 1572870, 30);
        Wn1.e(androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F), 1, jI.e, vp, 438, 0);
        Dv1 legendTitleModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
        String legendTitle = QP1.L(R.string.webcrm_legenda_stati, vp);
        vp.X(-471323331);
        xk2 legendTypography = (xk2) vp.k(typographyLocal);
        vp.q(false);
        fR1.c(legendTitle, legendTitleModifier, 0L, null, null, 0, 0, legendTypography.E, vp, 48, 124);
        Dv1 legendModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
        R72 legendPolicy = Q72.b(kj.g, rowAlignment, vp, 6);
        int legendHash = vp.P;
        dP1 legendLocals = vp.m();
        Dv1 legendMaterialized = RV1.S(vp, legendModifier);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(legendPolicy, vp, setPolicy);
        GQ1.C(legendLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), legendHash)) {
            Lf.v(legendHash, vp, legendHash, setHash);
        }
        GQ1.C(legendMaterialized, vp, setModifier);
        // Each legend entry is a row spaced 8 apart and aligned by JD0.x, with an icon tinted
        // legendColor and a label. pU2.p0 marks acquisita, pU2.T in lavorazione and pU2.t chiusa,
        // and the first two rows are each closed by q(true).
        gj legendItemSpacing = kj.h(smallSpacing);
        Lp itemAlignment = JD0.x;
        R72 acquiredPolicy = Q72.b(legendItemSpacing, itemAlignment, vp, 54);
        int acquiredHash = vp.P;
        dP1 acquiredLocals = vp.m();
        Dv1 acquiredMaterialized = RV1.S(vp, modifierCompanion);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(acquiredPolicy, vp, setPolicy);
        GQ1.C(acquiredLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), acquiredHash)) {
            Lf.v(acquiredHash, vp, acquiredHash, setHash);
        }
        GQ1.C(acquiredMaterialized, vp, setModifier);
        long legendColor = sv2.w;
        OW2.f(pU2.p0, null, 0.0F, legendColor, vp, 0, 6);
        fR1.c(QP1.L(R.string.webcrm_acquisita, vp), null, 0L, null, null, 0, 0, null, vp, 0, 254);
        vp.q(true);
        R72 inProgressPolicy = Q72.b(kj.h(smallSpacing), itemAlignment, vp, 54);
        int inProgressHash = vp.P;
        dP1 inProgressLocals = vp.m();
        Dv1 inProgressMaterialized = RV1.S(vp, modifierCompanion);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(inProgressPolicy, vp, setPolicy);
        GQ1.C(inProgressLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), inProgressHash)) {
            Lf.v(inProgressHash, vp, inProgressHash, setHash);
        }
        GQ1.C(inProgressMaterialized, vp, setModifier);
        OW2.f(pU2.T, null, 0.0F, legendColor, vp, 0, 6);
        fR1.c(QP1.L(R.string.webcrm_in_lavorazione, vp), null, 0L, null, null, 0, 0, null, vp, 0, 254);
        vp.q(true);
        R72 closedPolicy = Q72.b(kj.h(smallSpacing), itemAlignment, vp, 54);
        int closedHash = vp.P;
        dP1 closedLocals = vp.m();
        Dv1 closedMaterialized = RV1.S(vp, modifierCompanion);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(closedPolicy, vp, setPolicy);
        GQ1.C(closedLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), closedHash)) {
            Lf.v(closedHash, vp, closedHash, setHash);
        }
        GQ1.C(closedMaterialized, vp, setModifier);
        OW2.f(pU2.t, null, 0.0F, legendColor, vp, 0, 6);
        fR1.c(QP1.L(R.string.webcrm_chiusa, vp), null, 0L, null, null, 0, 0, null, vp, 0, 254);
        // Lf.x here and pG1.v at the end get as many true flags as there are layouts still open at
        // that point, counting b0 openings against q(true) calls above. That is three here (the
        // chiusa row, the legend row and the search column) and four at the end, so adding a
        // nested layout changes these counts.
        Lf.x(vp, true, true, true);
        OQ1.e(vp, androidx.compose.foundation.layout.c.g(modifierCompanion, spacing));
        // The banner box fills the width, draws legendColor behind it with the rectangle shape,
        // pads 12 and aligns its content by JD0.q. Its richieste title uses surfaceColor and
        // typography.o_3.
        Dv1 countBoxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(
                modifierCompanion, legendColor, rectangle), 1.0F), 12);
        vp1 countPolicy = Gr.e(JD0.q, false);
        int countHash = vp.P;
        dP1 countLocals = vp.m();
        Dv1 countMaterialized = RV1.S(vp, countBoxModifier);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(countPolicy, vp, setPolicy);
        GQ1.C(countLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), countHash)) {
            Lf.v(countHash, vp, countHash, setHash);
        }
        GQ1.C(countMaterialized, vp, setModifier);
        String requestsTitle = QP1.L(R.string.webcrm_richieste, vp);
        vp.X(-471323331);
        xk2 requestsTypography = (xk2) vp.k(typographyLocal);
        vp.q(false);
        fR1.c(requestsTitle, null, surfaceColor, null, null, 0, 0, requestsTypography.o_3, vp, 384, 122);
        vp.q(true);
        Dv1 listWidth = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
        // onPull and onRelease are method references bound to the zW1 state. wW1 combines them
        // into the nested scroll connection on the list box, so nested scrolling inside that box
        // is routed to them.
        zW1 pullRefreshState = (zW1) this.stateHolder;
        // pull-to-refresh callbacks bound to the refresh state
        gc onPull = new gc(1, pullRefreshState, zW1.class, "onPull", "onPull$material_release(F)F", 0, 25);
        uW1 onRelease = new uW1(2, 4, zW1.class, pullRefreshState, "onRelease", "onRelease$material_release(F)F");
        Dv1 pullModifier = androidx.compose.ui.input.nestedscroll.a.a(listWidth, new wW1(0, onPull, onRelease), null);
        vp1 listBoxPolicy = Gr.e(JD0.o_3, false);
        int listBoxHash = vp.P;
        dP1 listBoxLocals = vp.m();
        Dv1 listBoxMaterialized = RV1.S(vp, pullModifier);
        vp.b0();
        if (vp.O) {
            vp.l(nodeFactory);
        } else {
            vp.k0();
        }
        GQ1.C(listBoxPolicy, vp, setPolicy);
        GQ1.C(listBoxLocals, vp, setLocals);
        if (vp.O || !Intrinsics.areEqual(vp.N(), listBoxHash)) {
            Lf.v(listBoxHash, vp, listBoxHash, setHash);
        }
        GQ1.C(listBoxMaterialized, vp, setModifier);
        Dv1 lazyModifier = androidx.compose.foundation.layout.c.e(modifierCompanion, 1.0F);
        gj itemSpacing = kj.h(noSpacing);
        vp.X(-1600087632);
        // The Hk0 list content is rebuilt when the view model, sharedParam, secondaryState or
        // extra reports a change. Items are spaced 0 apart.
        boolean changedState = vp.h(viewModel);
        vB0 onItemEvent = (vB0) this.sharedParam;
        boolean changedItemEvent = changedState | vp.f(onItemEvent);
        iB0 secondaryAction = (iB0) this.secondaryState;
        boolean changedSecondary = changedItemEvent | vp.f(secondaryAction);
        iB0 extraAction = (iB0) this.extra;
        boolean changedExtra = changedSecondary | vp.f(extraAction);
        Object listSlot = vp.N();
        if (changedExtra || listSlot == empty) {
            listSlot = new Hk0(viewModel, onItemEvent, secondaryAction, extraAction);
            vp.h0(listSlot);
        }
        sB0 listContent = (sB0) listSlot;
        vp.q(false);
        TW2.l(lazyModifier, null, null, itemSpacing, null, null, false, listContent, vp, 24582, 238);
        // The refresh indicator is emitted after the list inside the same box and is driven by
        // isLoading() and the zW1 state.
        tW1.a(viewModel.getUiState().isLoading(), pullRefreshState, null, 0L, 0L, vp, 64);
        pG1.v(vp, true, true, true, true);
        return unit;
    }

    /**
     * Renders the initial salary body the same way as the simulation builder: a white padded box
     * with the V32 form, the information and invalid amount dialogs, and an alert for a non-null
     * RetribuzioneInizialeState error. It differs in V32's trailing 0, the chiudi label passed as
     * the invalid amount dialog's seventh argument, and accessibilita_chiudi as the alert's close
     * description.
     */
    private Object buildRetribuzioneDialogs(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        VP skipping;
        if ((((changed & 6) == 0 ? changed | (((VP) composer).f(padding) ? 4 : 2) : changed) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            Dv1 background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                    padding), TX.p(R.color.white, composer), h63.d);
            vp1 boxPolicy = Gr.e(JD0.n, false);
            VP vp = (VP) composer;
            int boxHash = vp.P;
            dP1 boxLocals = vp.m();
            Dv1 boxModifier = RV1.S(composer, background);
            CD0 nodeFactory = KP.b;
            vp.b0();
            if (vp.O) {
                vp.l(nodeFactory);
            } else {
                vp.k0();
            }
            GQ1.C(boxPolicy, composer, KP.g);
            GQ1.C(boxLocals, composer, KP.f);
            xO setHash = KP.j;
            if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                Lf.v(boxHash, vp, boxHash, setHash);
            }
            GQ1.C(boxModifier, composer, KP.d);
            Dx1 infoDialogState = (Dx1) this.secondaryState;
            Dx1 invalidAmountState = (Dx1) this.extra;
            KA1.c(null, null,
                    RX2.N(-1647953416, new V32((Dx1) this.stateHolder, infoDialogState, (sB0) this.extraState, (vB0) this.sharedParam,
                            this.context, invalidAmountState, 0), composer), composer, 3072, 7);
            vp.X(280538450);
            // The information dialog depends only on the secondaryState flag. Its RS1(8) positive
            // and cU1 dismiss callbacks are cached once against the empty marker.
            boolean showInfo = (Boolean) infoDialogState.getValue();
            bD2 empty = NP.a;
            if (showInfo) {
                String title = QP1.L(R.string.attenzione, composer);
                String text = QP1.L(R.string.lamiapensione_informativa_importo, composer);
                Lg0 semantic = Lg0.INFO;
                String closeDescription = QP1.L(R.string.cd_chiudi_dialog, composer);
                vp.X(280550781);
                Object positiveSlot = vp.N();
                if (positiveSlot == empty) {
                    positiveSlot = new RS1(8);
                    vp.h0(positiveSlot);
                }
                sB0 onPositive = (sB0) positiveSlot;
                Object dismissSlot = Kp0.h(vp, false, 280555273);
                if (dismissSlot == empty) {
                    dismissSlot = new cU1(infoDialogState, 5);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, text, true, semantic, null, null, closeDescription, onPositive, null, onDismiss, composer, 100666752, 3120, 4848);
            }
            // The invalid amount flag is read through IX0.v after the information branch. Its cU1
            // dismiss is bound to that flag and cached once, as is RS1(9).
            if ((Boolean) IX0.v(vp, false, 280560260, invalidAmountState)) {
                String title = QP1.L(R.string.attenzione, composer);
                String text = QP1.L(R.string.lamiapensione_msg_parametri_importo_no_valido, composer);
                Lg0 semantic = Lg0.INFO;
                String closeLabel = QP1.L(R.string.chiudi, composer);
                vp.X(280573213);
                Object positiveSlot = vp.N();
                if (positiveSlot == empty) {
                    positiveSlot = new RS1(9);
                    vp.h0(positiveSlot);
                }
                sB0 onPositive = (sB0) positiveSlot;
                Object dismissSlot = Kp0.h(vp, false, 280577393);
                if (dismissSlot == empty) {
                    dismissSlot = new cU1(invalidAmountState, 6);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, text, true, semantic, null, null, closeLabel, onPositive, null, onDismiss, composer, 100666752, 3120, 4848);
            }
            vp.q(false);
            // The alert opens for any non-null error, and both its callbacks wrap onAction and are
            // rebuilt only when onAction changes. The two flag dialogs above do not depend on it.
            String error = ((RetribuzioneInizialeState) this.state).getError();
            vp.X(280583062);
            if (error != null) {
                String title = QP1.L(R.string.attenzione, composer);
                Lg0 semantic = Lg0.ALERT;
                String closeLabel = QP1.L(R.string.chiudi, composer);
                String closeDescription = QP1.L(R.string.accessibilita_chiudi, composer);
                vp.X(-1036887710);
                iB0 onErrorClosed = (iB0) this.onAction;
                boolean changedClose = vp.f(onErrorClosed);
                Object positiveSlot = vp.N();
                if (changedClose || positiveSlot == empty) {
                    positiveSlot = new Ti(onErrorClosed, 16);
                    vp.h0(positiveSlot);
                }
                sB0 onPositive = (sB0) positiveSlot;
                boolean changedDismiss = Lf.z(vp, false, -1036880926, onErrorClosed);
                Object dismissSlot = vp.N();
                if (changedDismiss || dismissSlot == empty) {
                    dismissSlot = new DO1(onErrorClosed, 10);
                    vp.h0(dismissSlot);
                }
                iB0 onDismiss = (iB0) dismissSlot;
                vp.q(false);
                cR1.c(title, error, true, semantic, closeLabel, null, closeDescription, onPositive, null, onDismiss, composer, 3456, 0, 4848);
            }
            vp.q(false);
            vp.q(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one service card for the Servizio in arg1. arg3 is ignored and there is no skip
     * check, so each call recomputes the card's inputs from getCodice(). impostazioni gets an icon
     * and its own description, codes in the state list are fixed, the rest are selectable, and
     * five codes read a date and an open flag from HomeState.
     */
    private Object buildServiceItem(Object arg1, Object arg2, Object arg3) {
        Servizio servizio = (Servizio) arg1;
        OP composer = (OP) arg2;
        Dv1 cardModifier = androidx.compose.foundation.layout.c.g(Av1.k, 265);
        // Only the impostazioni code gets the pU2.B icon; every other code passes null.
        Ek2 settingsIcon = Intrinsics.areEqual(servizio.getCodice(), "impostazioni") ? new Ek2(pU2.B) : null;
        boolean isSettings = Intrinsics.areEqual(servizio.getCodice(), "impostazioni");
        qr2 homeState = (Dx1) this.stateHolder;
        String description = "";
        String lastUpdate;
        // lastUpdate comes from HomeState only for StatoDomanda, EventiConguagli,
        // PagamentiECedolini, EsitiDomandeNaspi and CassettaPostale. Any other code, impostazioni
        // included, gets an empty string.
        if (!isSettings) {
            switch (servizio.getCodice()) {
                case "StatoDomanda":
                    lastUpdate = ((HomeState) homeState.getValue()).getDataStatoDomanda();
                    break;
                case "EventiConguagli":
                    lastUpdate = ((HomeState) homeState.getValue()).getDataCip();
                    break;
                case "PagamentiECedolini":
                    lastUpdate = ((HomeState) homeState.getValue()).getDataPagamenti();
                    break;
                case "EsitiDomandeNaspi":
                    lastUpdate = ((HomeState) homeState.getValue()).getDataNaspi();
                    break;
                case "CassettaPostale":
                    lastUpdate = ((HomeState) homeState.getValue()).getDataCassettaPostale();
                    break;
                default:
                    lastUpdate = "";
                    break;
            }
        } else {
            lastUpdate = "";
        }
        boolean isSettingsCode = Intrinsics.areEqual(servizio.getCodice(), "impostazioni");
        boolean canOpen = true;
        String codice = servizio.getCodice();
        List fixedServiceCodes = (ArrayList) this.state;
        // A service is selectable only when it is not impostazioni and its code is absent from the
        // state list. Non-selectable services are always passed as selected: a listed code gives
        // selectable false and selected true, whatever secondaryState holds.
        boolean selectable = !isSettingsCode & !fixedServiceCodes.contains(codice);
        Dx1 selectionState = (Dx1) this.secondaryState;
        boolean selected = selectable ? ((Boolean) selectionState.getValue()).booleanValue() : true;
        VP vp = (VP) composer;
        vp.X(396785320);
        boolean selectableService = !Intrinsics.areEqual(servizio.getCodice(), "impostazioni") & !fixedServiceCodes.contains(servizio.getCodice());
        bD2 empty = NP.a;
        iB0 onSelect;
        // Only selectable services get an onSelect, a pJ0 bound to the selection flag and cached
        // once; the others pass null.
        if (selectableService) {
            vp.X(396788690);
            Object selectSlot = vp.N();
            if (selectSlot == empty) {
                selectSlot = new pJ0(selectionState, 1);
                vp.h0(selectSlot);
            }
            onSelect = (iB0) selectSlot;
            vp.q(false);
        } else {
            onSelect = null;
        }
        vp.q(false);
        vp.X(396793273);
        iB0 onFixedServiceClick;
        // Only codes in the state list get a click callback. MF holds the service and the
        // extraState and extra flags, and it is rebuilt when the Servizio changes.
        if (fixedServiceCodes.contains(servizio.getCodice())) {
            vp.X(396795432);
            boolean changedService = vp.h(servizio);
            Object fixedSlot = vp.N();
            if (changedService || fixedSlot == empty) {
                fixedSlot = new MF(servizio, (Dx1) this.extraState, (Dx1) this.extra, 6);
                vp.h0(fixedSlot);
            }
            onFixedServiceClick = (iB0) fixedSlot;
            vp.q(false);
        } else {
            onFixedServiceClick = null;
        }
        vp.q(false);
        String name = servizio.getNome();
        boolean settingsItem = Intrinsics.areEqual(servizio.getCodice(), "impostazioni");
        vp.X(396809372);
        boolean settingsDescription = Intrinsics.areEqual(servizio.getCodice(), "impostazioni");
        HomeViewModel viewModel = (HomeViewModel) this.sharedParam;
        Context context = this.context;
        // impostazioni uses getDescrizione() directly. Every other code reads the stored cookie,
        // then gets either a fixed text, an empty text or a text loaded through a cached flow.
        if (!settingsDescription) {
            // The cookie comes from the Impostazioni preferences under KEY_COOKIE with an empty
            // default, and a null result is also turned into an empty string before it reaches the
            // loader.
            String cookie = OX0.K(context, "Impostazioni").getString("KEY_COOKIE", "");
            if (cookie == null) {
                cookie = "";
            }
            vp.X(125875883);
            String serviceCode = servizio.getCodice();
            resolved: {
                // A plain break leaves only the switch and falls into the flow loading below,
                // while break resolved skips it. So the five dated codes load their text, the four
                // fixed-text codes keep their literal, and unknown codes keep the empty
                // description.
                switch (serviceCode) {
                    case "StatoDomanda":
                        break;
                    case "EventiConguagli":
                        break;
                    case "PagamentiECedolini":
                        break;
                    case "EsitiDomandeNaspi":
                        break;
                    case "EstrattoConto":
                        description = "Scarica PDF";
                        break resolved;
                    case "CassettaPostale":
                        break;
                    case "ISEE":
                        // The ISEE text embeds the current date as formatted by tZ.b.
                        description = IX0.x("Stampa (PDF) l'ultima attestazione valida alla data ", tZ.b(Calendar.getInstance()),
                                " del soggetto");
                        break resolved;
                    case "ObisM":
                        description = "Scarica certificato";
                        break resolved;
                    case "CertificazioneUnica":
                        description = "Scarica ultimo certificato";
                        break resolved;
                    default:
                        break resolved;
                }
                // the summary text is loaded once per service code and its flow cached in the view model
                String flowCode = servizio.getCodice();
                LinkedHashMap descriptionFlows = viewModel.descriptionFlows;
                Object cachedFlow = descriptionFlows.get(flowCode);
                // A flow is created only when descriptionFlows has no entry for the code, so the
                // cookie and view model captured by that first gK0 loader stay in use for every
                // later call with the same code. nQ0.s0 builds it from nY(loader),
                // q33.I(viewModel), Lg2.b and the initial text Caricamento....
                if (cachedFlow == null) {
                    gK0 loader = new gK0(flowCode, viewModel, cookie, null);
                    VX1 sharedFlow = nQ0.s0(new nY(loader), q33.I(viewModel), Lg2.b, "Caricamento...");
                    descriptionFlows.put(flowCode, sharedFlow);
                    cachedFlow = sharedFlow;
                }
                Hx0 descriptionFlow = (Hx0) cachedFlow;
                Be1 lifecycleOwner = (Be1) vp.k(hj1.a);
                se1 minActiveState = se1.STARTED;
                mo0 coroutineContext = mo0.k;
                // The flow is collected with the lifecycle from hj1.a at minimum STARTED, starting
                // from Caricamento... until it emits a value.
                description = (String) l20.A(descriptionFlow, "Caricamento...", lifecycleOwner.m(), minActiveState, coroutineContext, vp, 48).getValue();
            }
            vp.q(false);
        } else {
            description = servizio.getDescrizione();
        }
        vp.q(false);
        // String.valueOf turns a null description into the text null.
        String descriptionText = String.valueOf(description);
        String openLabel = QP1.L(R.string.apri, vp);
        Ek2 openIcon = new Ek2(pU2.i);
        String openCode = servizio.getCodice();
        // canOpen starts true. The switch matches the code's hashCode and confirms with equals
        // before reading the matching HomeState flag for the five dated codes. impostazioni
        // matches its case but leaves canOpen true, as does any unmatched code.
        switch (openCode.hashCode()) {
            case -1871599439:
                if (!openCode.equals("StatoDomanda")) {
                    break;
                }
                canOpen = ((HomeState) homeState.getValue()).getCanOpenStatoDomanda();
                break;
            case -1342169692:
                if (!openCode.equals("EventiConguagli")) {
                    break;
                }
                canOpen = ((HomeState) homeState.getValue()).getCanOpenEventiConguagli();
                break;
            case -1087982006:
                if (!openCode.equals("PagamentiECedolini")) {
                    break;
                }
                canOpen = ((HomeState) homeState.getValue()).getCanOpenPagamentiECedolini();
                break;
            case -493180807:
                if (!openCode.equals("EsitiDomandeNaspi")) {
                    break;
                }
                canOpen = ((HomeState) homeState.getValue()).getCanOpenEsitiDomandeNaspi();
                break;
            case -102976544:
                if (!openCode.equals("CassettaPostale")) {
                    break;
                }
                canOpen = ((HomeState) homeState.getValue()).getCanOpenCassettaPostale();
                break;
            case 99828190:
                {
                    openCode.equals("impostazioni");
                    break;
                }
            default:
                break;
        }
        vp.X(396851064);
        boolean changedServiceState = vp.h(viewModel) | vp.h(servizio);
        iB0 onServiceAction = (iB0) this.onAction;
        boolean changedOpen = changedServiceState | vp.f(onServiceAction) | vp.h(context);
        Object openSlot = vp.N();
        if (changedOpen || openSlot == empty) {
            // The hv0 open callback carries the view model, the service, onAction and context, and
            // it is rebuilt when any of them reports a change.
            openSlot = new hv0(viewModel, servizio, onServiceAction, context, 2);
            vp.h0(openSlot);
        }
        iB0 onOpen = (iB0) openSlot;
        vp.q(false);
        // cQ1.c receives the card modifier built by c.g with 265, the derived texts, the selection
        // state, both optional callbacks, canOpen, the apri label with the pU2.i icon, the
        // settings flag and onOpen.
        cQ1.c(cardModifier, 0.0F, settingsIcon, null, lastUpdate, name, descriptionText, selected, onSelect, onFixedServiceClick, canOpen,
                openLabel, openIcon, settingsItem, onOpen, vp, 6, 0, 26);
        return Unit.INSTANCE;
    }

    /**
     * Renders the office map area in one of four states: a loading row, an empty-list message, the
     * map, or a permission notice with a request button. permissionGranted is checked first;
     * within the granted case, getLoading() and then the office list decide.
     */
    private Object buildMapsContent(Object arg1, Object arg2, Object arg3) {
        LG1 padding = (LG1) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        VP skipping;
        if ((((changed & 6) == 0 ? changed | (((VP) composer).f(padding) ? 4 : 2) : changed) & 0x13) == 18
                && (skipping = (VP) composer).C()) {
            skipping.R();
        } else {
            ContextHandler permissionHandler = (ContextHandler) this.state;
            boolean permissionGranted = (Boolean) permissionHandler.permissionGranted.getValue();
            zu0 infoIcon = pU2.Z;
            Kp centerHorizontally = JD0.A;
            Mp center = JD0.r;
            Av1 modifierCompanion = Av1.k;
            QX rectangle = h63.d;
            if (permissionGranted) {
                VP vp = (VP) composer;
                vp.X(-948179045);
                MapsInfoState mapsState = (MapsInfoState) this.sharedParam;
                // While loading, a centred box padded 16 shows a row with the pU1.a progress
                // indicator and the map loading text, spaced 16 apart.
                if (mapsState.getLoading()) {
                    vp.X(-948344616);
                    Dv1 padded = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(modifierCompanion, sv2.K, rectangle), padding);
                    float spacing = 16;
                    Dv1 boxModifier = androidx.compose.foundation.layout.a.k(padded, spacing).i(androidx.compose.foundation.layout.c.c);
                    vp1 boxPolicy = Gr.e(center, false);
                    int boxHash = vp.P;
                    dP1 boxLocals = vp.m();
                    Dv1 boxMaterialized = RV1.S(vp, boxModifier);
                    CD0 nodeFactory = KP.b;
                    vp.b0();
                    if (vp.O) {
                        vp.l(nodeFactory);
                    } else {
                        vp.k0();
                    }
                    xO setPolicy = KP.g;
                    GQ1.C(boxPolicy, vp, setPolicy);
                    xO setLocals = KP.f;
                    GQ1.C(boxLocals, vp, setLocals);
                    xO setHash = KP.j;
                    if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                        Lf.v(boxHash, vp, boxHash, setHash);
                    }
                    xO setModifier = KP.d;
                    GQ1.C(boxMaterialized, vp, setModifier);
                    R72 rowPolicy = Q72.b(kj.h(spacing), JD0.x, vp, 54);
                    int rowHash = vp.P;
                    dP1 rowLocals = vp.m();
                    Dv1 rowMaterialized = RV1.S(vp, modifierCompanion);
                    vp.b0();
                    if (vp.O) {
                        vp.l(nodeFactory);
                    } else {
                        vp.k0();
                    }
                    GQ1.C(rowPolicy, vp, setPolicy);
                    GQ1.C(rowLocals, vp, setLocals);
                    if (vp.O || !Intrinsics.areEqual(vp.N(), rowHash)) {
                        Lf.v(rowHash, vp, rowHash, setHash);
                    }
                    GQ1.C(rowMaterialized, vp, setModifier);
                    pU1.a(null, sv2.P, 0.0F, 0L, 0, vp, 0, 29);
                    String loadingText = QP1.L(R.string.maps_caricamento_mappa, vp);
                    vp.X(-471323331);
                    xk2 typography = (xk2) vp.k(yk2.b);
                    vp.q(false);
                    fR1.c(loadingText, null, 0L, null, null, 0, 0, typography.C, vp, 0, 126);
                    Lf.x(vp, true, true, false);
                } else {
                    vp.X(-947188564);
                    // An empty office list shows the info icon at size 48 above the
                    // non_ci_sono_punti text in a centred column spaced 8, and the map is not
                    // composed.
                    if (mapsState.getListaSediSportelliSede().isEmpty()) {
                        vp.X(-947288508);
                        Dv1 boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(
                                modifierCompanion, sv2.K, rectangle), padding), 16).i(androidx.compose.foundation.layout.c.c);
                        vp1 boxPolicy = Gr.e(center, false);
                        int boxHash = vp.P;
                        dP1 boxLocals = vp.m();
                        Dv1 boxMaterialized = RV1.S(vp, boxModifier);
                        CD0 nodeFactory = KP.b;
                        vp.b0();
                        if (vp.O) {
                            vp.l(nodeFactory);
                        } else {
                            vp.k0();
                        }
                        xO setPolicy = KP.g;
                        GQ1.C(boxPolicy, vp, setPolicy);
                        xO setLocals = KP.f;
                        GQ1.C(boxLocals, vp, setLocals);
                        xO setHash = KP.j;
                        if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                            Lf.v(boxHash, vp, boxHash, setHash);
                        }
                        xO setModifier = KP.d;
                        GQ1.C(boxMaterialized, vp, setModifier);
                        GI columnPolicy = EI.a(kj.h(8), centerHorizontally, vp, 54);
                        int columnHash = vp.P;
                        dP1 columnLocals = vp.m();
                        Dv1 columnMaterialized = RV1.S(vp, modifierCompanion);
                        vp.b0();
                        if (vp.O) {
                            vp.l(nodeFactory);
                        } else {
                            vp.k0();
                        }
                        GQ1.C(columnPolicy, vp, setPolicy);
                        GQ1.C(columnLocals, vp, setLocals);
                        if (vp.O || !Intrinsics.areEqual(vp.N(), columnHash)) {
                            Lf.v(columnHash, vp, columnHash, setHash);
                        }
                        GQ1.C(columnMaterialized, vp, setModifier);
                        OW2.f(infoIcon, null, 48, jI.c, vp, 3456, 2);
                        String emptyText = QP1.L(R.string.non_ci_sono_punti, vp);
                        vp.X(-471323331);
                        xk2 typography = (xk2) vp.k(yk2.b);
                        vp.q(false);
                        fR1.c(emptyText, null, 0L, null, null, 0, 0, typography.D, vp, 0, 126);
                        Lf.x(vp, true, true, false);
                    } else {
                        vp.X(-946028110);
                        a1 initialPosition = new a1(20, mapsState);
                        vp.Y(-1911106014);
                        Uj1 saver = qw.h;
                        // The camera state is restored through the qw.h saver or, on first use,
                        // created by jO0 from the a1 initial position built from mapsState. It is
                        // opened with Y rather than X and is still closed by the following
                        // q(false).
                        qw cameraPositionState = (qw) SK1.Q(new Object[0], saver, new jO0(23, initialPosition), vp, 72, 0);
                        vp.q(false);
                        RequestBuilder2 cameraHolder = (RequestBuilder2) this.extraState;
                        // Each call writes the current camera state into the extraState holder, so
                        // any code that reads cameraPositionState there sees the one this map
                        // uses.
                        cameraHolder.cameraPositionState = cameraPositionState;
                        Dv1 mapModifier = androidx.compose.foundation.layout.a.j(modifierCompanion, padding).i(androidx.compose.foundation.layout.c.c);
                        // NJ1.c takes the padded full-size modifier, the camera state read back
                        // from the holder, and the current stateHolder and secondaryState values
                        // as zn1 and Fn1. Its content is a Vl built from mapsState, the view model
                        // in extra and the onAction callback.
                        NJ1.c(mapModifier, (qw) cameraHolder.cameraPositionState, null, (zn1) ((Dx1) this.stateHolder).getValue(),
                                (Fn1) ((Dx1) this.secondaryState).getValue(), null, null,
                                null, null, null, null, null, null,
                                RX2.N(-1489103067, new Vl(7, mapsState, (InfoSportelliMapViewModel) this.extra, (sB0) this.onAction), vp), vp, 32832);
                        vp.q(false);
                    }
                    vp.q(false);
                }
                vp.q(false);
            } else {
                VP vp = (VP) composer;
                vp.X(-941010450);
                Dv1 boxModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(
                        modifierCompanion, sv2.K, rectangle), padding), 16).i(androidx.compose.foundation.layout.c.c);
                vp1 boxPolicy = Gr.e(center, false);
                int boxHash = vp.P;
                dP1 boxLocals = vp.m();
                Dv1 boxMaterialized = RV1.S(vp, boxModifier);
                CD0 nodeFactory = KP.b;
                vp.b0();
                if (vp.O) {
                    vp.l(nodeFactory);
                } else {
                    vp.k0();
                }
                xO setPolicy = KP.g;
                GQ1.C(boxPolicy, vp, setPolicy);
                xO setLocals = KP.f;
                GQ1.C(boxLocals, vp, setLocals);
                xO setHash = KP.j;
                if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                    Lf.v(boxHash, vp, boxHash, setHash);
                }
                xO setModifier = KP.d;
                GQ1.C(boxMaterialized, vp, setModifier);
                GI columnPolicy = EI.a(kj.h(8), centerHorizontally, vp, 54);
                int columnHash = vp.P;
                dP1 columnLocals = vp.m();
                Dv1 columnMaterialized = RV1.S(vp, modifierCompanion);
                vp.b0();
                if (vp.O) {
                    vp.l(nodeFactory);
                } else {
                    vp.k0();
                }
                GQ1.C(columnPolicy, vp, setPolicy);
                GQ1.C(columnLocals, vp, setLocals);
                if (vp.O || !Intrinsics.areEqual(vp.N(), columnHash)) {
                    Lf.v(columnHash, vp, columnHash, setHash);
                }
                GQ1.C(columnMaterialized, vp, setModifier);
                OW2.f(infoIcon, null, 48, jI.c, vp, 3456, 2);
                String permissionText = QP1.L(R.string.maps_errore_permesso, vp);
                vp.X(-471323331);
                xk2 typography = (xk2) vp.k(yk2.b);
                vp.q(false);
                fR1.c(permissionText, null, 0L, null, null, 0, 0, typography.D, vp, 0, 126);
                // The button text depends on shouldShowRationale(): true picks
                // maps_errore_permesso_caso1 and false picks caso2, each looked up through Kp0.n
                // with its own key.
                String buttonText = permissionHandler.shouldShowRationale()
                        ? Kp0.n(vp, 1857055466, R.string.maps_errore_permesso_caso1, vp, false)
                        : Kp0.n(vp, 1857172522, R.string.maps_errore_permesso_caso2, vp, false);
                mj2 buttonSize = mj2.Medium;
                hj2 buttonStyle = hj2.Primary;
                vp.X(1168296087);
                boolean changedHandler = vp.f(permissionHandler);
                Context context = this.context;
                boolean changedClick = changedHandler | vp.h(context);
                Object clickSlot = vp.N();
                if (changedClick || clickSlot == NP.a) {
                    // The Mn1 click callback holds the permission handler and context and is
                    // rebuilt when either changes. The button is Medium and Primary.
                    clickSlot = new Mn1(permissionHandler, context, 0);
                    vp.h0(clickSlot);
                }
                iB0 onClick = (iB0) clickSlot;
                vp.q(false);
                kj2.d(buttonSize, buttonStyle, null, buttonText, null, false, null, onClick, vp, 54, 244);
                Lf.x(vp, true, true, false);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders the no-work period content with the same measured layout as the slot detail screen.
     * It takes an Nr scope instead of padding, caches zm1 as the constraint description, and uses
     * either a sized af0 content or a full-size NK1 content depending on whether measurer.h is
     * known.
     */
    private Object buildPenSimulContent(Object arg1, Object arg2, Object arg3) {
        Nr constraintsScope = (Nr) arg1;
        OP composer = (OP) arg2;
        int changed = ((Number) arg3).intValue();
        Unit unit = Unit.INSTANCE;
        // This skip rule masks with 0x11. changed 16 or 48 gives 16 and lets C() decide, while 17
        // keeps the value 1 and always runs. The Nr scope itself is never compared.
        if ((changed & 0x11) == 16) {
            VP vp = (VP) composer;
            if (vp.C()) {
                vp.R();
                return unit;
            }
        }
        VP vp = (VP) composer;
        vp.X(1503111777);
        Object descriptionSlot = vp.N();
        bD2 empty = NP.a;
        if (descriptionSlot == empty) {
            descriptionSlot = new zm1(21);
            vp.h0(descriptionSlot);
        }
        sB0 constraintDescription = (sB0) descriptionSlot;
        vp.q(false);
        Jl0 constraintSet = new Jl0(constraintDescription);
        Av1 modifierCompanion = Av1.k;
        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
        vp.X(-1998673515);
        Object longStateSlot = vp.N();
        if (longStateSlot == empty) {
            longStateSlot = oQ1.p(0L);
            vp.h0(longStateSlot);
        }
        SJ1 remeasureState = (SJ1) longStateSlot;
        Object trackerSlot = vp.N();
        if (trackerSlot == empty) {
            trackerSlot = sQ1.s(unit, Js.A);
            vp.h0(trackerSlot);
        }
        Dx1 contentTracker = (Dx1) trackerSlot;
        a50 density = (a50) vp.k(mQ.f);
        Object measurerSlot = vp.N();
        // The measurer and Ql policy follow the slot detail pattern, differing only in the
        // constant passed to Ql and to the two Rl lambdas.
        zp1 measurer = (zp1) (measurerSlot == empty ? Kp0.r(density, vp) : measurerSlot);
        boolean changedPolicy = vp.h(measurer) | vp.f(constraintSet) | vp.d(257);
        Object policySlot = vp.N();
        if (changedPolicy || policySlot == empty) {
            policySlot = new Ql(contentTracker, measurer, constraintSet, 9);
            vp.h0(policySlot);
        }
        vp1 constraintPolicy = (vp1) policySlot;
        boolean heightUnset = Float.isNaN(measurer.h);
        PenSimulNoLavPeriodoState periodoState = (PenSimulNoLavPeriodoState) this.state;
        Dx1 stateHolder = (Dx1) this.stateHolder;
        Dx1 secondaryState = (Dx1) this.secondaryState;
        Dx1 extraState = (Dx1) this.extraState;
        vB0 onEvent = (vB0) this.sharedParam;
        wB0 extraContent = (wB0) this.extra;
        Context context = this.context;
        Dx1 actionState = (Dx1) this.onAction;
        if (!heightUnset) {
            vp.X(-1997256040);
            Dv1 sizedModifier = oQ1.t(fillMaxSize, measurer.h);
            vp1 boxPolicy = Gr.e(JD0.n, false);
            int boxHash = vp.P;
            dP1 boxLocals = vp.m();
            // The box is materialised with the bare companion modifier, while sizedModifier goes
            // with the semantics lambda to HF2.q, the same split as in the slot detail builder.
            Dv1 boxMaterialized = RV1.S(vp, modifierCompanion);
            CD0 nodeFactory = KP.b;
            vp.b0();
            if (vp.O) {
                vp.l(nodeFactory);
            } else {
                vp.k0();
            }
            GQ1.C(boxPolicy, vp, KP.g);
            GQ1.C(boxLocals, vp, KP.f);
            xO setHash = KP.j;
            if (vp.O || !Intrinsics.areEqual(vp.N(), boxHash)) {
                Lf.v(boxHash, vp, boxHash, setHash);
            }
            GQ1.C(boxMaterialized, vp, KP.d);
            boolean changedMeasurer = vp.h(measurer);
            Object semanticsSlot = vp.N();
            if (changedMeasurer || semanticsSlot == empty) {
                semanticsSlot = new Rl(measurer, 18);
                vp.h0(semanticsSlot);
            }
            HF2.q(se2.a(sizedModifier, false, (sB0) semanticsSlot), RX2.N(1131308473, new af0(periodoState, stateHolder, secondaryState,
                    extraState, onEvent, extraContent, context, actionState), vp), constraintPolicy, vp, 48);
            vp.q(true);
            vp.q(false);
        } else {
            vp.X(-1996827620);
            boolean changedMeasurer = vp.h(measurer);
            Object semanticsSlot = vp.N();
            if (changedMeasurer || semanticsSlot == empty) {
                semanticsSlot = new Rl(measurer, 19);
                vp.h0(semanticsSlot);
            }
            // The NaN branch gives NK1 the content tracker in addition to the values af0 receives,
            // and HF2.q lays it out on fillMaxSize.
            HF2.q(se2.a(fillMaxSize, false, (sB0) semanticsSlot), RX2.N(-207512644, new NK1(contentTracker, periodoState, stateHolder,
                    secondaryState, extraState, onEvent, extraContent, context, actionState), vp), constraintPolicy, vp, 48);
            vp.q(false);
        }
        vp.q(false);
        return unit;
    }
}

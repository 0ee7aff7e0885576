/*
 * Adapts one of nine screen bodies to the two-argument vB0 callback, choosing among them by the
 * variant field. Each constructor stores its arguments in six Object fields and fixes variant, so
 * a field's real type depends on which constructor ran. When h is called, it casts those fields
 * back to the types its case expects, so the constructor and the case must agree or a
 * ClassCastException is thrown. Most cases build a top-bar lambda and a content lambda with RX2.N
 * and pass both to i92.a. Cases 1 and 4 instead lay out a document card inline: the attachment
 * details, a conformity checkbox, and download and delete buttons.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CalendarioSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.CaricaDocumentiWebMeetingState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.OrarioSlotState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.PuntiInpsOrariState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.VerificaOTPState;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.WebMeetingState;
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.SimulazioneDisoccupatoState;
import it.inps.mobile.app.servizi.sportellotelematico.model.Allegato;
import it.inps.mobile.app.servizi.sportellotelematico.model.OperazioniPossibili;
import it.inps.mobile.app.servizi.sportellotelematico.presentation.consulenze.viewmodel.ScambioDocumentiState;

import app.core.Av1;
import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EI;
import app.core.GI;
import app.core.GQ1;
import app.core.JD0;
import app.core.KP;
import app.core.Lp;
import app.core.NP;
import app.core.OP;
import app.core.OQ1;
import app.core.Q72;
import app.core.QP1;
import app.core.R72;
import app.core.RV1;
import app.core.RX2;
import app.core.VP;
import app.core.bD2;
import app.core.dP1;
import app.core.gj;
import app.core.i92;
import app.core.iB0;
import app.core.kj;
import app.core.sB0;
import app.core.sQ1;
import app.core.uK;
import app.core.vB0;
import app.core.wB0;
import app.core.xO;
import app.core.zu0;

public final class SessioneOnlineLambda implements vB0 {
    // Selects which composable body h renders.
    public final int variant;
    /**
     * Most variants store a top-bar action (iB0) here. Variants 1 and 4 store the Allegato whose
     * details and flags the card displays.
     */
    public final Object primary;
    /**
     * The type varies by variant: a wB0 conformity callback in 1 and 4, an iB0 in 0 and 8, a
     * screen state in 2, 3, 6 and 7, and a Dx1 in 5.
     */
    public final Object state;
    /**
     * The type varies by variant: CalendarioSlotState in 0, the download callback in 1 and 4,
     * SportelloSedeVO in 3, a Dx1 in 6 and 7, WebMeetingState in 8, and an sB0 in 5.
     */
    public final Object data;
    /**
     * The type varies by variant: the delete callback in 1 and 4, a Dx1 in 2, and an sB0 or vB0
     * callback in the remaining cases.
     */
    public final Object callback;
    /**
     * Holds a Context in every case except 5, where the constructor stores the second Dx1 state
     * here and case 5 casts it back to Dx1.
     */
    public final Object context;
    /**
     * Holds the second top-bar action in most variants, the document screen state in 1 and 4, and
     * SimulazioneDisoccupatoState in 5.
     */
    public final Object secondary;

    /**
     * Builds the variant 6 body. Case 6 reads state as SimulazioneDisoccupatoState and data as
     * Dx1, and hands secondaryAction and primaryAction to the content lambda.
     */
    public SessioneOnlineLambda(Context context, SimulazioneDisoccupatoState simulazioneState, iB0 primaryAction, iB0 secondaryAction, sB0 callback, Dx1 dataState) {
        this.variant = 6;
        this.primary = primaryAction;
        this.state = simulazioneState;
        this.data = dataState;
        this.callback = callback;
        this.context = context;
        this.secondary = secondaryAction;
    }

    /**
     * Casts the first argument to OP and uses it for every composition call; it reads only the low
     * two bits of changedFlags. The switch runs exactly one case, and every case either exits
     * early at its flag check or builds its content.
     */
    @Override
    public final Object h(Object composerObject, Object changedFlags) {
        switch (this.variant) {
            case 0: {
                OP composer = (OP) composerObject;
                // Early exit: the case stops before building any content only when changedFlags &
                // 3 equals 2 and C() returns true. For example, flags 6 give 6 & 3 = 2, so C() is
                // consulted; flags 3 or 0 skip this test and always build.
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                iB0 secondaryAction = (iB0) this.secondary;
                // The integer key and the trailing tag 1 are passed unchanged. The same
                // CallbackLambda class is reused in other cases with tags 8, 10, 14 and 15.
                uK topBar = RX2.N(-1319306220, new CallbackLambda(primaryAction, secondaryAction, 1), composer);
                Context context = (Context) this.context;
                sB0 callback = (sB0) this.callback;
                CalendarioSlotState calendarioSlotState = (CalendarioSlotState) this.data;
                iB0 stateAction = (iB0) this.state;
                // The top bar goes in the second argument slot and the content lambda in the
                // tenth. The remaining arguments are null or zero, and the two trailing integers
                // travel with this exact argument list.
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(1191307625, new ComposeContentLambda2(calendarioSlotState, stateAction, context, callback), composer), composer, 805306416, 509);
                break;
            }
            case 1: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP skipComposer = (VP) composer;
                    if (skipComposer.C()) {
                        skipComposer.R();
                        break;
                    }
                }
                // Cases 1 and 4 emit a column, padded by 16, holding the labelled attachment
                // fields, then a checkbox row, then a full-width button row.
                Av1 modifier = Av1.k;
                Dv1 paddedModifier = androidx.compose.foundation.layout.a.k(modifier, 16);
                GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
                VP composerImpl = (VP) composer;
                // The key hash and the m() map are read before b0 and applied after it. Each
                // nested layout below repeats this order: l(constructor) when O is set, k0
                // otherwise, then GQ1.C for the policy, the locals, the key hash and the modifier.
                int keyHash = composerImpl.P;
                dP1 localMap = composerImpl.m();
                Dv1 columnModifier = RV1.S(composer, paddedModifier);
                CD0 constructor = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.k0();
                }
                xO setMeasurePolicy = KP.g;
                GQ1.C(columnPolicy, composer, setMeasurePolicy);
                xO setLocals = KP.f;
                GQ1.C(localMap, composer, setLocals);
                xO setKeyHash = KP.j;
                // The key hash is written only when O is set or the value stored by N differs, so
                // an unchanged key causes no extra write.
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                    NodeOutline.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                xO setModifier = KP.d;
                GQ1.C(columnModifier, composer, setModifier);
                // Each field is drawn as a title string tinted with the theme's content colour,
                // followed by the Allegato value passed through sQ1.i.
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_documento_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                Allegato allegato = (Allegato) this.primary;
                AppText.Text(sQ1.i(null, allegato.getNomeAllegato()), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_dimensione_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                AppText.Text(sQ1.i(null, allegato.getDimensioneAllegato()), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_inviato_alle_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                AppText.Text(sQ1.i(null, allegato.getDataCaricamento()), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_protocollo_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                // A protocol of exactly "0" is shown as empty text. For example, "0" becomes ""
                // while "123" stays "123"; any other value, null included, goes to sQ1.i
                // unchanged.
                String protocollo = allegato.getProtocollo();
                if (Intrinsics.areEqual(protocollo, "0")) {
                    protocollo = "";
                }
                AppText.Text(sQ1.i(null, protocollo), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                // The checkbox row fills the width (c.e with 1.0F) and spaces its children by 8
                // through kj.h.
                Dv1 rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(modifier, 1.0F), 0.0F, 10, 1);
                float spacing = 8;
                gj spacedArrangement = kj.h(spacing);
                Lp verticalAlignment = JD0.x;
                R72 rowPolicy = Q72.b(spacedArrangement, verticalAlignment, composer, 54);
                int rowKeyHash = composerImpl.P;
                dP1 rowLocalMap = composerImpl.m();
                Dv1 materializedRowModifier = RV1.S(composer, rowModifier);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(rowPolicy, composer, setMeasurePolicy);
                GQ1.C(rowLocalMap, composer, setLocals);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rowKeyHash)) {
                    NodeOutline.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                }
                // Returns the slot value for this group. The NP.a sentinel means nothing is stored
                // yet, so the conformity state is created only once. Later changes to the
                // Allegato's conformity flag do not replace it here.
                Object rememberedState = GroupOutline.setModifierAndStartGroup(composer, materializedRowModifier, setModifier, composerImpl, -1192514009);
                bD2 empty = NP.a;
                if (rememberedState == empty) {
                    // The checkbox starts checked only when getFlagConformita() is exactly "1".
                    // Values such as "0", null or "true" start it unchecked.
                    rememberedState = sQ1.s(Intrinsics.areEqual(allegato.getFlagConformita(), "1"), JD0.j0);
                    composerImpl.h0(rememberedState);
                }
                Dx1 conformeState = (Dx1) rememberedState;
                composerImpl.q(false);
                boolean checked = (Boolean) conformeState.getValue();
                String conformeLabel = QP1.L(R.string.sportellotelematico_sessione_online_conforme, composer);
                // An attachment counts as post-session only when getFlagPostSessione() equals "1".
                // That choice decides which OperazioniPossibili flags gate the checkbox and the
                // delete button.
                boolean postSessione = Intrinsics.areEqual(allegato.getFlagPostSessione(), "1");
                CaricaDocumentiWebMeetingState caricaDocumentiWebMeetingState = (CaricaDocumentiWebMeetingState) this.secondary;
                OperazioniPossibili operazioniPossibili = caricaDocumentiWebMeetingState.getOperazioniPossibili();
                // A post-session attachment is gated by getFlagConformitaPostSessione(), any other
                // by getFlagConformita(). A null OperazioniPossibili yields null, which is not
                // "1", so the checkbox is disabled.
                boolean conformitaEnabled = Intrinsics.areEqual(postSessione ? operazioniPossibili != null ? operazioniPossibili.getFlagConformitaPostSessione() : null : operazioniPossibili != null ? operazioniPossibili.getFlagConformita() : null, "1");
                composerImpl.X(-1192476658);
                wB0 onConformeChange = (wB0) this.state;
                boolean conformeChanged = composerImpl.f(onConformeChange);
                Context context = (Context) this.context;
                // Uses the non-short-circuit | so the f and both h checks all run on every pass,
                // even when an earlier one is true.
                boolean conformeInvalid = conformeChanged | composerImpl.h(context) | composerImpl.h(allegato);
                Object rememberedCallback = composerImpl.N();
                // A new ConfirmLambda is stored when any check is true or the slot still holds the
                // sentinel; otherwise the lambda stored earlier is reused. Tag 0 marks this case;
                // case 4 passes 1.
                if (conformeInvalid || rememberedCallback == empty) {
                    // The lambda receives conformeState, so a toggle can update the same state the
                    // checkbox reads through checked.
                    ConfirmLambda confirmLambda = new ConfirmLambda(onConformeChange, context, allegato, conformeState, 0);
                    composerImpl.h0(confirmLambda);
                    rememberedCallback = confirmLambda;
                }
                sB0 onCheckedChange = (sB0) rememberedCallback;
                composerImpl.q(false);
                // The checked value comes from the remembered state, not from the Allegato, and
                // conformitaEnabled decides whether the box can be toggled.
                AppCheckbox.LabeledCheckbox(0, 0, conformeLabel, composer, onCheckedChange, checked, conformitaEnabled);
                // This case has three b0 calls and three q(true) calls, one after each nested
                // layout's children. Keep them balanced when adding or removing a layout.
                composerImpl.q(true);
                OQ1.e(composer, androidx.compose.foundation.layout.c.g(modifier, spacing));
                Dv1 buttonRowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                // The button row uses kj.a in place of the 8-spaced arrangement; an explicit
                // spacer of the same 8 separates the two buttons.
                R72 buttonRowPolicy = Q72.b(kj.a, verticalAlignment, composer, 54);
                int buttonRowKeyHash = composerImpl.P;
                dP1 buttonRowLocalMap = composerImpl.m();
                Dv1 materializedButtonRowModifier = RV1.S(composer, buttonRowModifier);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(buttonRowPolicy, composer, setMeasurePolicy);
                GQ1.C(buttonRowLocalMap, composer, setLocals);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), buttonRowKeyHash)) {
                    NodeOutline.updateCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash);
                }
                GQ1.C(materializedButtonRowModifier, composer, setModifier);
                String downloadLabel = QP1.L(R.string.sportellotelematico_sessione_online_download, composer);
                Size buttonSize = Size.Medium;
                Style downloadStyle = Style.TertiaryLight;
                composerImpl.X(-1192419258);
                vB0 onDownload = (vB0) this.data;
                boolean downloadInvalid = composerImpl.f(onDownload) | composerImpl.h(context) | composerImpl.h(allegato);
                Object rememberedDownload = composerImpl.N();
                // The download lambda is rebuilt under the same rule as the conformity callback.
                // ActionLambda tag 0 here and 1 for delete; case 4 uses 3 and 4.
                if (downloadInvalid || rememberedDownload == empty) {
                    rememberedDownload = new ActionLambda(0, context, allegato, onDownload);
                    composerImpl.h0(rememberedDownload);
                }
                iB0 downloadAction = (iB0) rememberedDownload;
                composerImpl.q(false);
                // The download button gets a text label and no icon; its enabled argument is the
                // literal false shown, not a flag from OperazioniPossibili.
                Foundation.SirioButton(buttonSize, downloadStyle, null, downloadLabel, null, false, null, downloadAction, composer, 54, 244);
                OQ1.e(composer, androidx.compose.foundation.layout.c.q(modifier, spacing));
                Style deleteStyle = Style.Ghost;
                boolean cancellazioneEnabled;
                // Delete is enabled only when the matching flag equals "1":
                // getFlagCancellazionePostSessione() for post-session attachments, otherwise
                // getFlagCancellazione(). A null OperazioniPossibili disables it.
                if (Intrinsics.areEqual(allegato.getFlagPostSessione(), "1")) {
                    OperazioniPossibili operazioniCancellazione = caricaDocumentiWebMeetingState.getOperazioniPossibili();
                    cancellazioneEnabled = Intrinsics.areEqual(operazioniCancellazione != null ? operazioniCancellazione.getFlagCancellazionePostSessione() : null, "1");
                } else {
                    OperazioniPossibili operazioniCancellazione = caricaDocumentiWebMeetingState.getOperazioniPossibili();
                    cancellazioneEnabled = Intrinsics.areEqual(operazioniCancellazione != null ? operazioniCancellazione.getFlagCancellazione() : null, "1");
                }
                zu0 deleteIcon = AppIcons.delete;
                IconPainter iconPainter = new IconPainter(deleteIcon);
                Dv1 deleteModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                composerImpl.X(-1192367680);
                vB0 onDelete = (vB0) this.callback;
                boolean deleteInvalid = composerImpl.f(onDelete) | composerImpl.h(context) | composerImpl.h(allegato);
                Object rememberedDelete = composerImpl.N();
                if (deleteInvalid || rememberedDelete == empty) {
                    rememberedDelete = new ActionLambda(1, context, allegato, onDelete);
                    composerImpl.h0(rememberedDelete);
                }
                iB0 deleteAction = (iB0) rememberedDelete;
                composerImpl.q(false);
                // The delete button carries only the delete icon, no label, and fills the width
                // through deleteModifier.
                Foundation.SirioButton(buttonSize, deleteStyle, deleteModifier, null, iconPainter, cancellazioneEnabled, null, deleteAction, composer, 438, 200);
                // These two q(true) calls close the button row and then the outer column, in that
                // order.
                composerImpl.q(true);
                composerImpl.q(true);
                break;
            }
            case 2: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                iB0 secondaryAction = (iB0) this.secondary;
                // Case 2 reads callback as a Dx1 and state as OrarioSlotState, and passes them
                // with data and context to OrarioSlotLambda.
                uK topBar = RX2.N(1528664983, new CallbackLambda(primaryAction, secondaryAction, 8), composer);
                Context context = (Context) this.context;
                Dx1 callbackState = (Dx1) this.callback;
                OrarioSlotState orarioSlotState = (OrarioSlotState) this.state;
                vB0 dataCallback = (vB0) this.data;
                // OrarioSlotLambda receives its arguments as state, data callback, context, then
                // the Dx1, which is a different order from the field layout.
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(-1702227028, new OrarioSlotLambda(orarioSlotState, dataCallback, context, callbackState), composer), composer, 805306416, 509);
                break;
            }
            case 3: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                iB0 secondaryAction = (iB0) this.secondary;
                // primary is used twice in case 3: as the first top-bar action and again as the
                // content action given to ScreenContent7.
                uK topBar = RX2.N(1511127744, new CallbackLambda(primaryAction, secondaryAction, 10), composer);
                vB0 callback = (vB0) this.callback;
                iB0 contentAction = (iB0) this.primary;
                PuntiInpsOrariState puntiInpsOrariState = (PuntiInpsOrariState) this.state;
                SportelloSedeVO sportelloSedeVO = (SportelloSedeVO) this.data;
                Context context = (Context) this.context;
                // Tag 12 is passed unchanged to ScreenContent7; cases 7 and 8 reuse the class with
                // tags 15 and 17.
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(-344063147, new ScreenContent7(puntiInpsOrariState, sportelloSedeVO, context, callback, contentAction, 12), composer), composer, 805306416, 509);
                break;
            }
            case 4: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP skipComposer = (VP) composer;
                    if (skipComposer.C()) {
                        skipComposer.R();
                        break;
                    }
                }
                Av1 modifier = Av1.k;
                Dv1 paddedModifier = androidx.compose.foundation.layout.a.k(modifier, 16);
                GI columnPolicy = EI.a(kj.c, JD0.z, composer, 0);
                VP composerImpl = (VP) composer;
                int keyHash = composerImpl.P;
                dP1 localMap = composerImpl.m();
                Dv1 columnModifier = RV1.S(composer, paddedModifier);
                CD0 constructor = KP.b;
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.k0();
                }
                xO setMeasurePolicy = KP.g;
                GQ1.C(columnPolicy, composer, setMeasurePolicy);
                xO setLocals = KP.f;
                GQ1.C(localMap, composer, setLocals);
                xO setKeyHash = KP.j;
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), keyHash)) {
                    NodeOutline.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
                }
                xO setModifier = KP.d;
                GQ1.C(columnModifier, composer, setModifier);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_documento_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                Allegato allegato = (Allegato) this.primary;
                AppText.Text(sQ1.i(null, allegato.getNomeAllegato()), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_dimensione_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                AppText.Text(sQ1.i(null, allegato.getDimensioneAllegato()), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_inviato_alle_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                AppText.Text(sQ1.i(null, allegato.getDataCaricamento()), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                AppText.Text(QP1.L(R.string.sportellotelematico_sessione_online_protocollo_title, composer), null, 0L, null, null, 0, 0, XkTheme.localColors(composer).contentColor, composer, 0, 126);
                String protocollo = allegato.getProtocollo();
                if (Intrinsics.areEqual(protocollo, "0")) {
                    protocollo = "";
                }
                AppText.Text(sQ1.i(null, protocollo), null, 0L, null, null, 0, 0, null, composer, 0, 254);
                Dv1 rowModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.layout.c.e(modifier, 1.0F), 0.0F, 10, 1);
                float spacing = 8;
                gj spacedArrangement = kj.h(spacing);
                Lp verticalAlignment = JD0.x;
                R72 rowPolicy = Q72.b(spacedArrangement, verticalAlignment, composer, 54);
                int rowKeyHash = composerImpl.P;
                dP1 rowLocalMap = composerImpl.m();
                Dv1 materializedRowModifier = RV1.S(composer, rowModifier);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(rowPolicy, composer, setMeasurePolicy);
                GQ1.C(rowLocalMap, composer, setLocals);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), rowKeyHash)) {
                    NodeOutline.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
                }
                // The checkbox group key differs from case 1. The conformity state is still
                // created only when the slot holds the NP.a sentinel, and it starts from
                // flagConformita == "1".
                Object rememberedState = GroupOutline.setModifierAndStartGroup(composer, materializedRowModifier, setModifier, composerImpl, -498278958);
                bD2 empty = NP.a;
                if (rememberedState == empty) {
                    rememberedState = sQ1.s(Intrinsics.areEqual(allegato.getFlagConformita(), "1"), JD0.j0);
                    composerImpl.h0(rememberedState);
                }
                Dx1 conformeState = (Dx1) rememberedState;
                composerImpl.q(false);
                boolean checked = (Boolean) conformeState.getValue();
                String conformeLabel = QP1.L(R.string.sportellotelematico_sessione_online_conforme, composer);
                boolean postSessione = Intrinsics.areEqual(allegato.getFlagPostSessione(), "1");
                // This is the only data difference from case 1: the operation flags come from
                // ScambioDocumentiState instead of CaricaDocumentiWebMeetingState.
                ScambioDocumentiState scambioDocumentiState = (ScambioDocumentiState) this.secondary;
                OperazioniPossibili operazioniPossibili = scambioDocumentiState.getOperazioniPossibili();
                boolean conformitaEnabled = Intrinsics.areEqual(postSessione ? operazioniPossibili != null ? operazioniPossibili.getFlagConformitaPostSessione() : null : operazioniPossibili != null ? operazioniPossibili.getFlagConformita() : null, "1");
                composerImpl.X(-498241607);
                wB0 onConformeChange = (wB0) this.state;
                boolean conformeChanged = composerImpl.f(onConformeChange);
                Context context = (Context) this.context;
                boolean conformeInvalid = conformeChanged | composerImpl.h(context) | composerImpl.h(allegato);
                Object rememberedCallback = composerImpl.N();
                if (conformeInvalid || rememberedCallback == empty) {
                    // Tag 1 distinguishes this confirm lambda from case 1, which passes 0.
                    ConfirmLambda confirmLambda = new ConfirmLambda(onConformeChange, context, allegato, conformeState, 1);
                    composerImpl.h0(confirmLambda);
                    rememberedCallback = confirmLambda;
                }
                sB0 onCheckedChange = (sB0) rememberedCallback;
                composerImpl.q(false);
                AppCheckbox.LabeledCheckbox(0, 0, conformeLabel, composer, onCheckedChange, checked, conformitaEnabled);
                composerImpl.q(true);
                OQ1.e(composer, androidx.compose.foundation.layout.c.g(modifier, spacing));
                Dv1 buttonRowModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                R72 buttonRowPolicy = Q72.b(kj.a, verticalAlignment, composer, 54);
                int buttonRowKeyHash = composerImpl.P;
                dP1 buttonRowLocalMap = composerImpl.m();
                Dv1 materializedButtonRowModifier = RV1.S(composer, buttonRowModifier);
                composerImpl.b0();
                if (composerImpl.O) {
                    composerImpl.l(constructor);
                } else {
                    composerImpl.k0();
                }
                GQ1.C(buttonRowPolicy, composer, setMeasurePolicy);
                GQ1.C(buttonRowLocalMap, composer, setLocals);
                if (composerImpl.O || !Intrinsics.areEqual(composerImpl.N(), buttonRowKeyHash)) {
                    NodeOutline.updateCompositeKeyHash(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash);
                }
                GQ1.C(materializedButtonRowModifier, composer, setModifier);
                Size buttonSize = Size.Medium;
                Style downloadStyle = Style.TertiaryLight;
                String downloadLabel = QP1.L(R.string.sportellotelematico_sessione_online_download, composer);
                composerImpl.X(-498184207);
                vB0 onDownload = (vB0) this.data;
                boolean downloadInvalid = composerImpl.f(onDownload) | composerImpl.h(context) | composerImpl.h(allegato);
                Object rememberedDownload = composerImpl.N();
                if (downloadInvalid || rememberedDownload == empty) {
                    // ActionLambda tag 3 is used for download in this case; case 1 uses 0.
                    rememberedDownload = new ActionLambda(3, context, allegato, onDownload);
                    composerImpl.h0(rememberedDownload);
                }
                iB0 downloadAction = (iB0) rememberedDownload;
                composerImpl.q(false);
                Foundation.SirioButton(buttonSize, downloadStyle, null, downloadLabel, null, false, null, downloadAction, composer, 54, 244);
                OQ1.e(composer, androidx.compose.foundation.layout.c.q(modifier, spacing));
                Style deleteStyle = Style.Ghost;
                Dv1 deleteModifier = androidx.compose.foundation.layout.c.e(modifier, 1.0F);
                zu0 deleteIcon = AppIcons.delete;
                IconPainter iconPainter = new IconPainter(deleteIcon);
                boolean cancellazioneEnabled;
                if (Intrinsics.areEqual(allegato.getFlagPostSessione(), "1")) {
                    OperazioniPossibili operazioniCancellazione = scambioDocumentiState.getOperazioniPossibili();
                    cancellazioneEnabled = Intrinsics.areEqual(operazioniCancellazione != null ? operazioniCancellazione.getFlagCancellazionePostSessione() : null, "1");
                } else {
                    OperazioniPossibili operazioniCancellazione = scambioDocumentiState.getOperazioniPossibili();
                    cancellazioneEnabled = Intrinsics.areEqual(operazioniCancellazione != null ? operazioniCancellazione.getFlagCancellazione() : null, "1");
                }
                composerImpl.X(-498132629);
                vB0 onDelete = (vB0) this.callback;
                boolean deleteInvalid = composerImpl.f(onDelete) | composerImpl.h(context) | composerImpl.h(allegato);
                Object rememberedDelete = composerImpl.N();
                if (deleteInvalid || rememberedDelete == empty) {
                    // ActionLambda tag 4 is used for delete in this case; case 1 uses 1.
                    rememberedDelete = new ActionLambda(4, context, allegato, onDelete);
                    composerImpl.h0(rememberedDelete);
                }
                iB0 deleteAction = (iB0) rememberedDelete;
                composerImpl.q(false);
                Foundation.SirioButton(buttonSize, deleteStyle, deleteModifier, null, iconPainter, cancellazioneEnabled, null, deleteAction, composer, 438, 200);
                composerImpl.q(true);
                composerImpl.q(true);
                break;
            }
            case 5: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                // Case 5 builds its top bar from primaryAction alone through CloseLambda with tag
                // 1; no second top-bar action is read.
                uK topBar = RX2.N(-1115337667, new CloseLambda(primaryAction, 1), composer);
                // In case 5 the context field holds a Dx1, set by the constructor at the
                // secondState parameter.
                Dx1 secondState = (Dx1) this.context;
                iB0 contentAction = (iB0) this.primary;
                SimulazioneDisoccupatoState simulazioneState = (SimulazioneDisoccupatoState) this.secondary;
                Dx1 firstState = (Dx1) this.state;
                sB0 callback = (sB0) this.callback;
                sB0 dataCallback = (sB0) this.data;
                // This ComposeLambda overload receives the screen state first, then the action,
                // the two callbacks and both Dx1 states.
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(2003311954, new ComposeLambda(simulazioneState, contentAction, callback, dataCallback, firstState, secondState), composer), composer, 805306416, 509);
                break;
            }
            case 6: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                // CloseLambda tag 2 is used here, against 1 in case 5.
                uK topBar = RX2.N(343036282, new CloseLambda(primaryAction, 2), composer);
                iB0 secondaryAction = (iB0) this.secondary;
                iB0 contentAction = (iB0) this.primary;
                SimulazioneDisoccupatoState simulazioneState = (SimulazioneDisoccupatoState) this.state;
                Dx1 dataState = (Dx1) this.data;
                sB0 callback = (sB0) this.callback;
                Context context = (Context) this.context;
                // This ComposeLambda overload takes the Context first and receives secondaryAction
                // in the body, unlike case 5.
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(1536367055, new ComposeLambda(context, simulazioneState, secondaryAction, contentAction, callback, dataState), composer), composer, 805306416, 509);
                break;
            }
            case 7: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                iB0 secondaryAction = (iB0) this.secondary;
                // Tag 14 is passed to CallbackLambda and tag 15 to ScreenContent7 below; the two
                // tags are independent.
                uK topBar = RX2.N(1421046739, new CallbackLambda(primaryAction, secondaryAction, 14), composer);
                Context context = (Context) this.context;
                iB0 contentAction = (iB0) this.primary;
                VerificaOTPState verificaOTPState = (VerificaOTPState) this.state;
                Dx1 dataState = (Dx1) this.data;
                vB0 callback = (vB0) this.callback;
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(134250398, new ScreenContent7(verificaOTPState, dataState, callback, context, contentAction, 15), composer), composer, 805306416, 509);
                break;
            }
            // Handles variant 8, which the WebMeetingState constructor sets, and any other
            // unmatched value. Such a value reaches the WebMeetingState cast on data.
            default: {
                OP composer = (OP) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2) {
                    VP composerImpl = (VP) composer;
                    if (composerImpl.C()) {
                        composerImpl.R();
                        break;
                    }
                }
                iB0 primaryAction = (iB0) this.primary;
                iB0 secondaryAction = (iB0) this.secondary;
                // Tag 15 is passed to CallbackLambda and tag 17 to ScreenContent7.
                uK topBar = RX2.N(-1189074189, new CallbackLambda(primaryAction, secondaryAction, 15), composer);
                Context context = (Context) this.context;
                iB0 contentAction = (iB0) this.primary;
                WebMeetingState webMeetingState = (WebMeetingState) this.data;
                iB0 stateAction = (iB0) this.state;
                sB0 callback = (sB0) this.callback;
                i92.a(null, topBar, null, null, null, 0, 0L, 0L, null, RX2.N(833574088, new ScreenContent7(webMeetingState, stateAction, callback, context, contentAction, 17), composer), composer, 805306416, 509);
                break;
            }
        }
        // h returns Unit.INSTANCE on every path, whether it drew a body or skipped.
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 5. secondary holds the simulation state and context holds secondState,
     * matching the casts in case 5.
     */
    public SessioneOnlineLambda(SimulazioneDisoccupatoState simulazioneState, iB0 primaryAction, sB0 callback, sB0 dataCallback, Dx1 firstState, Dx1 secondState) {
        this.variant = 5;
        this.primary = primaryAction;
        this.secondary = simulazioneState;
        this.state = firstState;
        this.callback = callback;
        this.data = dataCallback;
        this.context = secondState;
    }

    /**
     * Serves cases 1 and 4, which cast primary to Allegato and secondary to
     * CaricaDocumentiWebMeetingState or ScambioDocumentiState respectively. The variant argument
     * must pick the case whose state type matches documentState.
     */
    public SessioneOnlineLambda(Allegato allegato, Object documentState, wB0 onConformeChange, Context context, vB0 onDownload, vB0 onDelete, int variant) {
        this.variant = variant;
        this.primary = allegato;
        this.secondary = documentState;
        this.state = onConformeChange;
        this.context = context;
        this.data = onDownload;
        this.callback = onDelete;
    }

    /**
     * Builds variant 0: data holds CalendarioSlotState and state holds a third action, both read
     * back by case 0.
     */
    public SessioneOnlineLambda(iB0 primaryAction, iB0 secondaryAction, CalendarioSlotState calendarioSlotState, iB0 stateAction, Context context, sB0 callback) {
        this.variant = 0;
        this.primary = primaryAction;
        this.secondary = secondaryAction;
        this.data = calendarioSlotState;
        this.state = stateAction;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds variant 7: state holds VerificaOTPState and data a Dx1, as case 7 reads them.
     */
    public SessioneOnlineLambda(iB0 primaryAction, iB0 secondaryAction, VerificaOTPState verificaOTPState, Dx1 dataState, vB0 callback, Context context) {
        this.variant = 7;
        this.primary = primaryAction;
        this.secondary = secondaryAction;
        this.state = verificaOTPState;
        this.data = dataState;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Builds variant 8, handled by the default branch of h; data holds WebMeetingState and state
     * an iB0.
     */
    public SessioneOnlineLambda(iB0 primaryAction, iB0 secondaryAction, WebMeetingState webMeetingState, iB0 stateAction, sB0 callback, Context context) {
        this.variant = 8;
        this.primary = primaryAction;
        this.secondary = secondaryAction;
        this.data = webMeetingState;
        this.state = stateAction;
        this.callback = callback;
        this.context = context;
    }

    /**
     * The caller chooses the variant. It suits cases that read primary and secondary as iB0 and
     * the other fields with matching types. Cases 1 and 4 cast primary to Allegato and case 5
     * casts secondary to SimulazioneDisoccupatoState, so those variants fail here.
     */
    public SessioneOnlineLambda(iB0 primaryAction, iB0 secondaryAction, Object state, Object data, Context context, Object callback, int variant) {
        this.variant = variant;
        this.primary = primaryAction;
        this.secondary = secondaryAction;
        this.state = state;
        this.data = data;
        this.context = context;
        this.callback = callback;
    }
}

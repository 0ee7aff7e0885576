/*
 * Draws the bookable-sportelli screen as a white, padded column that holds the sportello list and,
 * after it, the info dialog, the authentication-choice dialog, a loading indicator and an error
 * dialog. Rendering is driven by holders shared with the click actions: dialogState for the info
 * dialog, askAuthState for the authentication choice, and the loading and error values of state.
 * Actions set these holders, which makes the matching dialog appear on the next pass, and dialog
 * buttons clear them again. Callback objects are kept across passes and rebuilt only when a
 * tracked input changes.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaSportelliPrenotabiliState;

import app.core.AttributeReader;
import core.ButtonBar;
import core.ComposableEmpty;
import app.core.DialogType;
import core.DismissDialogAction;
import core.ErrorDismissAction;
import app.core.NavPopCallbackFactory;
import core.SportelloPickAction;
import app.core.StringResolver;
import app.core.StringUtils;

import app.core.CD0;
import app.core.Dv1;
import app.core.Dx1;
import app.core.EI;
import app.core.Fm1;
import app.core.GI;
import app.core.GQ1;
import app.core.JD0;
import app.core.KP;
import app.core.Kp;
import app.core.LG1;
import app.core.LG2;
import app.core.NP;
import app.core.OA2;
import app.core.OP;
import app.core.QP1;
import app.core.RV1;
import app.core.TX;
import app.core.VP;
import app.core.XE2;
import app.core.bD2;
import app.core.cR1;
import app.core.dP1;
import app.core.h63;
import app.core.iB0;
import app.core.kj;
import app.core.sB0;
import app.core.vB0;
import app.core.wB0;
import app.core.xB0;
import app.core.xO;
import app.core.yR0;

public final class SportelliPrenotabiliScreen implements wB0 {

    public final ListaSportelliPrenotabiliState state;

    public final vB0 sportelloCallback;

    public final Context context;

    public final xB0 onBooking;

    public final Fm1 loginLauncher;

    public final iB0 onStartBooking;

    public final iB0 onNoAuth;

    public final Dx1 dialogState;

    public final Dx1 askAuthState;

    public final Dx1 selectedSportello;

    public final iB0 onErrorDismiss;

    public SportelliPrenotabiliScreen(ListaSportelliPrenotabiliState listaSportelliPrenotabiliState, vB0 sportelloCallback, Context context, xB0 onBooking, Fm1 loginLauncher, iB0 onStartBooking, iB0 onNoAuth, Dx1 state, Dx1 state2, Dx1 state3, iB0 onErrorDismiss) {
        this.state = listaSportelliPrenotabiliState;
        this.sportelloCallback = sportelloCallback;
        this.context = context;
        this.onBooking = onBooking;
        this.loginLauncher = loginLauncher;
        this.onStartBooking = onStartBooking;
        this.onNoAuth = onNoAuth;
        this.dialogState = state;
        this.askAuthState = state2;
        this.selectedSportello = state3;
        this.onErrorDismiss = onErrorDismiss;
    }

    @Override
    public final Object f(Object obj, Object obj2, Object obj3) {
        // obj is the content padding, obj2 the composer, and obj3 an int used only by the skip
        // check below.
        LG1 padding = (LG1) obj;
        OP composer = (OP) obj2;
        int intValue = ((Number) obj3).intValue();
        yR0.w(padding, "it");
        VP skipComposer;
        // Skip recomposition when the inputs did not change
        if ((((intValue & 6) == 0 ? intValue | (((VP) composer).f(padding) ? 4 : 2) : intValue) & 0x13) == 18 && (skipComposer = (VP) composer).C()) {
            skipComposer.R();
        } else {
            // The modifier combines the padding with the white color resource and h63.d.
            Dv1 modifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c,
                    padding), TX.p(R.color.white, composer), h63.d);
            XE2 arrangement = kj.c;
            Kp alignment = JD0.z;
            GI columnPolicy = EI.a(arrangement, alignment, composer, 0);
            VP composerImpl = (VP) composer;
            int compoundKeyHash = composerImpl.P;
            dP1 localMap = composerImpl.m();
            Dv1 materialized = RV1.S(composer, modifier);
            CD0 nodeFactory = KP.b;
            // Column layout node
            composerImpl.b0();
            if (composerImpl.O) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            GQ1.C(columnPolicy, composer, KP.g);
            GQ1.C(localMap, composer, KP.f);
            xO setCompoundKeyHash = KP.j;
            // The compound key hash is written when composerImpl.O is set or when N() differs from
            // compoundKeyHash.
            if (composerImpl.O || !yR0.n(composerImpl.N(), compoundKeyHash)) {
                StringUtils.updateIfChanged(compoundKeyHash, composerImpl, compoundKeyHash, setCompoundKeyHash);
            }
            GQ1.C(materialized, composer, KP.d);
            OA2.a(true, ComposableEmpty.content, composer, 54, 0);
            // Each X call below is paired with a q(false) after its block, and both run whether or
            // not the block's condition holds, so the call sequence has the same shape on every
            // pass.
            composerImpl.X(1426822516);
            ListaSportelliPrenotabiliState state = this.state;
            boolean loading = state.getLoading();
            bD2 empty = NP.a;
            Dx1 dialogState = this.dialogState;
            Dx1 askAuthState = this.askAuthState;
            // While state reports loading, the list is not composed at all and only the loading
            // indicator further down is shown.
            if (!loading) {
                composerImpl.X(1426826776);
                // Seven inputs are checked; dialogState, selectedSportello and askAuthState are
                // passed to the pick action but not checked, so swapping one of those holder
                // objects alone does not rebuild it.
                boolean changed = composerImpl.h(state);
                vB0 sportelloCallback = this.sportelloCallback;
                changed = changed | composerImpl.f(sportelloCallback);
                Context context = this.context;
                changed = changed | composerImpl.h(context);
                xB0 onBooking = this.onBooking;
                changed = changed | composerImpl.f(onBooking);
                Fm1 loginLauncher = this.loginLauncher;
                changed = changed | composerImpl.h(loginLauncher);
                iB0 onStartBooking = this.onStartBooking;
                changed = changed | composerImpl.f(onStartBooking);
                iB0 onNoAuth = this.onNoAuth;
                changed = changed | composerImpl.f(onNoAuth);
                Object sportelloPick = composerImpl.N();
                // The stored pick action is reused unless an input changed or N() returned NP.a,
                // in which case a new one is built and stored with h0.
                if (changed || sportelloPick == empty) {
                    sportelloPick = new SportelloPickAction(state, sportelloCallback, context, onBooking, loginLauncher, onStartBooking, onNoAuth, dialogState, this.selectedSportello, askAuthState);
                    composerImpl.h0(sportelloPick);
                }
                sB0 onPick = (sB0) sportelloPick;
                composerImpl.q(false);
                // The column's alignment JD0.z is reused for the list.
                ButtonBar.SportelloList(null, null, null, null, alignment, null, false, onPick, composer, 196608, 223);
            }
            composerImpl.q(false);
            // The info dialog is drawn only while dialogState is non-null;
            // SportelloSelectionAction and SportelloDialogAction set it, while
            // DialogPositiveAction without a positive action and BookingAction on its ask-auth
            // path clear it.
            ListaSportelliPrenotabiliDialog dialog = (ListaSportelliPrenotabiliDialog) dialogState.getValue();
            composerImpl.X(1427195140);
            if (dialog != null) {
                String titolo = dialog.getTitolo();
                String messaggio = dialog.getMessaggio();
                DialogType dialogType = DialogType.INFO;
                // Both button texts use the platform OK string.
                String confirmText = QP1.L(android.R.string.ok, composer);
                String dismissText = QP1.L(android.R.string.ok, composer);
                composerImpl.X(-1813428408);
                boolean dialogChanged = composerImpl.f(dialog);
                Object onPositive = composerImpl.N();
                if (dialogChanged || onPositive == empty) {
                    // The positive action is rebuilt whenever a different dialog value is drawn,
                    // so it refers to the dialog object now on screen.
                    onPositive = new DialogPositiveAction(dialog, dialogState);
                    composerImpl.h0(onPositive);
                }
                sB0 positiveAction = (sB0) onPositive;
                // The dismiss action has no tracked input: it is built only when the read value
                // equals NP.a and is then reused with the same dialogState.
                Object onDismiss = StringResolver.rememberCachedValue(composerImpl, false, -1813415985);
                if (onDismiss == empty) {
                    onDismiss = new DismissDialogAction(dialogState, 2);
                    composerImpl.h0(onDismiss);
                }
                iB0 dismissAction = (iB0) onDismiss;
                composerImpl.q(false);
                cR1.c(titolo, messaggio, true, dialogType, confirmText, null, dismissText, positiveAction, null, dismissAction, composer, 3456, 3072, 4848);
            }
            composerImpl.q(false);
            // The ask-auth dialog is drawn while askAuthState is non-null; BookingAction sets it
            // after clearing dialogState.
            ListaSportelliPrenotabiliDialogAskAuth askAuth = (ListaSportelliPrenotabiliDialogAskAuth) askAuthState.getValue();
            composerImpl.X(1427224358);
            if (askAuth != null) {
                String testo = askAuth.getTesto();
                DialogType dialogType = DialogType.INFO;
                String conAuthText = QP1.L(R.string.InfoSportelliSede_CON_AUTENTICAZIONE_sportelli_sede, composer);
                String senzaAuthText = QP1.L(R.string.InfoSportelliSede_SENZA_AUTENTICAZIONE_sportelli_sede, composer);
                String dismissText = QP1.L(android.R.string.ok, composer);
                composerImpl.X(-1813398514);
                boolean conAuthChanged = composerImpl.f(askAuth);
                Object onConAuth = composerImpl.N();
                if (conAuthChanged || onConAuth == empty) {
                    // Choice 0 gives the authenticated button and choice 1 the unauthenticated
                    // one, both bound to the same askAuth value.
                    onConAuth = new AuthChoiceAction(askAuth, 0);
                    composerImpl.h0(onConAuth);
                }
                sB0 conAuthAction = (sB0) onConAuth;
                composerImpl.q(false);
                composerImpl.X(-1813390672);
                boolean senzaAuthChanged = composerImpl.f(askAuth);
                Object onSenzaAuth = composerImpl.N();
                if (senzaAuthChanged || onSenzaAuth == empty) {
                    onSenzaAuth = new AuthChoiceAction(askAuth, 1);
                    composerImpl.h0(onSenzaAuth);
                }
                sB0 senzaAuthAction = (sB0) onSenzaAuth;
                Object onDismiss = StringResolver.rememberCachedValue(composerImpl, false, -1813383946);
                if (onDismiss == empty) {
                    onDismiss = new DismissDialogAction(askAuthState, 3);
                    composerImpl.h0(onDismiss);
                }
                iB0 dismissAction = (iB0) onDismiss;
                composerImpl.q(false);
                // Here the title is an empty string and the third argument is false, unlike the
                // info and error dialogs, which pass a title and true.
                cR1.c("", testo, false, dialogType, conAuthText, senzaAuthText, dismissText, conAuthAction, senzaAuthAction, dismissAction, composer, 3462, 3072, 240);
            }
            composerImpl.q(false);
            composerImpl.X(1427254966);
            // Loading is checked again here, so the indicator is composed after the dialogs.
            if (state.getLoading()) {
                AttributeReader.show(QP1.L(R.string.caricamento, composer), composer, 0);
            }
            composerImpl.q(false);
            // A non-null error from state opens an alert dialog whose message is that error text.
            String error = state.getError();
            composerImpl.X(1427260307);
            if (error != null) {
                String title = QP1.L(R.string.InfoSportelliSede_attenzione_sportelli_sede, composer);
                DialogType dialogType = DialogType.ALERT;
                String confirmText = QP1.L(android.R.string.ok, composer);
                String dismissText = QP1.L(android.R.string.ok, composer);
                composerImpl.X(-1813361434);
                iB0 onErrorDismiss = this.onErrorDismiss;
                boolean confirmChanged = composerImpl.f(onErrorDismiss);
                Object onConfirm = composerImpl.N();
                // Both the confirm and the dismiss action wrap the same onErrorDismiss callback
                // and are rebuilt only when that callback changes.
                if (confirmChanged || onConfirm == empty) {
                    onConfirm = new ErrorDismissAction(onErrorDismiss, 9);
                    composerImpl.h0(onConfirm);
                }
                sB0 confirmAction = (sB0) onConfirm;
                boolean dismissChanged = StringUtils.restartGroupChanged(composerImpl, false, -1813355034, onErrorDismiss);
                Object onDismiss = composerImpl.N();
                if (dismissChanged || onDismiss == empty) {
                    onDismiss = new NavPopCallbackFactory(onErrorDismiss, 14);
                    composerImpl.h0(onDismiss);
                }
                iB0 dismissAction = (iB0) onDismiss;
                composerImpl.q(false);
                cR1.c(title, error, true, dialogType, confirmText, null, dismissText, confirmAction, null, dismissAction, composer, 3456, 0, 4848);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        }
        return LG2.a;
    }
}

/*
 * Runs when the user confirms the info dialog of a slot-only sportello. For the web-meeting
 * identity sportello it records the booking, then either starts login or goes straight to booking.
 * For every other sportello it replaces the info dialog with a dialog asking whether to book with
 * authentication. The morning and afternoon hour strings are passed unchanged to onBooking and to
 * both dialog actions.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2;
import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaSportelliPrenotabiliState;

import app.core.ActivityHolder;
import app.core.AuthenticatedBookingAction;
import core.NoAuthBookingAction;

import app.core.Dx1;
import app.core.Fm1;
import app.core.LG2;
import app.core.iB0;
import app.core.lv2;
import app.core.xB0;
import app.core.yR0;

public final class BookingAction implements iB0 {

    public final SportelloSedeVO sportello;

    public final Context context;

    public final xB0 onBooking;

    public final String orarioMattina;

    public final String orarioPomeriggio;

    public final ListaSportelliPrenotabiliState state;

    public final Fm1 loginLauncher;

    public final iB0 onStartBooking;

    public final Dx1 dialogState;

    public final Dx1 askAuthState;

    public final iB0 onNoAuth;

    public BookingAction(SportelloSedeVO sportelloSedeVO, Context context, xB0 onBooking, String str, String str2, ListaSportelliPrenotabiliState listaSportelliPrenotabiliState, Fm1 loginLauncher, iB0 onStartBooking, Dx1 state, Dx1 state2, iB0 onNoAuth) {
        this.sportello = sportelloSedeVO;
        this.context = context;
        this.onBooking = onBooking;
        this.orarioMattina = str;
        this.orarioPomeriggio = str2;
        this.state = listaSportelliPrenotabiliState;
        this.loginLauncher = loginLauncher;
        this.onStartBooking = onStartBooking;
        this.dialogState = state;
        this.askAuthState = state2;
        this.onNoAuth = onNoAuth;
    }

    @Override
    public final Object invoke() {
        String str;
        // The match is computed by lv2.O on the sportello denomination against the web-meeting
        // string resource, with true as its third argument.
        boolean containsIgnoreCase = lv2.O(this.sportello.getDenominazione(), this.context.getString(R.string.infosportellisede_deleghe_identita_digitali_webmeeting), true);
        Boolean bool = Boolean.TRUE;
        if (containsIgnoreCase) {
            // onBooking is called with TRUE before the authentication check, so the booking data
            // is handed over whether or not login comes next.
            this.onBooking.m(bool, this.sportello, this.orarioMattina, this.orarioPomeriggio);
            if (!this.state.isAuthenticated()) {
                // An unauthenticated user is sent to LoginActivityV2 through loginLauncher;
                // onStartBooking is not called on this path.
                this.loginLauncher.a(new Intent(this.context, LoginActivityV2.class));
            } else {
                Log.i("sportelli sede", "avvia prenotazione");
                // The cast requires context to be an Activity, otherwise a ClassCastException is
                // thrown before onStartBooking runs.
                new ActivityHolder((Activity) this.context);
                this.onStartBooking.invoke();
            }
        } else {
            // Ask whether to book with or without authentication
            this.dialogState.setValue(null);
            String string = this.context.getString(R.string.InfoSportelliSede_msgprenotazione);
            str = "getString(...)";
            yR0.v(string, str);
            // dialogState was cleared just above, so the screen's info dialog is gone when this
            // ask-auth dialog appears; both dialog actions receive askAuthState together with the
            // same sportello and hour strings.
            this.askAuthState.setValue(new ListaSportelliPrenotabiliDialogAskAuth(string, new AuthenticatedBookingAction(this.onBooking, this.sportello, this.orarioMattina, this.orarioPomeriggio, this.state, this.loginLauncher, this.context, this.onStartBooking, this.askAuthState), new NoAuthBookingAction(this.onBooking, this.sportello, this.orarioMattina, this.orarioPomeriggio, this.onNoAuth, this.askAuthState)));
        }
        return LG2.a;
    }
}

/*
 * Handles a tap on a sportello: it records the sportello in selectedSportello, then opens one of
 * two info dialogs through dialogState. A slot-only sportello gets today's opening hours and a
 * BookingAction as positive action, so confirming starts the booking flow. Any other sportello
 * gets a first-reception message with no positive action. The host
 * PrenotazioneSportelliSedeActivity supplies the office name stored on the sportello.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation;

import android.content.Context;

import it.inps.mobile.app.servizi.activity.R;
import it.inps.mobile.app.servizi.infosportellisede.activity.PrenotazioneSportelliSedeActivity;
import it.inps.mobile.app.servizi.infosportellisede.model.GiornoAperturaVO;
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;
import it.inps.mobile.app.servizi.infosportellisede.viewmodel.ListaSportelliPrenotabiliState;

import java.util.Calendar;

import app.core.ActivityFinder;
import core.StringFormatter;
import app.core.StringUtils;
import app.core.TextConstants;

import app.core.Dx1;
import app.core.Fm1;
import app.core.LG2;
import app.core.iB0;
import app.core.xB0;
import app.core.xR0;
import app.core.yR0;

public final class SportelloSelectionAction implements iB0 {

    public final Dx1 selectedSportello;

    public final SportelloSedeVO sportello;

    public final Context context;

    public final Dx1 dialogState;

    public final xB0 onBooking;

    public final ListaSportelliPrenotabiliState state;

    public final Fm1 loginLauncher;

    public final iB0 onStartBooking;

    public final Dx1 askAuthState;

    public final iB0 onNoAuth;

    public SportelloSelectionAction(Dx1 state, SportelloSedeVO sportelloSedeVO, Context context, Dx1 state2, xB0 onBooking, ListaSportelliPrenotabiliState listaSportelliPrenotabiliState, Fm1 loginLauncher, iB0 onStartBooking, Dx1 state3, iB0 onNoAuth) {
        this.selectedSportello = state;
        this.sportello = sportelloSedeVO;
        this.context = context;
        this.dialogState = state2;
        this.onBooking = onBooking;
        this.state = listaSportelliPrenotabiliState;
        this.loginLauncher = loginLauncher;
        this.onStartBooking = onStartBooking;
        this.askAuthState = state3;
        this.onNoAuth = onNoAuth;
    }

    @Override
    public final Object invoke() {
        // selectedSportello is set before either dialog, so it reflects the tapped sportello even
        // when no booking follows.
        this.selectedSportello.setValue(this.sportello);
        if (this.sportello.getSoloSuSlot()) {
            // Day of week: Sunday is 1, the opening days list starts on Monday
            int i = Calendar.getInstance().get(7);
            // activity is null when no PrenotazioneSportelliSedeActivity is found from context,
            // leaving str null before the yR0.t call.
            PrenotazioneSportelliSedeActivity activity = ActivityFinder.findActivity(this.context);
            String str = activity != null ? activity.nomeSede : null;
            String string;
            String string2;
            // On Sunday both hour strings fall back to the nd resource; on other days the index is
            // i - 2, so Monday (2) reads entry 0 and Saturday (7) reads entry 5 of getListaGiorni.
            if (i != 1) {
                Object giorno = this.sportello.getListaGiorni().get(i - 2);
                yR0.v(giorno, "get(...)");
                yR0.t(str);
                this.sportello.setNomeSede(str);
                String formatTime = TextConstants.formatTime(((GiornoAperturaVO) giorno).getOrarioMattinaApertura());
                String formatTime2 = TextConstants.formatTime(((GiornoAperturaVO) giorno).getOrarioMattinaChiusura());
                String formatTime3 = TextConstants.formatTime(((GiornoAperturaVO) giorno).getOrarioPomeriggioApertura());
                String formatTime4 = TextConstants.formatTime(((GiornoAperturaVO) giorno).getOrarioPomeriggioChiusura());
                // Each period is built as opening time, " - ", closing time, from the formatTime
                // output for the chosen day.
                string = StringUtils.join(formatTime, " - ", formatTime2);
                string2 = StringUtils.join(formatTime3, " - ", formatTime4);
            } else {
                yR0.t(str);
                this.sportello.setNomeSede(str);
                string = this.context.getString(R.string.nd);
                string2 = this.context.getString(R.string.nd);
            }
            String denominazione = this.sportello.getDenominazione();
            // The description is prepared the same way as in SportelloDialogAction.
            String descrizione = xR0.x(0, StringFormatter.getStringOrNd(null, this.sportello.getDescrizione())).toString();
            Dx1 askAuthState = this.askAuthState;
            iB0 onNoAuth = this.onNoAuth;
            // BookingAction receives the two hour strings, dialogState and askAuthState, so
            // confirming can replace this dialog with the authentication choice.
            this.dialogState.setValue(new ListaSportelliPrenotabiliDialog(denominazione, descrizione, new BookingAction(this.sportello, this.context, this.onBooking, string, string2, this.state, this.loginLauncher, this.onStartBooking, this.dialogState, askAuthState, onNoAuth)));
        } else {
            // The message is the denomination, a blank line, then the first-reception text;
            // without a positive action, confirming only closes the dialog.
            this.dialogState.setValue(new ListaSportelliPrenotabiliDialog("", StringUtils.join(this.sportello.getDenominazione(), "\n\n", this.context.getString(R.string.infosportellisede_msg_primaaccoglienza)), null, 4, null));
        }
        return LG2.a;
    }
}

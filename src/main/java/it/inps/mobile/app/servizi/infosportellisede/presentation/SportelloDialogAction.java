/*
 * Opens the info dialog for a sportello by storing a new dialog in dialogState, with the
 * denomination as title and the description as message.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation;

import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO;

import core.StringFormatter;

import app.core.Dx1;
import app.core.LG2;
import app.core.iB0;
import app.core.xR0;

public final class SportelloDialogAction implements iB0 {

    public final Dx1 dialogState;

    public final SportelloSedeVO sportello;

    public SportelloDialogAction(Dx1 state, SportelloSedeVO sportelloSedeVO) {
        this.dialogState = state;
        this.sportello = sportelloSedeVO;
    }

    @Override
    public final Object invoke() {
        // The description goes through getStringOrNd and xR0.x before display; no positive action
        // is set, so confirming only closes the dialog.
        this.dialogState.setValue(new ListaSportelliPrenotabiliDialog(this.sportello.getDenominazione(), xR0.x(0, StringFormatter.getStringOrNd(null, this.sportello.getDescrizione())).toString(), null, 4, null));
        return LG2.a;
    }
}

/*
 * Handles the confirm button of the sportello info dialog: it runs the dialog's positive action
 * when one is set, and otherwise closes the dialog by clearing dialogState.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation;

import app.core.ClickEvent2;

import app.core.Dx1;
import app.core.LG2;
import app.core.sB0;
import app.core.yR0;

public final class DialogPositiveAction implements sB0 {

    public final ListaSportelliPrenotabiliDialog dialog;

    public final Dx1 dialogState;

    public DialogPositiveAction(ListaSportelliPrenotabiliDialog listaSportelliPrenotabiliDialog, Dx1 state) {
        this.dialog = listaSportelliPrenotabiliDialog;
        this.dialogState = state;
    }

    @Override
    public final Object invoke(Object obj) {
        yR0.w((ClickEvent2) obj, "it");
        // Without a positive action the button just closes the dialog
        if (this.dialog.getOnPositive() == null) {
            this.dialogState.setValue(null);
        } else {
            // dialogState is not cleared here; closing the dialog is left to the positive action,
            // such as BookingAction.
            this.dialog.getOnPositive().invoke();
        }
        return LG2.a;
    }
}

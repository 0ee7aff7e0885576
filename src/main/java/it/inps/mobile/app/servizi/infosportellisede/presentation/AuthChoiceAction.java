/*
 * Handles a click on one of the two buttons of the ask-authentication dialog by forwarding it to
 * the matching callback held by that dialog.
 */
package it.inps.mobile.app.servizi.infosportellisede.presentation;

import app.core.ClickEvent2;

import app.core.LG2;
import app.core.sB0;
import app.core.yR0;

public final class AuthChoiceAction implements sB0 {

    public final int choice;

    public final ListaSportelliPrenotabiliDialogAskAuth dialog;

    public AuthChoiceAction(ListaSportelliPrenotabiliDialogAskAuth listaSportelliPrenotabiliDialogAskAuth, int i) {
        this.choice = i;
        this.dialog = listaSportelliPrenotabiliDialogAskAuth;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0: with authentication, otherwise without authentication
        switch (choice) {
            // Only 0 selects the authenticated path; 1, as passed by the screen, and any other
            // value fall through to the no-auth callback.
            case 0:
                yR0.w((ClickEvent2) obj, "it");
                this.dialog.getOnConAuth().invoke();
                return LG2.a;
            default:
                yR0.w((ClickEvent2) obj, "it");
                this.dialog.getOnSenzaAuth().invoke();
                return LG2.a;
        }
    }
}

/*
 * Copies a row id, a subject, a text and an attachment list into the Riepilogo held by
 * riepilogoState, then navigates to a route that carries that row id. Each of the four arguments
 * is null-checked before anything is written.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import it.inps.mobile.app.servizi.webcrm.model.Riepilogo;

import java.util.List;

public final class NuovaRichiestaNavigator implements ComposableScreen {
    public final NavigationController navigationController;
    public final ObservableState riepilogoState;

    public NuovaRichiestaNavigator(ObservableState riepilogoState, NavigationController navigationController) {
        this.navigationController = navigationController;
        this.riepilogoState = riepilogoState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String rowId = (String) obj;
        String argomento = (String) obj2;
        String testoRichiesta = (String) obj3;
        List allegatiRichiesta = (List) obj4;
        Intrinsics.checkNotNullParameter(rowId, "rowId");
        Intrinsics.checkNotNullParameter(argomento, "argomento");
        Intrinsics.checkNotNullParameter(testoRichiesta, "testoRichiesta");
        // The list is checked under the name listaAllegati, so that is the name a null list
        // reports in the exception.
        Intrinsics.checkNotNullParameter(allegatiRichiesta, "listaAllegati");
        ((Riepilogo) this.riepilogoState.getValue()).setIdTripla(rowId);
        ((Riepilogo) this.riepilogoState.getValue()).setOggetto(argomento);
        ((Riepilogo) this.riepilogoState.getValue()).setTestoRichiesta(testoRichiesta);
        ((Riepilogo) this.riepilogoState.getValue()).setAllegatiRichiesta(allegatiRichiesta);
        // The summary is written before navigating. The row id is appended without encoding, so
        // "42" gives nuova_richiesta_sede_contatti?rowId=42.
        NavigationController.navigateWithDefaults(this.navigationController, "nuova_richiesta_sede_contatti?rowId=" + rowId, null, 6);
        return UnitValue.INSTANCE;
    }
}

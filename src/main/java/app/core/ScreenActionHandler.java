/*
 * Three-argument callback that runs one of five actions chosen by actionId; target and
 * navController are untyped and cast inside each case, so the constructor caller must pair the id
 * with matching objects or the cast throws ClassCastException. Most cases record their arguments
 * on the target and then navigate to a fixed route; case 2 starts a simulation task and case 3
 * clears a reader's state.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;

import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.PrePrenotazioneSlotVO;
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO;
import it.inps.mobile.app.servizi.webcrm.model.Riepilogo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ScreenActionHandler implements ComposeFunction3 {
    /**
     * Fixed at construction; 0 to 3 select their own cases, and any other value, including the 4
     * set by the two-argument constructor, falls into the default case.
     */
    public final int actionId;
    /**
     * Holds a NavigationController for every case except 3, where it is a ConfigHolder2.
     */
    public final Object navController;
    public final Object target;

    public ScreenActionHandler(int i, Object target, Object navController) {
        this.actionId = i;
        this.target = target;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.actionId) {
            case 0:
                TicketVO ticketVO = (TicketVO) obj;
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                boolean zBooleanValue2 = ((Boolean) obj3).booleanValue();
                // A null ticket fails here, before the view model is touched, so no partial
                // selection is stored.
                Intrinsics.checkNotNullParameter(ticketVO, "ticket");
                PrenotazioniViewModel prenotazioniViewModel = (PrenotazioniViewModel) this.target;
                prenotazioniViewModel.selectedTicket = ticketVO;
                prenotazioniViewModel.ticketFlag = zBooleanValue;
                prenotazioniViewModel.ticketExtraFlag = zBooleanValue2;
                // Navigation comes only after all three values are stored, so the destination
                // finds them already set.
                NavigationController.navigate$default((NavigationController) this.navController, "DettaglioPrenotazSlot", null, 6);
                return Unit.INSTANCE;
            case 1:
                OrarioSlotVO orarioSlotVO = (OrarioSlotVO) obj;
                PrePrenotazioneSlotVO prePrenotazioneSlotVO = (PrePrenotazioneSlotVO) obj2;
                ((Boolean) obj3).booleanValue();
                FormState formState = (FormState) this.target;
                formState.slot = orarioSlotVO;
                formState.prePrenotazioneSlot = prePrenotazioneSlotVO;
                NavigationController.navigate$default((NavigationController) this.navController, "ConfermaPrenotSlot", null, 6);
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(str, "impAnnuale");
                Intrinsics.checkNotNullParameter(str2, "dataRetrIniziale");
                PenSimulNoLavPeriodoViewModel penSimulNoLavPeriodoViewModel = (PenSimulNoLavPeriodoViewModel) this.target;
                NavigationController navigationController = (NavigationController) this.navController;
                Intrinsics.checkNotNullParameter(navigationController, "navController");
                // All three inputs and the controller are null-checked first; the task receives
                // them with the view model and is started with an empty Unit array.
                new SimulationTask(penSimulNoLavPeriodoViewModel, context, str, str2, navigationController).execute(new Unit[0]);
                return Unit.INSTANCE;
            case 3:
                Throwable th = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // All three arguments are ignored; the action clears the reader's state field
                // through the atomic updater and then calls reset(null).
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ConfigReader.stateUpdater;
                ((ConfigHolder2) this.navController).getClass();
                ConfigReader configReader = (ConfigReader) this.target;
                atomicReferenceFieldUpdater.set(configReader, null);
                configReader.reset(null);
                return Unit.INSTANCE;
            default:
                String str3 = (String) obj;
                String str4 = (String) obj2;
                String str5 = (String) obj3;
                Intrinsics.checkNotNullParameter(str3, "motivo");
                Intrinsics.checkNotNullParameter(str4, "tipoPratica");
                Intrinsics.checkNotNullParameter(str5, "pratica");
                // The three setters change the Riepilogo inside the state in place; the state is
                // not given a new value.
                MutableState mutableState = (MutableState) this.target;
                ((Riepilogo) mutableState.getValue()).setMotivo(str3);
                ((Riepilogo) mutableState.getValue()).setTipoPratica(str4);
                ((Riepilogo) mutableState.getValue()).setPratica(str5);
                // After the three fields are written, the flow moves on to the
                // nuova_richiesta_argomento route registered by AppNavGraph.
                NavigationController.navigate$default((NavigationController) this.navController, "nuova_richiesta_argomento", null, 6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the default case; it takes target then controller, the same order as the last
     * two parameters of the first constructor.
     */
    public ScreenActionHandler(MutableState target, NavigationController navController) {
        this.actionId = 4;
        this.navController = navController;
        this.target = target;
    }
}

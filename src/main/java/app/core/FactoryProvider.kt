/*
 * Builds the screen's view models from Compose code. Each function finds the hosting activity's
 * component through infoSportelliSedeActivity and takes a dependency from one of its holders. It
 * wraps that dependency and the caller's arguments in a factory for viewModel(). All four builders
 * need a composition whose LocalContext is an Activity and whose marker is an
 * ActivityComponentImpl.
 */
package app.core

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import it.inps.mobile.app.servizi.infosportellisede.model.TicketVO
import java.util.ArrayList

object FactoryProvider {
    @Composable
    fun searchViewModel(
        codice: String?, descrizione: String?, elementi: ArrayList<String>?, onMappa: Boolean
    ): ListaSportelliViewModel {
        // If the marker returned is not an ActivityComponentImpl, this cast throws
        // ClassCastException.
        val vm = infoSportelliSedeActivity() as ActivityComponentImpl
        // viewModel() returns the instance already stored for this ViewModelStoreOwner and class
        // if there is one. The factory, with codice, descrizione, elementi and onMappa, is used
        // only on first creation, so later calls with other arguments get the old instance.
        val listaSportelliViewModel: ListaSportelliViewModel = viewModel(
            factory = SearchViewModelFactory(
                vm.configHolder.get(),
                codice,
                descrizione,
                elementi,
                onMappa
            )
        )
        return listaSportelliViewModel
    }

    @Composable
    fun sedeViewModel(
        sede: SedeVO?, latitudine: Double, longitudine: Double, latitudineCorr: String, longitudineCorr: String
    ): DettaglioSedeAttivaViewModel {
        val vm = infoSportelliSedeActivity() as ActivityComponentImpl
        // Uses dettaglioSedeAttivaVMHolder and a final factory argument of 0. sedeMapViewModel
        // passes the same coordinates through the same factory class, but with the non-active
        // holder and 1.
        return viewModel(
            factory = InfoSedeViewModelFactory(
                vm.dettaglioSedeAttivaVMHolder.get(),
                sede,
                latitudine,
                longitudine,
                latitudineCorr,
                longitudineCorr,
                0
            )
        )
    }

    @Composable
    fun sedeMapViewModel(
        sede: SedeVO?,
        latitudine: Double,
        longitudine: Double,
        latitudineCorr: String,
        longitudineCorr: String
    ): DettaglioSedeNonAttivaViewModel {
        val vm = infoSportelliSedeActivity() as ActivityComponentImpl
        return viewModel(
            factory = InfoSedeViewModelFactory(
                vm.dettaglioSedeNonAttivaVMHolder.get(),
                sede,
                latitudine,
                longitudine,
                latitudineCorr,
                longitudineCorr,
                1
            )
        )
    }

    @Composable
    fun webMeetingViewModel(
        ticket: TicketVO?,
        abilitato: Boolean,
        attivo: Boolean,
        mostraAttivazioneWebMeeting: () -> Unit,
        mostraWebMeeting: suspend (Intent) -> Unit,
        onLeMiePrenotazoni: () -> Unit,
        isDettaglioWebMeeting: Boolean
    ): SlotDetailViewModel {
        val vm = infoSportelliSedeActivity() as ActivityComponentImpl
        // Both callbacks and the suspending mostraWebMeeting are captured by the factory only when
        // the view model is first created. If lambdas are passed later, they never reach an
        // instance that already exists.
        return viewModel(
            factory = SlotDetailViewModelFactory(
                vm.dettaglioWebMeetingVMHolder.get(),
                ticket,
                abilitato,
                attivo,
                mostraAttivazioneWebMeeting,
                mostraWebMeeting,
                onLeMiePrenotazoni,
                isDettaglioWebMeeting
            )
        )
    }

    @Composable
    fun infoSportelliSedeActivity(): InfoSportelliSedeActivity.Marker {
        // Casting to Activity throws ClassCastException if the composition's context is only a
        // wrapper, not an Activity.
        val activity = LocalContext.current as Activity
        return EntryPointHelper.fromActivity(InfoSportelliSedeActivity.Marker::class.java, activity)
    }
}

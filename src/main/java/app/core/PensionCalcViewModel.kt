/*
 * Builds the computed-pension screen state once, at construction. It stores the service
 * description and the mobile data object, and launches a tracking action. It then splits the
 * simulations into the Vecchiaia and Anticipata lists and flattens the legends, footnotes and
 * information lines into two display strings. All reads and writes go through getState and
 * setState over a Compose state holder, so each copy replaces the whole state object.
 */
package app.core

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.viewModelScope
import it.inps.mobile.app.home.viewmodel.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import it.inps.mobile.app.servizi.lamiapensione.model.LegendaVO
import it.inps.mobile.app.servizi.lamiapensione.model.PostillaVO
import it.inps.mobile.app.servizi.lamiapensione.viewmodel.PensioneCalcolataState

class PensionCalcViewModel(
    context: Context,
    servizio: DescrizioneServizio?,
    vo: GestioneMobileVO?,
    s: String?,
    appVersion: String
) : CommonViewModel() {

    /**
     * Under structural equality, writing a copy equal to the current value does not notify
     * observers.
     */
    @JvmField
    val state = mutableStateOf(
        PensioneCalcolataState(), structuralEqualityPolicy()
    )

    init {
        setState(getState().copy(avvertenza = servizio, gestioneMobileVO = vo))

        // init does not wait for the tracking block, and the block is cancelled along with the
        // view model scope.
        viewModelScope.launch(
            block =
            SimulationTrackingAction(context, null) as suspend CoroutineScope.() -> Unit
        )

        // Without a data object, the state keeps only the service description and default values.
        if (getState().gestioneMobileVO != null) {

            val listaSimulazioni = getState().gestioneMobileVO!!.listaSimulazioni
            for (simulazioneVO in listaSimulazioni) {
                Log.d("tipo simulazione", "-> ${simulazioneVO.tipoSimulazione}")
                // The match ignores case, so "VECCHIAIA" also matches, and any other type is
                // skipped. If several simulations share a type, the last one's list wins.
                if (simulazioneVO.tipoSimulazione.equals(
                        "Vecchiaia",
                        true
                    )
                ) {
                    setState(getState().copy(isVecchiaiaPresente = true))
                    // toMutableList makes a new list, so later edits to the state list leave the
                    // data object's list alone.
                    setState(getState().copy(listaVecchiaia = simulazioneVO.listaVoci.toMutableList()))
                } else if (simulazioneVO.tipoSimulazione.equals(
                        "Anticipata",
                        true
                    )
                ) {
                    setState(getState().copy(isAnticipataPresente = true))
                    setState(getState().copy(listaAnticipata = simulazioneVO.listaVoci.toMutableList()))
                }
            }

            val gestioneMobileVO = getState().gestioneMobileVO

            var legende = ""
            var postille = ""
            var informazioni = ""

            // Each legend entry becomes "(valore) descrizione" followed by two newlines. For
            // example, valore 1 with descrizione X gives "(1) X" and a blank line.
            if (gestioneMobileVO!!.listaLegende != null) {
                val listaSimbLegenda = gestioneMobileVO.listaLegende!!
                listaSimbLegenda.forEach { postillaVO: LegendaVO ->
                    legende =
                        legende + "(" + postillaVO.valore + ") " + postillaVO.descrizione + "\n\n"
                }
            }

            if (gestioneMobileVO.listaPostille != null) {
                val listaSimbPostille = gestioneMobileVO.listaPostille!!
                listaSimbPostille.forEach { postillaVO: PostillaVO ->
                    postille =
                        postille + "(" + postillaVO.valore + ") " + postillaVO.descrizione + "\n\n"
                }
            }

            // Footnotes are placed before legends in the note text, even though legends are built
            // first.
            val legendePostilleVO =
                postille + legende
            setState(getState().copy(txNotePensione = legendePostilleVO))


            if (gestioneMobileVO.listaInformazioni != null) {
                val listaInformazioni = gestioneMobileVO.listaInformazioni!!
                // Information lines are appended unchanged, each followed by two newlines. A null
                // list leaves the text empty.
                listaInformazioni.forEach { info ->
                    informazioni = informazioni + info + "\n\n"
                }
            }

            setState(getState().copy(txInfoPensione = informazioni))

        }
    }


    /**
     * Returns the current snapshot. Callers update it by passing a copy to setState, which
     * replaces it whole.
     */
    fun getState(): PensioneCalcolataState {
        return state.value
    }

    fun setState(state : PensioneCalcolataState) {
        this.state.value = state
    }
}

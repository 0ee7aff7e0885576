package app.core

import android.content.Context
import android.util.Log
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
) : BaseViewModel() {

    @JvmField
    val state = StringFormatter.createMutableState(
        PensioneCalcolataState(), AlignmentCompanion.equalityPolicy
    )

    init {
        setState(getState().copy(servizio = servizio, gestioneMobileVO = vo))

        CoroutineLauncher.launch(
            Coroutines2.scopeOf(this),
            null,
            null,
            SimulationTrackingAction(context, null),
            3
        )

        // Without a GestioneMobileVO every field below keeps its default value.
        if (getState().gestioneMobileVO != null) {

            val listaSimulazioni = getState().gestioneMobileVO!!.listaSimulazioni
            // Types match case-insensitively and unknown types are skipped; if two entries share a
            // type, the later one's voci win.
            for (simulazioneVO in listaSimulazioni) {
                Log.d("tipo simulazione", "-> ${simulazioneVO.tipoSimulazione}")
                if (StringUtils3.textEquals(
                        simulazioneVO.tipoSimulazione,
                        "Vecchiaia",
                        true
                    )
                ) {
                    // Two separate updates, so observers may briefly see the flag set before its
                    // voci.
                    setState(getState().copy(vecchiaia = true))
                    setState(getState().copy(vociVecchiaia = simulazioneVO.listaVoci))
                } else if (StringUtils3.textEquals(
                        simulazioneVO.tipoSimulazione,
                        "Anticipata",
                        true
                    )
                ) {
                    setState(getState().copy(anticipata = true))
                    setState(getState().copy(vociAnticipata = simulazioneVO.listaVoci))
                }
            }

            val gestioneMobileVO = getState().gestioneMobileVO

            // Starting empty means a missing list yields "" rather than null in the state.
            var legende = ""
            var postille = ""
            var informazioni = ""

            if (gestioneMobileVO!!.listaLegende != null) {
                val listaSimbLegenda = gestioneMobileVO.listaLegende!!
                // Each entry becomes "(valore) descrizione" plus a blank line, e.g. "(1)
                // text\n\n".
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

            // Postille come first, then legende, in the combined text.
            val legendePostilleVO =
                StringUtils.concat2(postille, legende)
            setState(getState().copy(legende = legendePostilleVO))


            if (gestioneMobileVO.listaInformazioni != null) {
                val listaInformazioni = gestioneMobileVO.listaInformazioni!!
                // Every item gets "\n\n" appended, so the text ends with a trailing blank line.
                listaInformazioni.forEach { info ->
                    informazioni = StringUtils.concat3(informazioni, info, "\n\n")
                }
            }

            // Written even when the list is null, which stores an empty string.
            setState(getState().copy(informazioni = informazioni))

        }
    }


    fun getState(): PensioneCalcolataState {
        return state.value
    }

    fun setState(state : PensioneCalcolataState) {
        this.state.value = state
    }
}

package it.inps.mobile.app.servizi.consultazionedomandeanfgs.viewmodel

import android.content.Context

import java.util.Properties

import o.FS0
import o.NU
import o.Pj0
import o.eJ0
import o.gs
import o.tM0
import o.uM1

class ListaDomandeRichiedenteANFGSViewModel(val context: Context, val versioneApp: String, val origine: String?) :
    uM1() {
    var navigator: FS0? = null

    var contenuto: String? = null

    private val stateFlow =
        tM0.H(ListaDomandeRichiedenteANFGSState(), Pj0.H)

    val listaDomandeEndpoint: String

    val informazioniEndpoint: String

    fun getState(): ListaDomandeRichiedenteANFGSState {
        // The unchecked cast holds because the flow is only ever given
        // ListaDomandeRichiedenteANFGSState values.
        return stateFlow.value as ListaDomandeRichiedenteANFGSState
    }

    fun setState(state: ListaDomandeRichiedenteANFGSState) {
        stateFlow.value = state
    }

    init {
        // A missing file, a read error or an absent key all leave the endpoint empty, so
        // construction never fails here.
        this.listaDomandeEndpoint = try {
            val inputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(inputStream)
            properties.getProperty(
                "endpoint_consultazionedomandeanfgs_lista_domande",
                ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        var informazioniEndpoint: String = ""
        try {
            val inputStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(inputStream)
            informazioniEndpoint = properties.getProperty(
                "endpoint_consultazionedomandeanfgs_informazioni",
                informazioniEndpoint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.informazioniEndpoint = informazioniEndpoint
        var state = getState().copy(
            onBackFinish = eJ0.x(context, "Impostazioni")
                .getBoolean("disagr_non_visualizzare_descrizione_settings", false)
        )

        setState(state)
        // Both tasks start last, after the endpoints and the initial state are assigned.
        gs(this).execute()
        NU(this).execute()
    }

    fun decrementProgress() {
        // loading is based on the count before the decrement, so 2 to 1 keeps it true and 1 to 0
        // clears it.
        synchronized(this) { setState(getState().copy(loading = (getState().progress > 1), progress = (getState().progress - 1))) }
    }

    fun incrementProgress() {
        // The lock keeps concurrent read-modify-write updates of progress from overwriting each
        // other.
        synchronized(this) {
            setState(
                getState().copy(
                    loading = true,
                    progress = (getState().progress + 1)
                )
            )
        }
    }
}

/*
 * Holds immutable, serializable state for a list of IntegrazioneSalariale entries, with loading
 * and error flags and the optional strings dataDa and dataA.
 */
package it.inps.servizi.cip.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.consultazioneconguagli.model.IntegrazioneSalariale
import java.io.Serializable

@Keep
data class ListaIntegrazioniSalarialiState(
    val isLoading: Boolean = true,
    val errore: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata:Boolean = false,
    val dataDa: String? = null,
    val dataA: String? = null,
    val listaIntegrazioniSalariali: List<IntegrazioneSalariale> = emptyList()
): Serializable

package it.inps.mobile.app.servizi.isee.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.isee.model.Dsu

/**
 * @param servizio      rappresenta la reference al servizio
 * @param listaDsu      la lista delle DSU
 * @param error         lo stato di errore
 * @param onBackOnError se in caso di errore si ritorna alla schermata precedente
 * @param loading       lo stato di caricamento del componente
 * */
@Keep
data class AutorizzaPrecompilazioneIseeState(
    val servizio: Servizio? = null,
    val listaDsu: ArrayList<Dsu>? = null,
    var error: String? = null,
    var onBackOnError: Boolean = false,
    var loading: Boolean = false,
    val showConfermaAutorizzazioneDialog: Boolean = false,
    val showAutorizzazioneConcessaDialog: Boolean = false,
    val dsuScelto: Dsu? = null
)

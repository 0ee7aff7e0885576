package it.inps.servizi.durc.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.model.Servizio
import it.inps.servizi.durc.model.PostStazioniAppaltantiDurcInput
import java.io.Serializable

//Variabili interne della view
@Keep
data class RichiestaDurcRiepilogoState(
    val servizio: Servizio? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val riepilogo: PostStazioniAppaltantiDurcInput = PostStazioniAppaltantiDurcInput(),
    val stazAppaltante: String = "",
    val esitoSucces: Boolean? = null
): Serializable

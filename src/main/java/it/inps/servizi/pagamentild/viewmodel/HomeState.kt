package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import java.io.Serializable

/* data class to expose the screen state to the ui */
@Keep
data class HomeState(
    /* isLoading - indicates if the view is loading */
    val isLoading: Boolean=true,
    /* errore - contiene il messaggio  di errore dell'oggetto entità di business */
    val errore: String? = null,
    /* isSessioneUtenteTerminata - indica se la sessione utente è terminata */
    val isSessioneUtenteTerminata: Boolean = false,
    val testo: String? = null,
) : Serializable

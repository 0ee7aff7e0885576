package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.pagamentild.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.io.Serializable
import java.util.ArrayList

/* data class to expose the screen state to the ui */
@Keep
data class ListaRapportiCessatiState(
    /* isLoading - indicates if the view is loading */
    val isLoading: Boolean = true,
    /* errore - contiene il messaggio  di errore dell'oggetto entità di business */
    val errore: String? = null,
    val isSessioneUtenteTerminata: Boolean = false,
    val listaRapporti: ArrayList<RapportoLavoroDomestico> = arrayListOf(),
    val datoreDiLavoro: DatiDatoreLavoroDomestico? = null
) : Serializable

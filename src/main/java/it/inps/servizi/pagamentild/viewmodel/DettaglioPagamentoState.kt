package it.inps.servizi.pagamentild.viewmodel

import androidx.annotation.Keep
import it.inps.servizi.pagamentild.model.DatiDatoreLavoroDomestico
import it.inps.servizi.pagamentild.model.PagamentiDettaglio
import it.inps.servizi.pagamentild.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.io.Serializable

/* data class to expose the screen state to the ui */
@Keep
data class DettaglioPagamentoState(
    /* isLoading - indicates if the view is loading */
    val isLoading: Boolean = false,
    /* errore - contiene il messaggio  di errore dell'oggetto entità di business */
    val errore: String? = null,
    /* isSessioneUtenteTerminata - indica se la sessione utente è terminata */
    val isSessioneUtenteTerminata: Boolean = false,
    val rapportoLavoroDomestico: RapportoLavoroDomestico? = null,
    val datoreDiLavoro: DatiDatoreLavoroDomestico? = null,
    val dettaglio: PagamentiDettaglio? = null,
    val pagamentiDettaglioJson: PagamentiDettaglioJson? = null
) : Serializable

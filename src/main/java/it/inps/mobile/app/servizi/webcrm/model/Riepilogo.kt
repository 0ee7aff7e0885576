/*
 * Groups a DatiUtente, several nullable strings, a list of AllegatoRichiesta and a SedeCompetenza
 * into one Serializable record.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only allegatiRichiesta is non-null; it defaults to an empty list.
 */
@Keep
data class Riepilogo(
        var datiUtente: DatiUtente? = null,
        var oggetto: String? = null,
        var motivo: String? = null,
        var tipoPratica: String? = null,
        var pratica: String? = null,
        var idTripla: String? = null,
        var testoRichiesta: String? = null,
        var allegatiRichiesta: List<AllegatoRichiesta> = listOf(),
        var sedeCompetenza: SedeCompetenza? = null
): Serializable

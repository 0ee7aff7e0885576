/*
 * Immutable state for the personal-data step of a new request, holding a loading flag, step data,
 * user data, one optional attachment and error flags.
 */
package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import app.core.SirioStepData
import it.inps.mobile.app.servizi.webcrm.model.Attachment
import it.inps.mobile.app.servizi.webcrm.model.DatiUtente
import java.io.Serializable

/**
 * Every field has a default, so the no-argument constructor gives an idle state with no data and
 * no error.
 */
@Keep
data class NuovaRichiestaDatiAnagraficiState(
    val isLoading: Boolean = false,
    val steps: List<SirioStepData> = listOf(),
    val datiUtente: DatiUtente? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val attachment: Attachment? = null,
) : Serializable

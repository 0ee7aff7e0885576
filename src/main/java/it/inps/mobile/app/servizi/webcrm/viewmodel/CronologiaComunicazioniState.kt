package it.inps.mobile.app.servizi.webcrm.viewmodel

import androidx.annotation.Keep
import it.inps.mobile.app.servizi.webcrm.model.Attachment
import it.inps.mobile.app.servizi.webcrm.model.CronologiaComunicazione
import java.io.Serializable

/**
 * `CronologiaComunicazioniState` represents the data and state related to communication history.
 *
 * @property isLoading Indicates whether the data is currently being loaded (`true`) or not (`false`).
 *
 * @property cronologiaComunicazione Contains the communication history data, if available.
 *
 * @property error A nullable string describing the error message, if any.
 *
 * @property isErroreGenerico Specifies whether the error, if any, is generic. Defaults to `false`.
 *
 * @property isSegnalazione Indicates whether the state is a "segnalazione" (report). Defaults to `false`.
 *
 * @property isSessioneUtenteTerminata Indicates whether the user session has ended, `true`
 *      if terminated, or `false` otherwise.
 *
 * @property attachment Contains a nullable reference to an attachment associated with the
 *      communication history, if any. Defaults to `null`.
 *
 * This data class is annotated with `@Keep` to ensure it is not removed by code optimizers.
 *
 * Default values are provided for all properties.
 */
@Keep
data class CronologiaComunicazioniState(
    val isLoading: Boolean = false,
    val cronologiaComunicazione: CronologiaComunicazione? = null,
    val error: String? = null,
    val isErroreGenerico: Boolean = false,
    val isSegnalazione: Boolean = false,
    val isSessioneUtenteTerminata: Boolean = false,
    val attachment: Attachment? = null
) : Serializable

package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * <pre>
 * Business-object
 *
 * Contenitore per i testi delle informative
 * sui trattamenti dei dati personali.
 * </pre>
 *
 * <pre>
 * Proprietà:
 *
 * testoInformativa
 * Testo dell’informativa sulla privacy.
 *
 * testoTrattamentoDati
 * Informativa sul trattamento dei dati.
 * </pre>
 *
 */
@Keep
data class InfoPrivacy(
    var testoInformativa: String? = null,
    var testoTrattamentoDati: String? = null,
) : Serializable

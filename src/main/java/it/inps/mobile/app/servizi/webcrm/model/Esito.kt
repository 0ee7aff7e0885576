package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * <pre>
 * Business-object
 *
 * Contenitore per un esito e la sua descrizione.
 * </pre>
 *
 * <pre>
 * Proprietà:
 *
 * esito
 * Esito dell'operazione.
 *
 * descrizioneEsito
 * Descrizione dell'esito.
 * </pre>
 *
 */
@Keep
data class Esito(
    var esito: String? = null,
    var descrizioneEsito: String? = null
) : Serializable

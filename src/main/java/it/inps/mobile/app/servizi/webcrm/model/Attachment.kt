/*
 * Holds five nullable string fields, all defaulting to null, so an instance can be built empty and
 * filled later.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Attachment(
    var AllegatoRichiesta: String? = null,
    var estensione: String? = null,
    var nome: String? = null,
    var Esito: String? = null,
    var DescrizioneEsito: String? = null
) : Serializable

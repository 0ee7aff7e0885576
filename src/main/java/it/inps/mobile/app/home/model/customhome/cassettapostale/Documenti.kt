/*
 * One document entry whose fields are all nullable strings and stay null until set.
 */
package it.inps.mobile.app.home.model.customhome.cassettapostale

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Documenti(
    var altroDestinatario: String? = null,
    var dataInvio: String? = null,
    var idLotto: String? = null,
    var idMassiva: String? = null,
    var indiceDocumento: String? = null,
    var oggetto: String? = null,
    var tipoDocuemnto: String? = null
) : Serializable

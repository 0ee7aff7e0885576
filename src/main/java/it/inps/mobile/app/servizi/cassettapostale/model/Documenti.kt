/*
 * Describes one document record with nullable string fields for dates, identifiers, index, subject
 * and type. It is Serializable, so it can be passed around in serialized form.
 */
package it.inps.mobile.app.servizi.cassettapostale.model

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
    var tipoDocuemnto: String? = null): Serializable

/*
 * Holds a user's identity, birth, residence and contact details as mutable nullable strings, and
 * is Serializable so an instance can be passed whole.
 */
package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DatiUtente
    (
    var codiceFiscale: String? =null,
    var nome: String? =null,
    var cognome: String? =null,
    var sesso: String? =null,
    var dataNascita: String? =null,
    var nazionalitaNascita: String? =null,
    var provincia: String? = null,
    var comune: String? = null,
    var provinciaResidenza: String? = null,
    var comuneResidenza: String? = null,
    var indirizzoResidenza: String? = null,
    var civico: String? = null,
    var cap: String? = null,
    var codiceIstat: String? = null,
    var email: String? = null,
    var telefono: String? = null,
    var cellulare: String? = null
):Serializable

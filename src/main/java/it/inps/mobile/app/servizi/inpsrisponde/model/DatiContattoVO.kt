/*
 * Groups twenty-two mutable string fields, each empty by default, so an instance can be built with
 * no arguments and filled in field by field; as a data class it compares, hashes and copies by all
 * of them.
 */
package it.inps.mobile.app.servizi.inpsrisponde.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class DatiContattoVO(
    var email: String = "",
    var pec: String = "",
    var telPreferenziale: String = "",
    var oraPreferenziale: String = "",
    var fax: String = "",
    var telCellulare2: String = "",
    var telCellulare: String = "",
    var telUfficio: String = "",
    var telAbitazione: String = "",
    var stato: String = "",
    var indirizzoResidenza: String = "",
    var capResidenza: String = "",
    var cittaResidenza: String = "",
    var provinciaResidenza: String = "",
    var civicoResidenza: String = "",
    var statoResidenza: String = "",
    var provinciaNascita: String = "",
    var comuneNascita: String = "",
    var sesso: String = "",
    var name: String = "",
    var cognome: String = "",
    var dataNascita: String = ""

    )

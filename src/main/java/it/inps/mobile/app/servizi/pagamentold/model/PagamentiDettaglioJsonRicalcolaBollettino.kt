/*
 * A mutable holder for a token, a rapporto code, hours, wage, year and quarter values, and three
 * lists of week entries split by first, second and third month; every property has a default, so
 * an instance can be built empty and filled field by field.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

/**
 * Numeric values such as hours and wage are held as strings that default to empty, while the two
 * association fields alone default to null.
 */
@Keep
data class PagamentiDettaglioJsonRicalcolaBollettino(
    var token: String = "",
    var codiceRapporto: String = "",
    var oreRetribuzione: String = "",
    var retribuzioneOrariaEffettiva: String = "",
    var anno: String = "",
    var numeroTrimestre: String = "",
    var importoQuotaAssociativa: String? = null,
    var codiceAssociazione: String? = null,
    var trimestreConcluso: String = "",
    var settimanePrimoMese: ArrayList<SettimanePrimoMese> = ArrayList<SettimanePrimoMese>(),
    var settimaneSecondoMese: ArrayList<SettimaneSecondoMese> = ArrayList<SettimaneSecondoMese>(),
    var settimaneTerzoMese: ArrayList<SettimaneTerzoMese> = ArrayList<SettimaneTerzoMese>()
) {

    /**
     * The three week classes have identical fields but are distinct types, so an entry built for
     * one month's list cannot be added to another month's list.
     */
    @Keep
    data class SettimaneTerzoMese(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )

    /**
     * Same four string fields as the third-month entry.
     */
    @Keep
    data class SettimaneSecondoMese(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )

    /**
     * Same four string fields as the other two week types.
     */
    @Keep
    data class SettimanePrimoMese(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )
}

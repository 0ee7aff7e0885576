/*
 * Holds the fields for editing a payment slip: employer tax code, relationship code, hours, hourly
 * pay, year and quarter number, an optional association code and fee, and three week lists, one
 * per month. Each week has start and end dates, a number and a status string. The setters
 * overwrite one week's status by its list position.
 */
package it.inps.mobile.app.servizi.pagamentold.model

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class PagamentiDettaglioJsonModificaBollettino(
    var token: String = "",
    var codiceFiscaleDatoreLavoro: String = "",
    var codiceRapporto: String = "",
    var oreRetribuzione: String = "",
    var retribuzioneOrariaEffettiva: String = "",
    var anno: String = "",
    var numeroTrimestre: String = "",
    var importoQuotaAssociativa: String? = null,
    var codiceAssociazione: String? = null,
    var settimanePrimoMese: ArrayList<SettimanePrimoMese> = arrayListOf(),
    var settimaneSecondoMese: ArrayList<SettimaneSecondoMese> = arrayListOf(),
    var settimaneTerzoMese: ArrayList<SettimaneTerzoMese> = arrayListOf()
) {
    /**
     * The three week classes have identical fields but are separate types, so one month's week
     * cannot be added to another month's list.
     */
    @Keep
    data class SettimanePrimoMese(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )

    @Keep
    data class SettimaneSecondoMese(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )

    @Keep
    data class SettimaneTerzoMese(
        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""
    )

    /**
     * The week at pos is changed in place with no bounds check, so pos outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun setStatoSettimanaPrimoMese(pos: Int, testo: String) {
        this.settimanePrimoMese[pos].statoSettimana = testo
    }

    fun setStatoSettimanaSecondoMese(pos: Int, testo: String) {
        this.settimaneSecondoMese[pos].statoSettimana = testo
    }

    /**
     * An empty list has no valid position, so any call on it throws.
     */
    fun setStatoSettimanaTerzoMese(pos: Int, testo: String) {
        this.settimaneTerzoMese[pos].statoSettimana = testo
    }
}

/*
 * Holds a request to change a payment slip: employer and relationship codes, hours, pay, year and
 * quarter as strings, optional association fee data, and one week list per month of the quarter.
 * The setters below change one week's state in place by its position.
 */
package it.inps.servizi.pagamentild.model

import androidx.annotation.Keep

/**
 * Keep stops R8 from removing or renaming the class, so reflective JSON mapping still finds its
 * fields.
 */
@Keep
data class PagamentiDettaglioJsonModificaBollettino (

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

)
{
    /**
     * The three week classes share the same fields but are separate types, so one month's list
     * cannot hold another month's weeks.
     */
    @Keep
    data class SettimanePrimoMese (

        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""

    )

    @Keep
    data class SettimaneSecondoMese (

        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""

    )

    @Keep
    data class SettimaneTerzoMese (

        var dataFineSettimana: String = "",
        var dataInizioSettimana: String = "",
        var numeroSettimana: String = "",
        var statoSettimana: String = ""

    )

    /**
     * The index must be inside the list or ArrayList throws; copy() is shallow, so copies see the
     * change.
     */
    fun setStatoSettimanaPrimoMese(index : Int, testo : String) {
        this.settimanePrimoMese[index].statoSettimana = testo
    }
    fun setStatoSettimanaSecondoMese(index : Int, testo : String) {
        this.settimaneSecondoMese[index].statoSettimana = testo
    }

    fun setStatoSettimanaTerzoMese(index : Int, testo : String) {
        this.settimaneTerzoMese[index].statoSettimana = testo
    }

}

/*
 * Holds one ticket record whose fields default to empty values, with setters and a sort order by
 * opening date. The esito and risposta setters write only while the field is still empty, so the
 * first value stored stays. Sorting parses dataApertura with the pattern dd/MM/yyyy HH.mm.ss in
 * the Italian locale.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * As a data class, equality and hashing cover every constructor property, including the contents
 * of idCorrelati.
 */
data class TicketCassetto(
    var idTicket: String = "",
    var visualizzato: String = "",
    var readOnly: String = "",
    var canale: String = "",
    var matricola: String = "",
    var stato: String = "",
    var oggetto: String = "",
    var sede: String = "",
    var dataApertura: String = "",
    var dataAggiornamento: String = "",
    var nProtocollo: String = "",
    var esito: String = "",
    var mittente: String = "",
    var tipoDestinatario: String = "",
    var risposta: String = "",
    var idCorrelati: ArrayList<String> = ArrayList(),
    var cap: String = "",
    var testo: String = "",
    var telefono: String = "",
    var comune: String = "",
    var provincia: String = "",
    var indirizzo: String = "",
    var invioEmail: String = "",
    var invioEmailAgenda: String = "",
    var emailPec: String = "",
    var nome: String = "",
    var cognome: String = "",
    var cf: String = "",
    var smsAgenda: String = "",
    var cellulare: String = "",
    var fax: String = "",
    var sms: String = "",
    var emailperComunicazioni: String = "",
    var nomeQuesitoPadre: String = "",
    var cognomeQuesitoPadre: String = "",
    var email: String = "",
    var cfPadre: String = "",
    var note: String = ""

) : Comparable<TicketCassetto> {

    fun setEmailNow(currentValue:String){
        this.email = currentValue
    }

    fun setEsitoNow(esito:String){
        // An empty string never blocks a later write: esito "" then setEsitoNow("A") gives "A",
        // and a following setEsitoNow("B") keeps "A".
        if (this.esito == "") {
            this.esito = esito
        }
    }

    fun setRispostaNow(risposta:String){
        if (this.risposta == "") {
            this.risposta = risposta
        }
    }


    // Orders tickets by opening date, most recent first.
    override fun compareTo(tic: TicketCassetto): Int {
        // The time part uses dots, so "05/03/2021 14.30.00" parses while "05/03/2021 14:30:00"
        // does not.
        val sysFormatter: DateFormat = SimpleDateFormat("dd/MM/yyyy HH.mm.ss", Locale.ITALY)
        val dataA = this.dataApertura
        val dataB = tic.dataApertura
        var thisDate = Date()
        var otherDate = Date()
        val otherCalendar = Calendar.getInstance()
        val thisCalendar = Calendar.getInstance()
        // A date that fails to parse stays at the current time; each date is parsed on its own.
        try {
            thisDate = sysFormatter.parse(dataA)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            otherDate = sysFormatter.parse(dataB)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        thisCalendar.time = thisDate
        otherCalendar.time = otherDate
        // Comparing other against this reverses the natural order: this opened 01/01/2021 and tic
        // 02/01/2021 gives a positive result, placing this after tic.
        return otherCalendar.compareTo(thisCalendar)

    }

}

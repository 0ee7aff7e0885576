/*
 * Mutable appointment record that keeps its date and time as text and parses them only inside
 * compareTo, so sorting a list puts the latest appointment first. The date is read as
 * day/month/year and the time as hours.minutes, joined with a space before parsing.
 */
package it.inps.mobile.app.model

import androidx.annotation.Keep
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Keep
data class Appuntamento(
    var idAppuntamento: String? = "",

    var sede: String = "",

    var dataAppuntamento: String = "", //dd/MM/yyyy

    var oraAppuntamento: String = "", //HH.mm

    var puntoIncontro: String = "",

    var oggettoAppuntamento: String = "",

    var stato: String = "",

    var collocazione: String = "",

    var matrAzienda: String = "",

    var codiceSedeInps: String = ""
) : Comparable<Appuntamento> {

    fun setOggettoAppuntamentoNow(oggettoAppuntamento: String) {
        // An empty string is stored as the placeholder n.d., while any other text, including
        // whitespace, is kept as given.
        this.oggettoAppuntamento = if (oggettoAppuntamento == "") "n.d." else oggettoAppuntamento
    }

    // Orders appointments by date and time, latest first
    override fun compareTo(tic: Appuntamento): Int {
        // A parse failure leaves that date at the current time; each date is parsed on its own.
        var thisDate = Date()
        var ticDate = Date()
        val ticCalendar = Calendar.getInstance()
        val thisCalendar = Calendar.getInstance()
        try {
            thisDate = SimpleDateFormat("dd/MM/yyyy HH.mm").parse(
                dataAppuntamento + " " + oraAppuntamento
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        try {
            ticDate = SimpleDateFormat("dd/MM/yyyy HH.mm").parse(
                tic.dataAppuntamento + " " + tic.oraAppuntamento
            )
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        thisCalendar.time = thisDate
        ticCalendar.time = ticDate
        // Comparing tic against this, rather than the reverse, gives descending order: if tic is
        // later, the result is positive and this sorts after it.
        return ticCalendar.compareTo(thisCalendar)
    }

}

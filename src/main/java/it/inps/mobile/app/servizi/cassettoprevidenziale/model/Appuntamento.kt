/*
 * Models an appointment as ten text fields and orders appointments by their combined date and
 * time. compareTo parses the date and hour strings on both sides with the same pattern and
 * compares the other appointment against this one, so a plain sort puts the latest appointment
 * first. Fields are read and changed only through the explicit accessors, and
 * setOggettoAppuntamentoNow is the one setter that rewrites its input.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class Appuntamento(
    private var idAppuntamento: String = "",
    private var sede: String = "",
    private var dataAppuntamento: String = "",
    private var oraAppuntamento: String = "",
    private var puntoIncontro: String = "",
    private var oggettoAppuntamento: String = "",
    private var stato: String = "",
    private var collocazione: String = "",
    private var matrAzienda: String = "",
    private var codiceSedeInps: String = ""
) : Comparable<Appuntamento> {


    fun getDataAppuntamento(): String {
        return dataAppuntamento
    }

    fun setDataAppuntamento(dataAppuntamento: String) {
        this.dataAppuntamento = dataAppuntamento
    }

    fun getOraAppuntamento(): String {
        return oraAppuntamento
    }

    fun setOraAppuntamento(oraAppuntamento: String) {
        this.oraAppuntamento = oraAppuntamento
    }

    fun getIdAppuntamento(): String {
        return idAppuntamento
    }

    fun setIdAppuntamento(idAppuntamento: String) {
        this.idAppuntamento = idAppuntamento
    }

    fun getSede(): String {
        return sede
    }

    fun setSede(sede: String) {
        this.sede = sede
    }

    fun getPuntoIncontro(): String {
        return puntoIncontro
    }

    fun setPuntoIncontro(puntoIncontro: String) {
        this.puntoIncontro = puntoIncontro
    }

    fun getOggettoAppuntamento(): String {
        return oggettoAppuntamento
    }

    fun setOggettoAppuntamento(oggettoAppuntamento: String) {
        this.oggettoAppuntamento = oggettoAppuntamento
    }

    /**
     * Only the exact empty string becomes "n.d."; a string of spaces is stored unchanged, while
     * setOggettoAppuntamento stores any value as given.
     */
    fun setOggettoAppuntamentoNow(oggettoAppuntamento: String) {
        if ("" == oggettoAppuntamento) {
            this.oggettoAppuntamento = "n.d."
        } else {
            this.oggettoAppuntamento = oggettoAppuntamento
        }
    }

    fun getCollocazione(): String {
        return collocazione
    }

    fun setCollocazione(collocazione: String) {
        this.collocazione = collocazione
    }

    fun getStato(): String {
        return stato
    }

    fun setStato(stato: String) {
        this.stato = stato
    }

    fun getMatrAzienda(): String {
        return matrAzienda
    }

    fun setMatrAzienda(matrAzienda: String) {
        this.matrAzienda = matrAzienda
    }

    fun getCodiceSedeInps(): String {
        return codiceSedeInps
    }

    fun setCodiceSedeInps(codiceSedeInps: String) {
        this.codiceSedeInps = codiceSedeInps
    }


    /**
     * Equal date and time give zero even when other fields differ, so this order does not match
     * the data class equality.
     */
    override fun compareTo(other: Appuntamento): Int {
        var dataAppF = Date()
        var dataAppS = Date()
        val cal = Calendar.getInstance()
        val calCurr = Calendar.getInstance()

        try {
            // The time needs a dot separator, as in "14.30"; "14:30" fails to parse. A date that
            // fails to parse stays at the current moment.
            dataAppF = SimpleDateFormat("dd/MM/yyyy HH.mm")
                .parse(dataAppuntamento + " " + oraAppuntamento)
        } catch (e: ParseException) {
            // The error is only printed, and the comparison goes on with the fallback value
            // instead of failing the sort.
            e.printStackTrace()
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts such as day 32 roll
            // into the next month instead of failing.
            dataAppS = SimpleDateFormat("dd/MM/yyyy HH.mm")
                .parse(other.dataAppuntamento + " " + other.oraAppuntamento)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        calCurr.time = dataAppF
        cal.time = dataAppS
        // The calendars are compared as other against this: if other is one hour later, the result
        // is positive and this sorts after it, which gives newest-first order.
        return cal.compareTo(calCurr)
    }

}

/*
 * Holds a person's birth and residence data as mutable strings that default to empty. From these
 * it derives a slash-separated birth date, a one-line address, a one-letter sex code and a
 * completeness check. The derived values are recomputed on each read, so they follow later changes
 * to the fields.
 */
package it.inps.mobile.app.servizi.inpsrisponde.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. In isCampoVuoto, && binds before
 * ||, so the address counts as missing only when all four parts are empty. The address getter
 * trims only the outer spaces, so "Via" plus "Roma" in the first and third parts gives "Via
 * Roma". ritornaSesso maps "MASCHIO" to "M" but "M" to "".
 */
@Keep
data class AnagraficaVO(
    var giornoNascita: String = "",
    var meseNascita: String = "",
    var annoNascita: String = "",
    var sesso: String = "",
    var nome: String = "",
    var cognome: String = "",
    var provNascita: String = "",
    var paeseNascita: String = "",
    var paeseResidenzaEstero: String = "",
    var codiceComuNascita: String = "",
    var descrStatoNascita: String = "",
    var quartaParteIndirizzo: String = "",
    var terzaParteIndirizzo: String = "",
    var secondaParteIndirizzo: String = "",
    var primaParteIndirizzo: String = "",
    var provResidenza: String = "",
    var codiceComuResidenza: String = "",
    var descrStatoResidenza: String = "",
    var capResidenza: String = "",
    var civicoResidenza: String = ""
) {
    //metodo che restituisce la data di nascita in formato italiano
    val dataNascita: String
        get() = "$giornoNascita/$meseNascita/$annoNascita"

    //metodo che ritorna l'indrizzo di residenza
    val indirizzoResidenza: String
        get() = "$primaParteIndirizzo $secondaParteIndirizzo $terzaParteIndirizzo $quartaParteIndirizzo".trim()

    //metodo che ritonal il sesso in formato basgetto M o F
    val ritornaSesso: String
        get() = if (sesso.equals("Maschio", ignoreCase = true)) {
            "M"
        } else if (sesso.equals("Femmina", ignoreCase = true)) {
            "F"
        } else {
            ""
        }

    //metodo che restituisce la validità dell'oggetto
    val isCampoVuoto: Boolean
        get() = annoNascita == "" || civicoResidenza == "" || capResidenza == "" ||
                descrStatoResidenza == "" || codiceComuResidenza == "" ||
                codiceComuResidenza == "" || provResidenza == "" || descrStatoNascita == "" ||
                codiceComuNascita == "" || provNascita == "" || cognome == "" ||
                nome == "" || giornoNascita == "" || meseNascita == "" ||
                sesso == "" ||
                primaParteIndirizzo == "" && secondaParteIndirizzo == "" &&
                terzaParteIndirizzo == "" && quartaParteIndirizzo == ""
}

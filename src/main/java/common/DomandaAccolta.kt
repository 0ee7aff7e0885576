/*
 * Holds the detail of one accepted application as nullable strings, lists and a calculation map.
 * Every field defaults to null, or `calcolo` to an empty map, so a record with only some values
 * filled still builds. The calculation values are not fields of their own: each accessor function
 * reads one from `calcolo` on demand through the private lookup `c`, and gives null when the
 * gateway sent no such value. `familiari` is the only property that can be reassigned after
 * construction.
 */
package common

import androidx.annotation.Keep

/**
 * An accepted farm-worker unemployment application as the gateway details it: the applicant,
 * the benefits asked for, patronage and union, the incomes of the two years, the family members,
 * and the calculation block ([calcolo], its values by lower-case name). [detrazioniA] holds the
 * recoveries and [detrazioniB] the residual debts.
 */
@Keep
data class DomandaAccolta(
    val nome: String? = null,
    val cognome: String? = null,
    val dataNascita: String? = null,
    val codiceFiscale: String? = null,
    val indirizzo: String? = null,
    val comuneResidenza: String? = null,
    val sede: String? = null,
    val sedeProvincia: String? = null,
    val dataPresentazione: String? = null,
    val dataElaborazione: String? = null,
    val dataElaborazioneFinale: String? = null,
    val disoccupazione: String? = null,
    val saldoAnf: String? = null,
    val patronato: String? = null,
    val sindacato: String? = null,
    val importoPatronato: String? = null,
    val importoSindacato: String? = null,
    val redditoRelativoAnno: String? = null,
    val presenteReddito: String? = null,
    val importoLavoroDipendente: String? = null,
    val percentualeLavoro: String? = null,
    val redditoRelativoAnnoSecondo: String? = null,
    val presenteRedditoSecondo: String? = null,
    val importoLavoroDipendenteSecondo: String? = null,
    val percentualeLavoroSecondo: String? = null,
    val importoAnfDetrarre: String? = null,
    val anfErogare: String? = null,
    val giornateMalattia: String? = null,
    var familiari: ArrayList<Familiare>? = null,
    val prestazioniSpettanti: List<String>? = null,
    val reiezioni: List<String>? = null,
    val detrazioniA: ArrayList<RecuperoODebito>? = null,
    val detrazioniB: ArrayList<RecuperoODebito>? = null,
    val calcolo: Map<String, String> = emptyMap(),
) {
    /**
     * Lower-cases the camel-case name with Kotlin's locale-independent `lowercase()` before the
     * lookup, so the device language cannot change the key. For example, `importoIndennitaDs()`
     * reads the key "importoindennitads". A missing key, or an empty `calcolo`, gives null.
     */
    private fun c(nome: String): String? = calcolo[nome.lowercase()]

    /**
     * Each accessor below passes its own name, in camel case, to `c`. A map key written in any
     * other spelling is never found and reads as null.
     */
    fun periodo() = c("periodo")
    fun importoIndennitaDs() = c("importoIndennitaDs")
    fun giornateAnfLav() = c("giornateAnfLav")
    fun importoAnfLav() = c("importoAnfLav")
    fun giornateAnfDs() = c("giornateAnfDs")
    fun importoAnfDs() = c("importoAnfDs")
    fun giornateAccreditoFigurativo() = c("giornateAccreditoFigurativo")
    fun accontoAnf() = c("accontoAnf")
    fun baseCalcolo() = c("baseCalcolo")
    fun salario() = c("salario")
    fun importoCalcolato() = c("importoCalcolato")
    fun contributoSolidarieta() = c("contributoSolidarieta")
    fun giornateSolidarieta() = c("giornateSolidarieta")
    fun importoSolidarieta() = c("importoSolidarieta")
    fun trattenuteAnf() = c("trattenuteAnf")
    fun imponibileIrpef() = c("imponibileIrpef")
    fun detrazioneApplicata() = c("detrazioneApplicata")
    fun trattenuteIrpef() = c("trattenuteIrpef")
    fun tipoTassazione() = c("tipoTassazione")
    fun addizionaleRegionale() = c("addizionaleRegionale")
    fun addizionaleComunale() = c("addizionaleComunale")
    fun totaliBase() = c("totaliBase")
    fun totaleTrattenute() = c("totaleTrattenute")
    /**
     * Reads the same way as the other totals, as a string exactly as stored, with no parsing or
     * formatting.
     */
    fun totalePagato() = c("totalePagato")
}

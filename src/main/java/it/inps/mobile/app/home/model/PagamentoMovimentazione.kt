/*
 * Holds one payment movement as Gson builds it from JSON, matching each field to its key through
 * @SerializedName. Every field is nullable and defaults to null, so absent keys stay null. getNote
 * merges the two note lists into one display string.
 */
package it.inps.mobile.app.home.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PagamentoMovimentazione(
    @SerializedName("descrizioneCausale") var descrizioneCausale: String? = null,
    @SerializedName("causale") var causale: Causale? = null,
    @SerializedName("importo") var importo: Double? = null,
    @SerializedName("importoEsteso") var importoEsteso: String? = null,
    @SerializedName("dataValuta") var dataValuta: String? = null,
    @SerializedName("ufficioPagatore") var ufficioPagatore: String? = null,
    @SerializedName("anno") var anno: String? = null,
    @SerializedName("mese") var mese: String? = null,
    @SerializedName("codiceFiscale") var codiceFiscale: String? = null,
    @SerializedName("chiaveMandato") var chiaveMandato: String? = null,
    @SerializedName("progressivo") var progressivo: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("listaNotaPensione") var listaNotaPensione: List<Nota>? = null,
    @SerializedName("listaNotaSecondaria") var listaNotaSecondaria: List<Nota>? = null,
    @SerializedName("descrizioneSedeInps") var descrizioneSedeInps: String? = null,
    @SerializedName("accessoSindacato") var accessoSindacato: Boolean? = null,
    @SerializedName("isPagamentoINPGI") var isPagamentoINPGI: Boolean? = null,
    @SerializedName("sindacato") var sindacato: Boolean? = null,
    @SerializedName("modalitaPagamento") var modalitaPagamento: String? = null
) : Serializable {

    /**
     * Falls back to a fixed message when neither list yields any text.
     */
    fun getNote(): String {
        // Descriptions that are null are dropped and a null list gives an empty string, so the
        // entries "A", null and "B" produce "A\nB".
        val notePension =
            listaNotaPensione?.mapNotNull { it.descrizione }?.joinToString("\n") ?: ""
        val noteSecondary =
            listaNotaSecondaria?.mapNotNull { it.descrizione }?.joinToString("\n") ?: ""

        // Pension notes, when present, always precede the secondary notes on a new line
        val notes = if (notePension.isNotEmpty()) "$notePension\n$noteSecondary" else noteSecondary

        // The fallback applies only when both lists are null, empty or hold only null
        // descriptions.
        return notes.ifEmpty { "Non ci sono note." }
    }
}

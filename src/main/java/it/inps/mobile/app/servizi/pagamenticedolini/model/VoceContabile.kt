/*
 * Holds one accounting entry as Gson reads it from JSON, with nested cedolinoInpdapPuro data and a
 * list of detail rows. Every scalar value, including the amounts, month and year, stays a nullable
 * String, so callers must null-check and parse them themselves.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VoceContabile(
    @SerializedName("anno")                      var anno: String? = null,
    @SerializedName("mese")                      var mese: String? = null,
    @SerializedName("chiaveMandato")             var chiaveMandato: String? = null,
    @SerializedName("chiavePensione")            var chiavePensione: String? = null,
    @SerializedName("codiceCategoria")           var codiceCategoria: String? = null,
    @SerializedName("siglaCategoria")            var siglaCategoria: String? = null,
    @SerializedName("descrizioneCategoria")      var descrizioneCategoria: String? = null,
    @SerializedName("labelPensioneBreve")        var labelPensioneBreve: String? = null,
    @SerializedName("progressivo")               var progressivo: String? = null,
    @SerializedName("codiceSede")                var codiceSede: String? = null,
    @SerializedName("codiceZona")                var codiceZona: String? = null,
    @SerializedName("numeroCertificato")         var numeroCertificato: String? = null,
    @SerializedName("importoNetto")              var importoNetto: String? = null,
    @SerializedName("importoEstesoNetto")        var importoEstesoNetto: String? = null,
    @SerializedName("cedolinoInpdapPuro")        var cedolinoInpdapPuro: CedolinoInpdapPuro? = null,
    @SerializedName("listaDettaglioVoceContabile") var listaDettaglioVoceContabile: List<DettaglioVoceContabile>? = null,
)

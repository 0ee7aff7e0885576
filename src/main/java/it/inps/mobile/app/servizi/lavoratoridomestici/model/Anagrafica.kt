/*
 * Groups a person's registry data: tax code, names and citizenship as strings defaulting to empty,
 * plus residence, domicile, documents, delegate and birth data as nested objects.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The nested objects have no defaults, so Kotlin callers must pass all six of them.
 */
@Keep
data class Anagrafica(
    @SerializedName("codiceFiscale") val codiceFiscale: String = "",
    @SerializedName("cognome") val cognome: String = "",
    @SerializedName("nome") val nome: String = "",
    @SerializedName("cittadinanza") val cittadinanza: String = "",
    @SerializedName("luogoResidenza") val luogoResidenza: AnagraficaLuogoResidenza,
    @SerializedName("luogoDomicilio") val luogoDomicilio: AnagraficaLuogoDomicilio,
    @SerializedName("documentoRiconoscimento") val documentoRiconoscimento: AnagraficaDocumentoRiconoscimento,
    @SerializedName("permessoSoggiorno") val permessoSoggiorno: AnagraficaPermessoDiSoggiorno,
    @SerializedName("delegato") val delegato: AnagraficaDelegato,
    @SerializedName("datiNascita") val datiNascita: AnagraficaDatiNascita
) : Serializable

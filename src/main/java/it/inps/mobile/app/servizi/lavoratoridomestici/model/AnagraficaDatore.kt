/*
 * Groups an employer's registry record: four optional identity strings, plus nested blocks for
 * residence, domicile, identity document, residence permit, delegate and birth data, each mapped
 * by Gson from its own JSON key.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The nested blocks have no defaults, so Kotlin callers must supply every one. Java serialization
 * also needs each nested type to be Serializable.
 */
@Keep
data class AnagraficaDatore(
    @SerializedName("codiceFiscale")
    val codiceFiscale: String? = null,
    @SerializedName("cognome")
    val cognome: String? = null,
    @SerializedName("nome")
    val nome: String? = null,
    @SerializedName("cittadinanza")
    val cittadinanza: String? = null,
    @SerializedName("luogoResidenza")
    val luogoResidenza: AnagraficaLuogoResidenzaDatore,
    @SerializedName("luogoDomicilio")
    val luogoDomicilio: AnagraficaLuogoDomicilioDatore,
    @SerializedName("documentoRiconoscimento")
    val documentoRiconoscimento: AnagraficaDocumentoRiconoscimentoDatore,
    @SerializedName("permessoSoggiorno")
    val permessoSoggiorno: AnagraficaPermessoDiSoggiornoDatore,
    @SerializedName("delegato")
    val delegato: AnagraficaDelegatoDatore,
    @SerializedName("datiNascita")
    val datiNascita: AnagraficaDatiNascitaDatore
) : Serializable

/*
 * Carries an optional identity document and residence permit for a document update; both start
 * null and can be set after construction.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AggiornaDocumento(
    @SerializedName("documentoRiconoscimento")
    var documentoRiconoscimento: AnagraficaDocumentoRiconoscimento? = null,
    @SerializedName("permessoSoggiorno")
    var permessoSoggiorno: AnagraficaPermessoDiSoggiorno? = null
)

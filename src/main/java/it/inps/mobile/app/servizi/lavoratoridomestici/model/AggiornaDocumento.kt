package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1

/**
 * Both documents default to null, so either one may be left unset.
 */
@Keep
data class AggiornaDocumento(
    @Go1("documentoRiconoscimento")
    var documentoRiconoscimento: AnagraficaDocumentoRiconoscimento? = null,
    @Go1("permessoSoggiorno")
    var permessoSoggiorno: AnagraficaPermessoDiSoggiorno? = null
)

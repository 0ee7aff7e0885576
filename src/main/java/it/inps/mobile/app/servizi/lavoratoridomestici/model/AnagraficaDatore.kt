package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Text fields default to null, but the six nested objects have no defaults and must be passed;
 * Java serialization also needs each nested type to be Serializable.
 */
@Keep
data class AnagraficaDatore(
    @Go1("codiceFiscale")
    val codiceFiscale: String? = null,
    @Go1("cognome")
    val cognome: String? = null,
    @Go1("nome")
    val nome: String? = null,
    @Go1("cittadinanza")
    val cittadinanza: String? = null,
    @Go1("luogoResidenza")
    val luogoResidenza: AnagraficaLuogoResidenzaDatore,
    @Go1("luogoDomicilio")
    val luogoDomicilio: AnagraficaLuogoDomicilioDatore,
    @Go1("documentoRiconoscimento")
    val documentoRiconoscimento: AnagraficaDocumentoRiconoscimentoDatore,
    @Go1("permessoSoggiorno")
    val permessoSoggiorno: AnagraficaPermessoDiSoggiornoDatore,
    @Go1("delegato")
    val delegato: AnagraficaDelegatoDatore,
    @Go1("datiNascita")
    val datiNascita: AnagraficaDatiNascitaDatore
) : Serializable

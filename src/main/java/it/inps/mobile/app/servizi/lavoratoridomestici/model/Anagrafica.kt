package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import o.Go1

/**
 * Serializable, so every nested Anagrafica type must also be Serializable, or serializing throws
 * NotSerializableException. Text fields default to empty strings, but nested objects have no
 * default.
 */
@Keep
data class Anagrafica(
    @Go1("codiceFiscale") val codiceFiscale: String = "",
    @Go1("cognome") val cognome: String = "",
    @Go1("nome") val nome: String = "",
    @Go1("cittadinanza") val cittadinanza: String = "",
    @Go1("luogoResidenza") val luogoResidenza: AnagraficaLuogoResidenza,
    @Go1("luogoDomicilio") val luogoDomicilio: AnagraficaLuogoDomicilio,
    @Go1("documentoRiconoscimento") val documentoRiconoscimento: AnagraficaDocumentoRiconoscimento,
    @Go1("permessoSoggiorno") val permessoSoggiorno: AnagraficaPermessoDiSoggiorno,
    @Go1("delegato") val delegato: AnagraficaDelegato,
    @Go1("datiNascita") val datiNascita: AnagraficaDatiNascita
) : Serializable

/*
 * Holds a record of string values, each defaulting to an empty string, plus a mutable list of
 * strings; every property is a var, so callers can fill it after construction, and Serializable
 * lets instances pass through Java serialization.
 */
package it.inps.mobile.app.servizi.cassettapostale.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its members; the data class
 * copy is shallow, so a copy shares the same list instance.
 */
@Keep
data class DettaglioDocumentoCP(
    var value_DettaglioDocumento: String = "",

    var value_Cap: String = "",
    var value_CodiceFiscale: String = "",
    var value_CodiceSpedizione: String = "",
    var value_Comune: String = "",
    var value_DataInvio: String = "",
    var value_DataRicezione: String = "",
    var value_Destinatario: String = "",
    var value_EsitoPresenzaDocumento: String = "",
    var value_EsitoPresenzaRicevuta: String = "",
    var value_IdLettera: String = "",
    var value_IdProceduraInvio: String = "",
    var value_Identificativo: String = "",
    var value_Indirizzo: String = "",
    var value_IndirizzoEstero: String = "",
    var value_MotivoInesito: String = "",
    var value_Oggetto: String = "",
    var value_Provincia: String = "",
    var value_Raccomandata: String = "",
    var value_Ricevuta: String = "",
    var value_TipoDocumento: String = "",
    var value_TipoLettera: String = "",
    var value_TipoSpedizione: String = "",

    var value_StatoPresaVisione: String = "",

    var listaStringRitorno: ArrayList<String> = arrayListOf()
) : Serializable

package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/** One request in detail: what was asked and the replies of the first and second level. */
@Keep
data class DettaglioRicerca(
    var Row_Id: String? = null,
    var NumeroRichiesta: String? = null,
    var Oggetto: String? = null,
    var Stato: String? = null,
    var DataOraApertura: String? = null,
    var protocollo: String? = null,
    var Sede: String? = null,
    var TestoRichiesta: String? = null,
    var Risposta1Liv: String? = null,
    var Risposta2Liv: String? = null,
    // The rest of the detail as the gateway's XML gives it (SegnalazioneXmlHandler).
    var CodiceStato: String? = null,
    var DataChiusura: String? = null,
    var Sollecito: String? = null,
    var Reclamo: String? = null,
    var Data1Sollecito: String? = null,
    var Data2Sollecito: String? = null,
    var SedeRisposta2Livello: String? = null,
    var NumeroRisposta: String? = null,
    var Flag_Risposta: String? = null,
    var ListaAllegati: ListaAllegati? = null
) : Serializable

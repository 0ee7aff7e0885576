package it.inps.mobile.app.servizi.webcrm.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * <pre>
 * Business-object
 *
 * Oggetto contenitore per le informazioni di dettaglio
 * delle comunicazioni ricevute.
 * </pre>
 *
 * <pre>
 * Proprietà:
 *
 * Testo_Risposta
 * Testo della risposta.
 *
 * Testo_Comunicazione
 * Testo della comunicazione inviata.
 *
 * Oggetto
 * Oggetto della comunicazione.
 *
 * DataLettura
 * Data di lettura della comunicazione.
 *
 * Sede
 * Sede alla quale si riferisce la comunicazione.
 *
 * IdSUTD
 * Identificativo del SUTD.
 *
 * tipoComunicazione
 * Tipologia di richiesta alla quale si riferisce
 * la comunicazione.
 *
 * Stato
 * Stato della comunicazione.
 *
 * Protocollo
 * Protocollo della comunicazione.
 *
 * CodiceStato
 * Codice dello stato della comunicazione.
 *
 * IdentificativoPratica
 * Identificativo della pratica di riferimento.
 *
 * listaAllegati
 * Elenco degli allegati.
 *
 * DataOraInvio
 * La data e l’orario di invio della comunicazione.
 * </pre>
 */
@Keep
data class DettaglioRichiestaComunicazioneEntrata(
    var DataLettura: String? = null,
    var DataOraInvio: String? = null,
    var Oggetto: String? = null,
    var Protocollo: String? = null,
    var Sede: String? = null,
    var Stato: String? = null,
    var Testo_Comunicazione: String? = null,
    var Testo_Risposta: String? = null,
    var tipoComunicazione: String? = null,
    var flagComunicazioneSemplice: String? = null,
    var IdSUTD: String? = null,
    var CodiceStato: String? = null,
    var IdentificativoPratica: String? = null,
    var listaAllegati: ListaAllegatiComunicazioneEntrata? = null
) : Serializable

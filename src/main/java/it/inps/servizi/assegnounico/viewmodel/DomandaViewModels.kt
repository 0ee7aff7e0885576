/*
 * Loads the choice lists and sends the requests of the single-allowance screens through
 * AssegnoUnicoGateway. Each view model owns one MutableStateFlow that starts in loading. It runs
 * its gateway.records calls on Dispatchers.IO inside chiama, and turns an empty list, a missing
 * record or a negative outcome into the error "vuoto". The four wizard view models read figli,
 * idMaster and datiPagamento from the shared AssegnoUnicoViewModel once, when built.
 * SchedaMinoreViewModel writes wizard.idMaster, so a view model built before that write keeps the
 * older value. Request parameters are "name;value" pairs joined by "|".
 */
package it.inps.servizi.assegnounico.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.core.XmlRecords
import it.inps.mobile.app.servizi.assegnounico.fragment.RiepilogoFragment
import it.inps.mobile.app.servizi.assegnounico.model.DocumentoSelezionato
import it.inps.mobile.app.servizi.assegnounico.model.ElencoAllegati
import it.inps.mobile.app.servizi.assegnounico.model.Lista
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese
import it.inps.servizi.assegnounico.model.AggiornaModalitaPagamentoArgs
import it.inps.servizi.assegnounico.model.AggiungiAllegatoArgs
import it.inps.servizi.assegnounico.model.DocumentoDaAllegare
import it.inps.servizi.assegnounico.model.Richiedente
import it.inps.servizi.assegnounico.model.RisultatiDomanda
import it.inps.servizi.assegnounico.model.TipoGenitore
import it.inps.servizi.assegnounico.model.VisualizzaAllegatoArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ui.AssegnoUnicoViewModel

/**
 * Records without a Codice are dropped. MostraBottoneInfo counts only as the exact lowercase
 * "true", so "TRUE" gives false, and a missing TestoInfo becomes "".
 */
private fun listeOf(records: List<XmlRecords.Record>) =
    records.filter { it["Codice"] != null }.map { Lista(it["Codice"], it["Descrizione"], it["MostraBottoneInfo"] == "true", it["TestoInfo"] ?: "") }

/**
 * A minor child's card of a new application: the parent types (only 1, 3 and 4 can be chosen,
 * after "Seleziona"), then the applicant (whose idMaster tells an application in progress, loaded
 * when it is not "0"), the disability grades and the reasons for a single parent.
 */
class SchedaMinoreViewModel(context: Context, private val wizard: AssegnoUnicoViewModel) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * figli is taken from the wizard once, here; later changes to wizard.figli do not reach this
     * state.
     */
    val state = MutableStateFlow(NuovaDomandaAggiungiFiglioState(loading = true, figli = wizard.figli))
    /**
     * Handed to chiama with each call body; it clears loading and stores the segnalazione and
     * error it is given, keeping every list already in the state.
     */
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        // The four lookups run one after another, each on the IO dispatcher. Any early
        // return@chiama leaves the lists of the later steps unset.
        chiama(::fallita) {
            val tipi = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_assegnounico_tipi_genitore", "") }
                .filter { it["Codice"] == "1" || it["Codice"] == "3" || it["Codice"] == "4" }.map { TipoGenitore(it["Codice"], it["Descrizione"]) }
            // An empty filtered list stops here, before the applicant is requested. A server that
            // sends only types 2 or 5 gives the same error as no answer at all.
            if (tipi.isEmpty()) return@chiama state.update { it.copy(loading = false, error = "vuoto") }
            // Takes the first record that carries an idMaster. isBozza is copied as the server
            // sends it, possibly null.
            val richiedente = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_assegnounico_richiedente", "") }
                .firstOrNull { it["idMaster"] != null }?.let { Richiedente(it["idMaster"], it["isBozza"]) }
                ?: return@chiama state.update { it.copy(loading = false, error = "vuoto") }
            // Unlike the parent types and the applicant, an empty list of grades or reasons is
            // stored as it is, with no error.
            val gradi = withContext(Dispatchers.IO) { listeOf(gateway.records("sgw_metodo_assegnounico_gradi_disabilita", "")) }
            val motivi = withContext(Dispatchers.IO) { listeOf(gateway.records("sgw_metodo_assegnounico_motivi_genitore_unico", "")) }
            // A null idMaster becomes "0", so no get_domanda call is made. The shared wizard is
            // written before the check below, so it keeps the new idMaster even when that check
            // fails.
            wizard.idMaster = richiedente.idMaster ?: "0"
            if (wizard.idMaster != "0") {
                // With idMaster "123" the parameters are "idMaster;123". The answer is only
                // checked for a Domanda record; its fields are not read here.
                val domanda = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_assegnounico_get_domanda", "idMaster;" + wizard.idMaster) }
                // Without a Domanda record the screen shows "vuoto", although wizard.idMaster
                // already holds the new value.
                if (domanda.none { it.name == "Domanda" }) return@chiama state.update { it.copy(loading = false, error = "vuoto") }
            }
            // Only the parent types get the "-1" placeholder in front; grades and reasons are
            // stored as the server sent them.
            state.update {
                it.copy(loading = false, richiedente = richiedente, idMaster = wizard.idMaster, arrayTipiGenitori = listOf(TipoGenitore("-1", "Seleziona")) + tipi,
                    listaGradiDisabilita = gradi, listaMotiviGenitoreUnico = motivi)
            }
        }
    }
}

/** An adult child's application: the disability grades, then the states of the household. */
class FiglioMaggiorenneViewModel(context: Context, wizard: AssegnoUnicoViewModel) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * idMaster is read from the wizard once. This screen sees the value SchedaMinoreViewModel
     * wrote only if it is built after that write.
     */
    val state = MutableStateFlow(NuovaDomandaFiglioMaggiorenneState(loading = true, figli = wizard.figli, idMaster = wizard.idMaster))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        // There is no emptiness check here, so an empty grades or states answer leaves an empty
        // list and loading false.
        chiama(::fallita) {
            val gradi = withContext(Dispatchers.IO) { listeOf(gateway.records("sgw_metodo_assegnounico_gradi_disabilita", "")) }
            val stati = withContext(Dispatchers.IO) { listeOf(gateway.records("sgw_metodo_assegnounico_stati_nucleo", "")) }
            state.update { it.copy(loading = false, listaGradiDisabilita = gradi, listaStatiNucleo = stati) }
        }
    }
}

/** The payment methods and the countries, each after a "Seleziona" entry (code "-1"). */
private suspend fun AssegnoUnicoGateway.modalitaEPaesi(): Pair<List<ModalitaPagamento>, List<Paese>> = withContext(Dispatchers.IO) {
    // Both lookups run one after another in the same IO block. A method needs a Codice and a
    // country needs an Id, or the record is dropped.
    val modalita = records("sgw_metodo_assegnounico_modalita_pagamento", "").filter { it["Codice"] != null }.map { ModalitaPagamento(it["Codice"], it["Descrizione"]) }
    // The placeholder country has an empty SiglaPaese, which aggiorna treats as not foreign.
    val paesi = records("sgw_metodo_assegnounico_paesi", "").filter { it["Id"] != null }.map { Paese(it["Id"], it["Paese"], it["SiglaPaese"]) }
    (listOf(ModalitaPagamento("-1", "Seleziona")) + modalita) to (listOf(Paese("-1", "Seleziona", "")) + paesi)
}

/** The payment data of a new application. */
class DatiPagamentoViewModel(context: Context, wizard: AssegnoUnicoViewModel) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * datiPagamento and idMaster are copies taken when this view model is built.
     */
    val state = MutableStateFlow(DatiPagamentoState(loading = true, figli = wizard.figli, datiPagamento = wizard.datiPagamento, idMaster = wizard.idMaster))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        chiama(::fallita) {
            // The same helper feeds AggiornaModalitaPagamentoViewModel, so both screens show the
            // same placeholder entries.
            val (modalita, paesi) = gateway.modalitaEPaesi()
            state.update { it.copy(loading = false, listaModalitaPagamento = modalita, listaPaesi = paesi) }
        }
    }
}

/** The summary of a new application and its sending (the application's data and each child's card). */
class RiepilogoViewModel(context: Context, private val wizard: AssegnoUnicoViewModel) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * Unlike the others, this state does not start loading and nothing is called at creation; only
     * invia loads.
     */
    val state = MutableStateFlow(RiepilogoState(datiPagamento = wizard.datiPagamento, figli = wizard.figli, idMaster = wizard.idMaster))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    fun invia() {
        // Clears the previous outcome before the new attempt, so a failed send followed by a retry
        // does not show the old error.
        state.update { it.copy(loading = true, error = null, segnalazione = null) }
        // The Parametri of the old tree's summary (its data, then each child's card).
        val parametri = RiepilogoFragment.parametri(wizard)
        chiama(::fallita) {
            // ping runs on the IO dispatcher only after records returns without throwing. r is the
            // first record named RisultatiDomanda, or null. Esito is compared ignoring case, and
            // on success dialogSuccess holds NumeroDomanda.
            val r = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_invio_domanda", parametri).also { gateway.ping("piwik_auu_inseriscidomanda") }
            }.firstOrNull { it.name == "RisultatiDomanda" }?.let { RisultatiDomanda(it["NumeroDomanda"], it["NumeroProtocollo"], it["Codice"], it["Descrizione"], it["Esito"]) }
            // Only an answer with the outcome WS-OK is an application sent.
            if (r != null && r.Esito.equals("WS-OK", true)) state.update { it.copy(loading = false, risultatiDomanda = r, dialogSuccess = r.NumeroDomanda) }
            else state.update { it.copy(loading = false, error = "vuoto") }
        }
    }
}

/**
 * The change of an application's payment method: the methods and countries, then the update, sent
 * as the applicant's or the other parent's (args.isRichiedente).
 */
class AggiornaModalitaPagamentoViewModel(context: Context, args: AggiornaModalitaPagamentoArgs) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * The constructor's args are never null, but the state's args field is read back as nullable
     * below.
     */
    val state = MutableStateFlow(AggiornaModalitaPagamentoState(loading = true, args = args))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        chiama(::fallita) {
            val (modalita, paesi) = gateway.modalitaEPaesi()
            state.update { it.copy(loading = false, listaModalitaPagamento = modalita, listaPaesi = paesi) }
        }
    }

    /** An IBAN of a country other than Italy goes as the foreign IBAN (fkIbanEstero 1). */
    fun aggiorna(modalita: ModalitaPagamento, paese: Paese, iban: String) {
        // With no args in the state the call does nothing: no loading and no request.
        val args = state.value.args ?: return
        // The test is case-sensitive and also needs a non-empty code. "FR" is foreign, while "IT"
        // and the placeholder's "" are not.
        val estero = paese.SiglaPaese != "" && paese.SiglaPaese != "IT"
        // popupDatiAgiornati is reset first, so a second successful update raises the popup again.
        state.update { it.copy(loading = true, error = null, segnalazione = null, popupDatiAgiornati = false) }
        // For country "FR", method "2" and iban "X" the string holds
        // "fkIbanEstero;1|IbanEstero;X|IbanItalia;|...|siglaPaese;FR". For "IT" the iban goes in
        // IbanItalia instead.
        val parametri = "idMaster;${args.idMaster}" +
            "|idDomanda;${args.idDomanda}" +
            "|fkModalitaPagamento;${modalita.Codice}" +
            "|fkIbanEstero;${if (estero) "1" else "0"}" +
            "|IbanEstero;${if (estero) iban else ""}" +
            "|IbanItalia;${if (estero) "" else iban}" +
            "|proprietarioIBAN;${args.proprietarioIban}" +
            "|siglaPaese;${paese.SiglaPaese}"
        chiama(::fallita) {
            // The method depends on args.isRichiedente. The outcome is the first record's
            // lowercase "codice" field.
            val esito = withContext(Dispatchers.IO) {
                gateway.records(if (args.isRichiedente) "sgw_metodo_assegnounico_aggiorna_pagamento_richiedente" else "sgw_metodo_assegnounico_aggiorna_pagamento", parametri)
            }.firstNotNullOfOrNull { it["codice"] }
            // Only the exact value "0" counts as done; any other code, or no code, gives "vuoto".
            if (esito == "0") state.update { it.copy(loading = false, popupDatiAgiornati = true) }
            else state.update { it.copy(loading = false, error = "vuoto") }
        }
    }
}

/** The documents a child's card asks for, and the upload of one picked by the user. */
class AggiungiAllegatoViewModel(context: Context, args: AggiungiAllegatoArgs) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    /**
     * Starts loading; init fills the document list and empties the selection.
     */
    val state = MutableStateFlow(AllegatiState(loading = true, args = args))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        chiama(::fallita) {
            // The parameters carry tipoSoggetto and idScheda. Records without a TagDocumento are
            // dropped.
            val documenti = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_documenti_da_allegare", "tipoSoggetto;" + args.tipoSoggetto + "|idScheda;" + args.idScheda)
            }.filter { it["TagDocumento"] != null }.map { DocumentoDaAllegare(it["DescrizioneTag"], it["MaxFileSize"], it["Nota1"], it["Nota2"], it["TagDocumento"]) }
            // The selection starts as a fresh empty ArrayList each time the documents are loaded.
            state.update { it.copy(loading = false, arrayListaDocumentiDaAllegare = documenti, arrayListaDocumentiSelezionati = ArrayList()) }
        }
    }

    fun inserisci(documento: DocumentoSelezionato) {
        // With no args in the state nothing is uploaded, and the document is not added to the
        // selection.
        val args = state.value.args ?: return
        // The document joins the selection before the upload, and stays there even if the upload
        // fails. Both popups are reset to null, so neither shows while loading.
        state.update { it.copy(loading = true, error = null, segnalazione = null, popupAllegatoSalvataggioOk = null, popupAllegatoErrore = null,
            arrayListaDocumentiSelezionati = ArrayList((it.arrayListaDocumentiSelezionati ?: emptyList()) + documento)) }
        // The Base64 stream goes inside the parameter string as it is, and a "|" is left after it.
        val parametri = "tipoSoggetto;" + args.tipoSoggetto + "|idScheda;" + args.idScheda + "|tag;" + documento.docTag +
            "|contentType;" + documento.contentType + "|nomeFile;" + documento.fileName + "|stream;" + documento.stream + "|"
        chiama(::fallita) {
            // ping runs only after the insert call returns without throwing. The outcome is the
            // first record's "Esito" field.
            val esito = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_inserisci_allegato", parametri).also { gateway.ping("piwik_auu_inserisciallegatorichiestosuscheda") }
            }.firstNotNullOfOrNull { it["Esito"] }
            // The comparison ignores case, and a missing Esito counts as failed. So exactly one of
            // the two popups is true once an answer arrives.
            val ok = esito?.lowercase() == "ws-ok"
            // If chiama reports a failure instead, both popups stay null and only the error fields
            // are set.
            state.update { it.copy(loading = false, popupAllegatoSalvataggioOk = ok, popupAllegatoErrore = !ok) }
        }
    }
}

/** The attachments of an application, each opened on request. */
class VisualizzaAllegatiViewModel(context: Context, args: VisualizzaAllegatoArgs) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    val state = MutableStateFlow(VisualizzaAllegatiState(loading = true, args = args))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }
    /** A document that arrived, until it is opened: content type, Base64 stream, file name. */
    val documento = MutableStateFlow<Triple<String?, String?, String>?>(null)

    init {
        chiama(::fallita) {
            // Only records with a NomeFile become attachments.
            val allegati = withContext(Dispatchers.IO) { gateway.records("sgw_metodo_assegnounico_elenco_allegati", "idDomanda;" + args.idDomanda) }
                .filter { it["NomeFile"] != null }
                .map { ElencoAllegati(it["DescrizioneBreve"], it["DescrizioneEstesa"], it["IdAllegato"], it["IdDomanda"], it["IdMaster"], it["IdScheda"], it["NomeFile"], it["Tag"]) }
            state.update { it.copy(loading = false, arrayListaDocumentiAllegati = allegati) }
        }
    }

    /**
     * Each call clears the previous error, so the last opened attachment decides what is shown.
     */
    fun apri(idAllegato: String) {
        state.update { it.copy(loading = true, error = null, segnalazione = null) }
        chiama(::fallita) {
            val r = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_get_allegato", "idAllegato;$idAllegato").also { gateway.ping("piwik_auu_inserisciallegatogenericosuscheda") }
            }.firstOrNull { it["stream"] != null }
            // Without a stream the error is set, and documento keeps whatever it held before.
            if (r == null) state.update { it.copy(loading = false, error = "vuoto") }
            else {
                // The file name falls back to "riepilogo", while contentType and stream may stay
                // null. Nothing in this class sets documento back to null.
                documento.value = Triple(r["contentType"], r["stream"], r["nomeFile"] ?: "riepilogo")
                state.update { it.copy(loading = false) }
            }
        }
    }
}

/** Giving up a child's card: the reasons (after "Seleziona"), then the confirmation. */
class RinunciaSchedaViewModel(context: Context, idScheda: String) : ViewModel() {
    private val gateway = AssegnoUnicoGateway(context)
    val state = MutableStateFlow(RinunciaSchedaState(loading = true, idScheda = idScheda))
    private fun fallita(segnalazione: String?, error: String?) = state.update { it.copy(loading = false, segnalazione = segnalazione, error = error) }

    init {
        chiama(::fallita) {
            // The reasons get the "-1" placeholder in front, the same way as the parent types.
            val motivi = withContext(Dispatchers.IO) { listeOf(gateway.records("sgw_metodo_assegnounico_motivi_rinuncia", "")) }
            state.update { it.copy(loading = false, listaMotiviRinuncia = listOf(Lista("-1", "Seleziona")) + motivi) }
        }
    }

    fun rinuncia(motivo: Lista, testo: String) {
        // popupEsitoRinuncia is reset, so a repeated confirmation can raise it again.
        state.update { it.copy(loading = true, error = null, segnalazione = null, popupEsitoRinuncia = false) }
        // idScheda comes from the state, not from the constructor argument directly, and testo is
        // put in as it is.
        val parametri = "idScheda;" + state.value.idScheda + "|fkMotivoRinuncia;" + motivo.Codice + "|motivoRinuncia;" + testo
        chiama(::fallita) {
            // The outcome is read from the first record's "Descrizione" field, not from an Esito.
            val esito = withContext(Dispatchers.IO) {
                gateway.records("sgw_metodo_assegnounico_conferma_rinuncia", parametri).also { gateway.ping("piwik_auu_rinunciascheda") }
            }.firstNotNullOfOrNull { it["Descrizione"] }
            // Only the exact description "WS-OK" is a card given up.
            if (esito == "WS-OK") state.update { it.copy(loading = false, popupEsitoRinuncia = true) }
            else state.update { it.copy(loading = false, error = "vuoto") }
        }
    }
}

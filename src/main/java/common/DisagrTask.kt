/*
 * Runs one farm-worker unemployment gateway call off the main thread, for whichever view model
 * owns the task. The owner's type is checked in each phase to choose the work. doInBackground
 * returns only an error text, or null, and leaves the parsed results in the task's private fields.
 * onPostExecute, on the main thread, reads those fields and the expired flag into the owner's
 * state, clearing the loading marker that onPreExecute set. An owner of any other type gets no
 * call and no state change.
 */
package common

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.activity.R
import app.core.XmlRecords
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDescrizioneServizioViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDettaglioAccoltaViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDettaglioIstruttoriaViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrDettaglioRespintaViewModel
import it.inps.mobile.app.servizi.disagr.viewmodel.DisagrListaDomandeViewModel

/**
 * The farm-worker unemployment gateway calls. For the description screen: the service's title and
 * description (`<descrizioneServizio>`). For the list screen: with [what] 27 the service
 * description (`<descrizioneServizio><descrizione>`), with 28 the applications (`<domanda>`
 * records); each call counts in the owner's progress while it runs. For a rejected or under-review
 * application's detail: the `<domanda>` of its CodicePratica, shown as the applicant group (and
 * the rejection group for a rejected one). For an accepted application's detail: its `<domanda>`
 * with the family members, benefits, rejections, recoveries and debts and the calculation block,
 * which the view model lays out in its groups. The
 * answer's `<segnalazione>`, an expired session or a failure becomes the state's error.
 */
class DisagrTask(private val owner: Any, private val what: Int = 0) : AsyncTask<Void, Void, String?>() {
    /**
     * These results are written by doInBackground and read only in onPostExecute. An AsyncTask
     * executes once, so each starts as null for its one run.
     */
    private var descrizione: String? = null
    private var titolo: String? = null
    private var domande: ArrayList<DomandaDisagr>? = null
    /**
     * Set by every catch of SessionExpiredException, whichever call was made.
     */
    private var expired = false

    private var dettaglio: Domanda? = null
    private var accolta: DomandaAccolta? = null
    private var annoCompetenza: String? = null

    /**
     * Exactly one of these branches matches the owner. The list owner's progress count is
     * decremented in onPostExecute, so the description call (27) and the list call (28) can
     * overlap and still each count once.
     */
    override fun onPreExecute() {
        (owner as? DisagrListaDomandeViewModel)?.let { DisagrListaDomandeViewModel.incrementProgress(it) }
        (owner as? DisagrDettaglioRespintaViewModel)?.let { it.setState(it.getState().copy(loading = true)) }
        (owner as? DisagrDettaglioIstruttoriaViewModel)?.let { it.uiState = it.uiState.copy(loading = true) }
        (owner as? DisagrDescrizioneServizioViewModel)?.let { it.setState(it.getState().copy(loading = true)) }
        (owner as? DisagrDettaglioAccoltaViewModel)?.let { it.setState(it.getState().copy(loading = true)) }
    }

    override fun doInBackground(vararg params: Void?): String? {
        // The description, accepted, rejected and under-review owners are tested before the list
        // owner, and each returns from its own method.
        if (owner is DisagrDescrizioneServizioViewModel) return descrizioneServizio(owner)
        if (owner is DisagrDettaglioAccoltaViewModel) return accolta(owner)
        if (owner is DisagrDettaglioRespintaViewModel)
            return dettaglio(owner.context, owner.urlToService, owner.nomeServizio, owner.nomeMetodo, owner.versioneApp, owner.selectedDomanda)
        if (owner is DisagrDettaglioIstruttoriaViewModel)
            return dettaglio(owner.context, owner.urlToService, owner.nomeServizio, owner.nomeMetodo, owner.versioneApp, owner.selectedDomanda)
        // Any other owner, or a list owner without a context, returns null without making a call.
        val model = owner as? DisagrListaDomandeViewModel ?: return null
        val context: Context = model.context ?: return null
        return try {
            // Only what equal to DESCRIZIONE uses the description method; every other value,
            // including the default 0, asks for the list.
            val metodo = if (what == DESCRIZIONE) model.nomeMetodoDescrizione else model.nomeMetodo
            val xml = SgwCall.post(context, model.urlToService, model.nomeServizio, metodo, emptyMap(), model.versioneApp)
            // The segnalazione text becomes the error, and the result fields stay null.
            SgwCall.error(xml)?.let { return it }
            if (what == DESCRIZIONE) {
                // The first descrizioneServizio record's descrizione is kept; a missing one
                // becomes an empty string.
                descrizione = SgwCall.records(xml, "descrizioneServizio").firstOrNull()?.get("descrizione") ?: ""
            } else {
                // Each domanda record becomes a DomandaDisagr with its seven fields in this order.
                domande = SgwCall.records(xml, "domanda").mapTo(ArrayList()) {
                    DomandaDisagr(it["codicePratica"], it["anno"], it["dataPresentazione"], it["stato"], it["tipoPratica"], it["codiceTipo"], it["descrizioneTipo"])
                }
            }
            null
        } catch (e: SessionExpiredException) {
            expired = true
            // An expired session sets the flag and returns the session-ended text as the error.
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e("DisagrTask", "call $what", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    /**
     * Fills titolo and descrizione from the first descrizioneServizio record. A missing titolo
     * stays null, while descrizione becomes empty.
     */
    private fun descrizioneServizio(model: DisagrDescrizioneServizioViewModel): String? {
        val context: Context = model.context ?: return null
        return try {
            val xml = SgwCall.post(context, model.urlToService, model.nomeServizio, model.nomeMetodo, emptyMap(), model.versioneApp)
            SgwCall.error(xml)?.let { return it }
            val r = SgwCall.records(xml, "descrizioneServizio").firstOrNull()
            titolo = r?.get("titolo")
            descrizione = r?.get("descrizione").orEmpty()
            null
        } catch (e: SessionExpiredException) {
            expired = true
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e("DisagrTask", "descrizione", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    /**
     * Shared by the rejected and under-review owners. A null context returns null without a call,
     * and the owner's state then only loses its loading flag.
     */
    private fun dettaglio(context: Context?, url: String, servizio: String, metodo: String, versione: String, selezionata: DomandaDisagr?): String? {
        if (context == null) return null
        return try {
            // Sends the selected application's codicePratica, which is null when there is no
            // selection.
            val parametri = mapOf("CodicePratica" to selezionata?.codicePratica)
            val xml = SgwCall.post(context, url, servizio, metodo, parametri, versione)
            SgwCall.error(xml)?.let { return it }
            // An answer without a domanda record counts as the generic error.
            val r = SgwCall.records(xml, "domanda").firstOrNull() ?: return context.getString(R.string.msg_errore_generico)
            dettaglio = Domanda(r["codicePratica"], r["nome"], r["cognome"], r["codiceFiscale"], r["codiceSede"], r["descrizioneSede"],
                r["anno"], r["dataPresentazione"], r["dataElaborazione"], r["reiezioneDomanda"])
            null
        } catch (e: SessionExpiredException) {
            expired = true
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e("DisagrTask", "dettaglio", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    /**
     * The accepted owner's context is used without a null check.
     */
    private fun accolta(model: DisagrDettaglioAccoltaViewModel): String? {
        val context = model.context
        return try {
            val parametri = mapOf("CodicePratica" to model.identificativoDomanda)
            val xml = SgwCall.post(context, model.urlToService, model.nomeServizio, model.nomeMetodo, parametri, model.versioneApp)
            SgwCall.error(xml)?.let { return it }
            // All records are parsed once; each group below is then the records filtered by name.
            val records = XmlRecords.parse(xml)
            val r = records.firstOrNull { it.name == "domanda" } ?: return context.getString(R.string.msg_errore_generico)
            fun lista(nome: String) = records.filter { it.name == nome }
            // Turns every record of a group into a RecuperoODebito, with missing fields as empty
            // strings.
            fun voci(nome: String) = lista(nome).mapTo(ArrayList()) { RecuperoODebito(it["descrizione"].orEmpty(), it["dataRiferimento"].orEmpty(), it["importo"].orEmpty()) }
            annoCompetenza = r["anno"]
            // The arguments are positional: the 28 single fields of the domanda record come first.
            // They are followed by the family members, the prestazione and reiezione descriptions
            // (null when there are none) and the recupero and debito lists. Last come the fields
            // of the first calcolo record, or an empty map.
            accolta = DomandaAccolta(
                r["nome"], r["cognome"], r["dataNascita"], r["codiceFiscale"], r["indirizzo"], r["comuneResidenza"], r["sede"],
                r["sedeProvincia"], r["dataPresentazione"], r["dataElaborazione"], r["dataElaborazioneFinale"], r["disoccupazione"],
                r["saldoAnf"], r["patronato"], r["sindacato"], r["importoPatronato"], r["importoSindacato"], r["redditoRelativoAnno"],
                r["presenteReddito"], r["importoLavoroDipendente"], r["percentualeLavoro"], r["redditoRelativoAnnoSecondo"],
                r["presenteRedditoSecondo"], r["importoLavoroDipendenteSecondo"], r["percentualeLavoroSecondo"],
                r["importoAnfDetrarre"], r["anfErogare"], r["giornateMalattia"],
                lista("familiare").mapTo(ArrayList()) {
                    Familiare(it["codiceFiscale"].orEmpty(), it["dataNascita"].orEmpty(), it["inizioDiritto"].orEmpty(),
                        it["fineDiritto"].orEmpty(), it["tipologia"].orEmpty(), it["estero"].orEmpty())
                },
                lista("prestazione").map { it["descrizione"].orEmpty() }.takeIf { it.isNotEmpty() },
                lista("reiezione").map { it["descrizione"].orEmpty() }.takeIf { it.isNotEmpty() },
                voci("recupero"), voci("debito"),
                lista("calcolo").firstOrNull()?.fields ?: emptyMap(),
            )
            null
        } catch (e: SessionExpiredException) {
            expired = true
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            Log.e("DisagrTask", "accolta", e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    /**
     * Maps each group title to its rows; the applicant group is always present and the rejection
     * group only when respinta is true. The HashMap keeps no order, so the groups come back in no
     * fixed order.
     */
    private fun gruppi(context: Context, d: Domanda, respinta: Boolean): HashMap<String, ArrayList<DisagrVoce>> {
        fun voce(label: Int, value: String?) = DisagrVoce(context.getString(label), value.orEmpty())
        val gruppi = hashMapOf(
            context.getString(R.string.disagr_informazioni_richiedente) to arrayListOf(
                voce(R.string.disagr_nome, d.nome), voce(R.string.disagr_cognome, d.cognome),
                voce(R.string.disagr_codice_fiscale, d.codiceFiscale),
                voce(R.string.disagr_sede, d.codiceSede.orEmpty() + " " + d.descrizioneSede.orEmpty()),
                voce(R.string.disagr_codice_pratica, d.codicePratica), voce(R.string.disagr_anno, d.anno),
                voce(R.string.disagr_data_presentazione, d.dataPresentazione),
            ),
        )
        // Only a rejected application gets this second group, with its processing date and
        // rejection text.
        if (respinta) gruppi[context.getString(R.string.disagr_informazioni_reiezioni)] = arrayListOf(
            voce(R.string.disagr_data_elaborazione, d.dataElaborazione),
            voce(R.string.disagr_reiezione_domanda, d.reiezioneDomanda),
        )
        return gruppi
    }

    /**
     * Writes the task's outcome into the state of whichever owner type matches, checked in the
     * same order as doInBackground.
     */
    override fun onPostExecute(error: String?) {
        if (owner is DisagrDescrizioneServizioViewModel) {
            owner.setState(owner.getState().copy(loading = false, error = error, isSessioneTerminata = expired,
                titolo = titolo, descrizione = descrizione.orEmpty()))
            return
        }
        if (owner is DisagrDettaglioAccoltaViewModel) {
            val d = accolta
            // The error and expired flag are copied even when no application was parsed.
            val state = owner.getState().copy(loading = false, error = error, isSessioneTerminata = expired)
            if (d == null) {
                owner.setState(state)
                return
            }
            // The two buttons show only when detrazioniA or detrazioniB is non-empty. The selected
            // application's record is marked "Accolta", with the year from the domanda record.
            owner.setState(state.copy(domanda = d, showRecuperiButton = !d.detrazioniA.isNullOrEmpty(),
                showDebitiButton = !d.detrazioniB.isNullOrEmpty(),
                domandaSelezionata = DomandaSelezionata(owner.identificativoDomanda, annoCompetenza, "Accolta", owner.pratica?.descrizioneTipo)))
            // Called only after the state carries the new domanda.
            owner.buildListData()
            return
        }
        if (owner is DisagrDettaglioRespintaViewModel) {
            val state = owner.getState().copy(loading = false, error = error, isSessioneTerminata = expired)
            val d = dettaglio
            // The rejected owner gets both groups; without a parsed domanda or a context, only the
            // loading, error and expired fields change.
            owner.setState(if (d == null || owner.context == null) state else state.copy(domanda = d, listDataChild = gruppi(owner.context, d, true)))
            return
        }
        if (owner is DisagrDettaglioIstruttoriaViewModel) {
            val state = owner.uiState.copy(loading = false, error = error, isSessioneTerminata = expired)
            val d = dettaglio
            // The under-review owner gets only the applicant group.
            owner.uiState = if (d == null || owner.context == null) state else state.copy(domanda = d, listDataChild = gruppi(owner.context, d, false))
            return
        }
        val model = owner as? DisagrListaDomandeViewModel ?: return
        // The progress count is decremented before the state is written, on success and on error
        // alike.
        DisagrListaDomandeViewModel.decrementProgress(model)
        val state = model.getState()
        model.setState(
            when {
                // The expired flag is OR-ed with the previous one, so an expiry found by the other
                // list call stays set.
                error != null -> state.copy(error = error, isSessioneTerminata = state.isSessioneTerminata || expired)
                // On success, only the field that belongs to this call changes.
                what == DESCRIZIONE -> state.copy(descrizione = descrizione.orEmpty())
                else -> state.copy(listaDomande = domande, listaVuota = domande.isNullOrEmpty())
            }
        )
    }

    companion object {
        /**
         * Only DESCRIZIONE is ever compared against; LISTA_DOMANDE, like any other value, takes
         * the list path.
         */
        const val DESCRIZIONE = 27
        const val LISTA_DOMANDE = 28
    }
}

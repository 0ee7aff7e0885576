/*
 * Runs one round of XML requests for whichever statement-of-account view model owns the task,
 * chosen by the owner's runtime type: the home (two posts), the quarters list or one quarter's
 * detail. onPreExecute sets loading and, for the quarters, copies the relationship code.
 * doInBackground fills the private result fields and returns only an error text or null.
 * onPostExecute reads those fields back into the owner's state. An owner of any other type gets no
 * request and no state change.
 */
package common

import android.os.AsyncTask
import android.util.Log
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.estrattocontold.model.PeriodoLavoroDomestico
import it.inps.mobile.app.servizi.estrattocontold.model.Richiesta
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoCoLDDettaglioPerioViewModel
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoContoLDHomeViewModel
import it.inps.mobile.app.servizi.estrattocontold.viewmodel.EstrattoContoLDPeriodiViewModel
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico

/**
 * The domestic employer's statement of account calls (direct URLs, XML answers): for the home, the
 * employer's data and the employment relationships; for a relationship, its quarters; for a
 * quarter, its detail by month. An `<esito>` other than "0" is shown as the screen's message, a
 * `<segnalazione>`, an expired session or a failure as its error.
 */
class LoadDataTask(private val owner: Any) : AsyncTask<Void, Void, String?>() {
    /**
     * These fields are written on the background thread and read in onPostExecute. For the home
     * and the quarters, null means nothing was received, so the state keeps its earlier value.
     */
    private var datore: DatiDatoreLavoroDomestico? = null
    private var rapporti: List<RapportoLavoroDomestico>? = null
    private var periodi: List<PeriodoLavoroDomestico>? = null
    private var dettaglio: DettaglioPeriodo? = null
    private var richiesta: Richiesta? = null
    /**
     * The relationship code sent with the quarters request. It is empty when the state holds no
     * relationship.
     */
    private var codiceRapporto = ""

    override fun onPreExecute() {
        // read here, on the thread that started the task: its view model's state may not be
        // visible yet from the background thread
        if (owner is EstrattoContoLDPeriodiViewModel) codiceRapporto = owner.state.rapporto?.codiceRapporto.orEmpty()
        when (owner) {
            is EstrattoContoLDHomeViewModel -> owner.setState(owner.state.copy(loading = true))
            is EstrattoContoLDPeriodiViewModel -> owner.setState(owner.state.copy(loading = true))
            is EstrattoCoLDDettaglioPerioViewModel -> owner.setState(owner.currentState().copy(loading = true))
        }
    }

    override fun doInBackground(vararg params: Void?): String? {
        // Without a context nothing is posted and null (no error) reaches onPostExecute, so the
        // screen only leaves loading.
        val context = when (owner) {
            is EstrattoContoLDHomeViewModel -> owner.context
            is EstrattoContoLDPeriodiViewModel -> owner.context
            is EstrattoCoLDDettaglioPerioViewModel -> owner.context
            else -> null
        } ?: return null
        return try {
            when (owner) {
                is EstrattoContoLDHomeViewModel -> {
                    // The employer's data comes from a separate post. A missing datoreLavoro
                    // record leaves datore null and the shown data unchanged. Only the second
                    // answer's esito is kept as richiesta.
                    datore = XmlRecords.post(context, owner.endpointDatiDatoreLavoro, emptyMap(), owner.appVersion)
                        .firstOrNull { it.name == "datoreLavoro" }?.let {
                            DatiDatoreLavoroDomestico(it["nome"].orEmpty(), it["cognome"].orEmpty(), it["email"].orEmpty(), it["codiceFiscale"].orEmpty())
                        }
                    val records = XmlRecords.post(context, owner.endpointElencoRapportiLavoro, emptyMap(), owner.appVersion)
                    richiesta = esito(records)
                    // Each rapporto record becomes one relationship. An answer with none gives an
                    // empty list, which does replace the shown list.
                    rapporti = records.filter { it.name == "rapporto" }.map { rapporto(it) }
                }
                is EstrattoContoLDPeriodiViewModel -> {
                    val parametri = mapOf("codiceRapporto" to codiceRapporto)
                    val records = XmlRecords.post(context, owner.endpoint_elenco_periodi, parametri, owner.versioneApp)
                    richiesta = esito(records)
                    periodi = records.filter { it.name == "periodo" }.map { periodo(it) }
                }
                is EstrattoCoLDDettaglioPerioViewModel -> {
                    val parametri = mapOf(
                        "codiceRapporto" to owner.rapporto?.codiceRapporto.orEmpty(),
                        "anno" to owner.periodo?.anno.orEmpty(),
                        "trimestre" to owner.periodo?.trimestre.orEmpty(),
                    )
                    val records = XmlRecords.post(context, owner.endpointUrl, parametri, owner.versioneApp)
                    richiesta = esito(records)
                    // Only the first dettaglio record is used. When there is none, dettaglio stays
                    // null and this clears the screen's detail, because that field is not kept
                    // from the old state.
                    dettaglio = records.firstOrNull { it.name == "dettaglio" }?.let {
                        DettaglioPeriodo(it["anno"].orEmpty(), it["trimestre"].orEmpty(), it["primomese"].orEmpty(),
                            it["secondomese"].orEmpty(), it["terzomese"].orEmpty())
                    }
                }
            }
            // null means success. Each catch below returns the text shown as the error. Fields set
            // before a failure, such as datore when the second home post throws, still reach the
            // state.
            null
        } catch (e: XmlRecords.SegnalazioneException) {
            // A segnalazione shows its own message, or the generic one when it carries none.
            e.message ?: context.getString(R.string.msg_errore_generico)
        } catch (e: SessionExpiredException) {
            context.getString(R.string.sessione_utente_terminata)
        } catch (e: Exception) {
            // Any other failure is logged under the owner's class name, and the generic message is
            // shown.
            Log.e("LoadDataTask", owner.javaClass.simpleName, e)
            context.getString(R.string.msg_errore_generico)
        }
    }

    /**
     * Builds the code and message of the first esito record, or null when the answer has none.
     */
    private fun esito(records: List<XmlRecords.Record>): Richiesta? =
        records.firstOrNull { it.name == "esito" }?.let { Richiesta(it["codice"].orEmpty(), it["messaggio"].orEmpty()) }

    /**
     * Missing fields become empty strings. iscessato is true only for the exact text "true".
     */
    private fun rapporto(r: XmlRecords.Record) = RapportoLavoroDomestico(
        codiceRapporto = r["codiceRapporto"].orEmpty(), dataInizioRapporto = r["dataInizioRapporto"].orEmpty(),
        dataFineRapporto = r["dataFineRapporto"].orEmpty(), nomeLavoratore = r["nomeLavoratore"].orEmpty(),
        cognomeLavoratore = r["cognomeLavoratore"].orEmpty(), codiceFiscale = r["codiceFiscale"].orEmpty(),
        iscessato = r["cessato"] == "true", codiceInps = r["codiceInps"].orEmpty(), descrizioneInps = r["descrizioneInps"].orEmpty(),
    )

    private fun periodo(r: XmlRecords.Record) = PeriodoLavoroDomestico(
        r["anno"].orEmpty(), r["trimestre"].orEmpty(), r["dataInizio"].orEmpty(), r["dataFine"].orEmpty(),
        r["oreRetribuite"].orEmpty(), r["retribuzioneOraria"].orEmpty(), r["importoDovuto"].orEmpty(),
        r["importoVersato"].orEmpty(), r["dataVersamento"].orEmpty(),
    )

    /** A message to show: the answer's own when its outcome is not "0". */
    private fun avviso(): String? = richiesta?.takeIf { it.codiceEsito != "0" && it.messaggio.isNotEmpty() }?.messaggio

    /**
     * avviso() is evaluated twice from the same richiesta, so the message and its visibility flag
     * always agree. With richiesta null or codiceEsito "0", both clear.
     */
    override fun onPostExecute(error: String?) {
        when (owner) {
            is EstrattoContoLDHomeViewModel -> owner.setState(owner.state.copy(loading = false, error = error,
                datiDatore = datore ?: owner.state.datiDatore, listaRapporti = rapporti ?: owner.state.listaRapporti,
                richiesta = richiesta, messaggioAttenzione = avviso(), showMessaggio = avviso() != null))
            is EstrattoContoLDPeriodiViewModel -> owner.setState(owner.state.copy(loading = false, error = error,
                listaPeriodi = periodi ?: owner.state.listaPeriodi, richiesta = richiesta,
                messaggioAttenzione = avviso(), showMessaggioAttenzione = avviso() != null))
            is EstrattoCoLDDettaglioPerioViewModel -> owner.setState(owner.currentState().copy(loading = false, error = error,
                dettaglioPeriodo = dettaglio, richiesta = richiesta, showMessaggio = avviso() != null, messaggioDaMostare = avviso()))
        }
    }
}

/*
 * Shows the detail of one accepted application as an expandable list of six groups, loaded from a
 * remote service. onCreate reads the request arguments and turns the JSON application into a
 * Domanda, then starts LoadDettaglioTask, which posts a form and parses the XML reply into a
 * ResponseParser. When the task finishes, it stores the parsed result in risposta and, if the view
 * exists, calls populateDettagli; otherwise onViewCreated calls it once the view is there.
 * populateDettagli turns risposta into DetailRow lists keyed by the header strings, gives them to
 * DettaglioAdapter and passes the recovery and debt lists to the host activity. Failures become
 * dialogs in a fixed order: I/O, then session, then XML report, then empty result.
 */
package it.inps.mobile.app.servizi.disagr.fragment

import ae.DialogUtils
import ah.AccoltaResponse
import ah.DetailRow
import ah.Domanda
import ah.FamigliareAccolto
import ah.RecuperoEdebitoVO
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import bh.ResponseParser
import com.google.gson.reflect.TypeToken
import de.AlertOkListener
import ee.ErrorDialogListener
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import org.xml.sax.SAXException
import com.google.gson.Gson
import x8.AlertDialogBuilder
import xe.BaseFragment
import app.core.SegnalazioneHandler
import yg.DettaglioAdapter
import ze.DettaglioRespintaBinding
import zg.LogTag
import zg.RetryDialogListener
import zm.ProgressDialogHelper.ProgressDialogFactory
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import zm.ValueFormatter

/**
 * The host context must implement OnListaCaricataListener, or attaching fails. The task starts in
 * onCreate, before any view exists, so either onPostExecute or onViewCreated may be the one that
 * fills the list.
 */
class DettaglioAccoltaFragment : BaseFragment() {

    /**
     * The tag is the simple name of the LogTag class, not of this fragment, and every Log call
     * here uses it.
     */
    private val logTag = LogTag::class.java.simpleName
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    // Arguments
    private var endpoint: String? = null
    /**
     * The cookie, app version and source portal are passed unchanged to InpsHttpClient.postForm on
     * each load.
     */
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null
    /**
     * nomeServizio and metodo become the "Servizio" and "Metodo" form fields. doInBackground uses
     * !! on both, so a missing value throws NullPointerException, which the generic catch turns
     * into the I/O retry dialog.
     */
    private var nomeServizio: String? = null
    private var metodo: String? = null
    /**
     * The application comes from the KEY_DOMANDA JSON argument. It supplies the header texts and
     * the request parameters, and it stays null when no arguments bundle is present.
     */
    private var domanda: Domanda? = null

    /**
     * Set in onPostExecute from responseParser.risultato, even when that is null. populateDettagli
     * needs it to be non-null.
     */
    private var risposta: AccoltaResponse? = null
    private var adapter: DettaglioAdapter? = null
    /**
     * Six group titles. Their index order (0 applicant … 5 calculation) is the order
     * populateDettagli uses as map keys, and the list is also handed to the adapter.
     */
    private var headers: ArrayList<String>? = null

    /**
     * The binding exists only between onCreateView and onDestroyView. The binding getter throws
     * outside that window, so the task's completion checks _binding directly instead.
     */
    private var _binding: DettaglioRespintaBinding? = null
    private val binding get() = _binding!!

    // Activity

    private var listener: OnListaCaricataListener? = null

    /**
     * The host activity receives these callbacks at the end of each populateDettagli run, so a
     * recreated view triggers them again.
     */
    interface OnListaCaricataListener  {
        fun onListaRecuperiCaricata(listaRecuperi: ArrayList<RecuperoEdebitoVO>)
        fun onListaDebitiCaricata(listaDebiti: ArrayList<RecuperoEdebitoVO>)
    }

    // Life Cycle

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A failed cast is thrown again as a ClassCastException whose message names the context,
        // which stops the attach.
        listener = try {
            context as OnListaCaricataListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnListaCaricataListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        confermaUscita()

        // Without arguments, every request field stays null, and the first !! in doInBackground
        // then leads to the retry dialog.
        val bundle = arguments
        if (bundle != null) {
            endpoint = bundle.getString("KEY_ENDPOINT")
            cookie = bundle.getString("KEY_Cookie")
            srcPortal = bundle.getString("KEY_SRC_PORTAL")
            appVersion = bundle.getString("KEY_VERSIONE_APP")
            nomeServizio = bundle.getString("KEY_NOME_SERVIZIO")
            metodo = bundle.getString("KEY_METODO")
            val strDomanda = bundle.getString("KEY_DOMANDA")
            // The anonymous TypeToken subclass keeps the Domanda type for Gson. When strDomanda is
            // null, Gson returns null and domanda stays null.
            val typeDomanda = object : TypeToken<Domanda>() {

            }.type
            domanda = Gson().fromJson(
                strDomanda,
                typeDomanda
            )
        }

        // Definisco gli headers
        headers = ArrayList(
            listOf(
                getString(R.string.disagr_informazioni_richiedente),
                getString(R.string.disagr_prestazioni_richieste),
                getString(R.string.disagr_patronato_e_sindacato),
                getString(R.string.disagr_modalità_di_pagamento),
                getString(R.string.disagr_assegno_nucleo_familiare),
                getString(R.string.disagr_dati_calcolo)
            )
        )

        // Caricamento asincrono
        loadTask = LoadDettaglioTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DettaglioRespintaBinding.inflate(inflater, container)
        val root: View = binding.root
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes onPostExecute skip populateDettagli once the view is
        // gone. onViewCreated then rebuilds the list from the stored risposta.
        _binding = null
    }

    /**
     * Fills the summary fields from domanda alone, because risposta may not be loaded yet. Each
     * present value gets a leading space before formatting, and R.string.nd is passed as the
     * fallback. Tipologia appends the formatted numeroLiquidazione in brackets, giving the form "
     * <tipologia> (<numero>)".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stato pratica
        binding!!.statoPratica.text = ValueFormatter.format(
            activity,
            domanda?.stato?.let { " $it" },
            getString(R.string.nd)
        )

        // Anno
        binding!!.anno.text = ValueFormatter.format(
            activity,
            domanda?.anno?.let { " $it" },
            getString(R.string.nd)
        )

        // Tipologia
        binding!!.tipologia.text = ValueFormatter.format(
            activity,
            domanda?.tipologia?.let { " $it" },
            getString(R.string.nd)
        ) + " (" + ValueFormatter.format(activity, domanda?.numeroLiquidazione, getString(R.string.nd)) + ")"

        // Codice pratica
        binding!!.codicePratica.text = ValueFormatter.format(
            activity,
            domanda?.codicePratica?.let { " $it" },
            getString(R.string.nd)
        )

        // Gestione expand e collapse: resta aperto un solo gruppo alla volta.
        (binding!!.listaDettagli as ExpandableListView).setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Position of the last expanded group, starting at -1. For example, expanding group 2
            // and then group 4 collapses 2 and stores 4; the very first expansion passes -1 to
            // collapseGroup.
            internal var previousItem = -1
            override fun onGroupExpand(groupPosition: Int) {
                // The inequality check stops the group that is being expanded from being collapsed
                // when it is expanded again.
                if (groupPosition != previousItem) (binding!!.listaDettagli as ExpandableListView).collapseGroup(
                    previousItem
                )
                // Saved after the collapse so the next expansion closes this group. setSelection
                // then scrolls to the group that was just opened.
                previousItem = groupPosition
                (binding!!.listaDettagli as ExpandableListView).setSelection(groupPosition)
            }
        })

        // Posiziona l'indicatore della expandable list view in base alla larghezza dello schermo.
        val myMetrics = DisplayMetrics()
        // The full display width in pixels places the indicator near the right edge, whatever the
        // list's own padding is.
        val display = activity?.windowManager?.defaultDisplay
        display?.getMetrics(myMetrics)

        val dpDensity = resources.displayMetrics.density
        val width = myMetrics.widthPixels
        // Converts dp to px with rounding. At density 2.0, 50 dp gives 100.5, which becomes 100
        // px, and 10 dp gives 20 px. On a 1080 px wide screen the indicator therefore spans x =
        // 980 to 1060.
        val DPI_50 = (50 * dpDensity + 0.5f).toInt()
        val DPI_10 = (10 * dpDensity + 0.5f).toInt()
        (binding!!.listaDettagli as ExpandableListView).setIndicatorBounds(width - DPI_50, width - DPI_10)

        (binding!!.listaDettagli as ExpandableListView).setChildIndicator(null)
        (binding!!.listaDettagli as ExpandableListView).setDividerHeight(0)

        // Popolo con gli eventuali dati
        if (risposta != null) {
            // Covers the case where the task finished while no view existed, for example after
            // onDestroyView. onPostExecute skipped the list then, so it is built here from the
            // stored result.
            populateDettagli()
        }
    }

    /**
     * An inner class, so it reads the fragment's request fields and activity and writes risposta.
     * The flags below are set on the background thread and read in onPostExecute, which runs on
     * the main thread after doInBackground returns.
     */
    private inner class LoadDettaglioTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * hasIoError and hasXmlError can both be true when the XML-report fallback also fails.
         * onPostExecute checks hasIoError first, so the retry dialog wins in that case.
         */
        private var hasIoError = false
        private var hasXmlError = false
        private var hasSessionExpired = false
        /**
         * The raw reply is kept so that the SAXException branch can parse the same text again as
         * an error report. The I/O and generic branches reset it to an empty string.
         */
        private var xmlResponse: String? = null
        private var responseParser = ResponseParser()
        /**
         * Keeps its default until the SAX fallback parses a report successfully. Its descrizione
         * then becomes the dialog message.
         */
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(logTag, "onPreExecute")
            val activity = activity
            if (activity != null) {
                // The dialog is shown under the tag "progressDialogFragmentForTask", and
                // onPostExecute looks it up by that tag to remove it. When the fragment has no
                // activity, no dialog is shown.
                val pdf = ProgressDialogFactory.newInstance(
                    activity, this@LoadDettaglioTask, getString(R.string.caricamento), false
                )
                pdf.show(
                    activity.supportFragmentManager, "progressDialogFragmentForTask"
                )
            }
            // A fresh parser for each run. onPostExecute reads risultato from this instance, so it
            // is only non-null if parseXml completed in this run.
            responseParser = ResponseParser()
        }

        /**
         * Posts the form, parses the reply unless the task was cancelled, then calls pingEndpoint.
         * Any exception jumps to the catches below, which only set flags for onPostExecute. The
         * ping therefore runs only when posting and parsing both succeeded.
         */
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")
            try {
                // Cancellation is checked before the network call and again before parsing. A
                // cancelled task gets onCancelled instead of onPostExecute, so no dialog or list
                // update follows.
                if (!isCancelled) {
                    val parametri = HashMap<String, String>()
                    parametri["Servizio"] = nomeServizio!!
                    parametri["Metodo"] = metodo!!
                    // Builds
                    // "CodicePratica;<codice>|TipoLiquidazione;<tipo>|NumeroLiquidazione;<numero>".
                    // For example, codice A1, tipo 2 and numero 5 give
                    // "CodicePratica;A1|TipoLiquidazione;2|NumeroLiquidazione;5".
                    parametri["Parametri"] = ("CodicePratica;" + domanda?.codicePratica
                            + "|TipoLiquidazione;" + domanda?.tipoLiquidazione
                            + "|NumeroLiquidazione;" + domanda?.numeroLiquidazione)
                    xmlResponse = InpsHttpClient.postForm(
                        endpoint, parametri, cookie, appVersion, srcPortal
                    )
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(xmlResponse, responseParser)
                    }

                    val googleTag = "piwik_dsagr_dettaglio_domanda"
                    InpsHttpClient.pingEndpoint(activity, googleTag)
                }
            } catch (e: IOException) {
                xmlResponse = ""
                hasIoError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // A reply that ResponseParser cannot parse is read again as an error report with
                // SegnalazioneHandler, to get a description for the dialog. If that second parse
                // also throws, hasIoError is set as well, and the retry dialog is shown instead.
                hasXmlError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(xmlResponse, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    hasIoError = true
                    Log.e(logTag, "Exception1", e1)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Leads to the session dialog, which onPostExecute only shows when no I/O error
                // was flagged.
                hasSessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Any other failure, including the NullPointerException from a missing service or
                // method name, is treated like an I/O error.
                xmlResponse = ""
                hasIoError = true
                Log.e(logTag, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(logTag, "onCancelled")
        }

        /**
         * Removes the progress dialog, then handles exactly one outcome in this order: I/O error,
         * session expired, XML report, null result, or success. Nothing is done if the fragment
         * has lost its activity.
         */
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(logTag, "onPostExecute")
            val activity = activity
            if (activity != null) {
                // The transaction is only committed when the progress dialog is found.
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state.
                val ft = activity.supportFragmentManager.beginTransaction()

                // Dismiss dialog
                val prev = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (prev != null) {
                    ft.remove(prev)
                    ft.commitAllowingStateLoss()
                }
                if (hasIoError) {
                    // The I/O path passes 0 to RetryDialogListener and the empty-result path
                    // passes 1, so the listener can tell the two cases apart.
                    val retryAnswerButton = RetryDialogListener(activity, this@DettaglioAccoltaFragment, 0)
                    val title = activity.getString(R.string.attenzione)
                    val message = activity.getString(R.string.MessageDialogError)

                    val builder = AlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    // Not cancelable, so the dialog only closes through its OK button and
                    // listener.
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", retryAnswerButton)
                    builder.create().show()
                } else if (hasSessionExpired) {
                    // Alert dialog
                    AlertDialog.Builder(
                        requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, AlertOkListener(19, this@DettaglioAccoltaFragment))
                        .show()
                } else if (hasXmlError) {
                    // The server's description is shown when the report carried one. Otherwise the
                    // generic error text is used.
                    val descrizione = segnalazione.descrizione
                    val errorListener = ErrorDialogListener(activity, 16, this@DettaglioAccoltaFragment)
                    val title = activity.getString(R.string.attenzione)
                    val message = descrizione ?: activity.getString(R.string.MessageDialogError)

                    val builder = AlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    DialogUtils.showWithPositiveButton(builder, "Ok", errorListener)
                } else if (responseParser.risultato.also { risposta = it } == null) {
                    val title = getString(R.string.attenzione)
                    val message = getString(R.string.msg_errore_generico)

                    val retryAnswerButton = RetryDialogListener(activity, this@DettaglioAccoltaFragment, 1)

                    val builder = AlertDialogBuilder(activity)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", retryAnswerButton)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (_binding != null) {
                    populateDettagli()
                }
            }
        }
    }

    /**
     * Builds six row lists in header order, maps them by header string, attaches the adapter with
     * group 0 expanded, then notifies the listener. It needs a non-null risposta and domanda, and
     * every field read with !! must be non-null, or it throws on the main thread. The map is a
     * HashMap and keeps no order, so headers is passed alongside it.
     */
    private fun populateDettagli() {
        val dettagli: MutableMap<String?, Any> = HashMap()
        var List: ArrayList<DetailRow?> = ArrayList<DetailRow?>()

        // Informazioni richiedente {

        // Nome
        var `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_nome)
        // Fails with NullPointerException if risposta or nome is null. The same holds for every
        // risposta?.x!! read below.
        `val`.valore = risposta?.nome!!
        List.add(`val`)

        // Cognome
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_cognome)
        `val`.valore = risposta?.cognome!!
        List.add(`val`)

        // Data di nascita
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_data_di_nascita)
        `val`.valore = risposta?.dataDiNascita!!
        List.add(`val`)

        // Codice fiscale
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_codice_fiscale)
        `val`.valore = risposta?.codiceFiscale!!
        List.add(`val`)

        // Indirizzo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_indirizzo)
        `val`.valore = risposta?.indirizzo!!
        List.add(`val`)

        // Comune di residenza
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_comune_di_residenza)
        `val`.valore = risposta?.comuneDiResidenza!!
        List.add(`val`)

        // Sede
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_sede)
        // Each part falls back to nd on its own. For example, codice 123 with descrizione Roma
        // gives "123 Roma", and a missing code gives "<nd> Roma".
        `val`.valore = "${risposta?.codiceSede ?: getString(R.string.nd)} ${risposta?.descrizioneSede ?: getString(R.string.nd)}"
        List.add(`val`)

        // Cod. Prat
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_codice_pratica)
        // Comes from the request domanda, not from the server reply.
        `val`.valore = domanda?.codiceDomanda!!
        List.add(`val`)

        // Tipologia
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_tipo_pratica)
        // Gives "<tipoPratica> (<descrizioneTipoPratica>)", with each part formatted with an nd
        // fallback.
        val t = (ValueFormatter.format(activity, domanda?.tipoPratica, getString(R.string.nd))
                + " " + "(" + ValueFormatter.format(
            activity,
            domanda?.descrizioneTipoPratica,
            getString(R.string.nd)
        ) + ")")
        `val`.valore = t
        List.add(`val`)

        // Anno
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_anno)
        `val`.valore = risposta?.anno!!
        List.add(`val`)

        // Data di presentatione
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_data_presentazione)
        `val`.valore = risposta?.dataPresentazione!!
        List.add(`val`)

        // Data di elaborazione
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_data_elaborazione)
        `val`.valore = risposta?.dataElaborazione!!
        List.add(`val`)

        // }

        // Prestazioni richieste {

        // Disoccupazione
        val prestazioni = ArrayList<DetailRow?>()
        `val` = DetailRow()
        // An empty label makes the row show only its value.
        `val`.etichetta = ""
        println("-->" + risposta?.disoccupazione + "dsts---")
        // Case-insensitive and null-tolerant: "TRUE" adds the row, while null or any other text
        // does not. A row that is not added keeps " " and is then dropped.
        if (risposta?.disoccupazione.equals("true", true)) {
            `val`.valore = getString(R.string.disagr_disoccupazione)
            prestazioni.add(`val`)
        } else {
            `val`.valore = " "
        }


        // SaldoANF
        `val` = DetailRow()
        `val`.etichetta = ""
        if (risposta?.saldoAnf.equals("true", true)) {
            `val`.valore = getString(R.string.disagr_saldo_anf)
            prestazioni.add(`val`)
        } else {
            `val`.valore = " "
        }

        // When neither benefit was requested, a single nd row keeps the group from being empty.
        if (prestazioni.size == 0) {
            val dr = DetailRow()
            dr.etichetta = ""
            dr.valore = getString(R.string.nd)
            prestazioni.add(dr)
        }

        // }

        // Patronato e sindacato {

        // Patronato
        val patronatoSindacato = ArrayList<DetailRow?>()
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_patronato)
        `val`.valore = risposta?.patronato!!
        patronatoSindacato.add(`val`)

        // Ufficio patronato
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_ufficio_patronato)
        `val`.valore = risposta?.ufficioPatronato!!
        patronatoSindacato.add(`val`)

        // Sindacato
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_sindacato)
        `val`.valore = risposta?.sindacato!!
        patronatoSindacato.add(`val`)

        // Importo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo)
        `val`.valore = risposta?.importoSindacato!!
        patronatoSindacato.add(`val`)

        // }

        // Modalita pagamento {

        val modalitaPagamento = ArrayList<DetailRow?>()
        `val` = DetailRow()
        `val`.etichetta = ""
        `val`.valore = risposta?.modalitaPagamento!!
        modalitaPagamento.add(`val`)

        // }

        // ANF {

        val anf = ArrayList<DetailRow?>()

        // Reddito relativo all'anno
        `val` = DetailRow()
        // The title marks the start of a subsection. The year falls back to nd, giving "…
        // (<anno>)".
        `val`.titolo = getString(R.string.disagr_reddito_relativo_anno) + " (" + (risposta?.primoAnnoReddito ?: getString(R.string.nd)) + ")"
        `val`.etichetta = getString(R.string.disagr_presente)
        // Only "false", in any case, gives No. Null or any other value gives Sì, which is the
        // opposite default from the "true" checks in the benefits group.
        if (risposta?.primoRedditoPresente.equals("false", true)) {
            `val`.valore = getString(R.string.disagr_no)
        } else {
            `val`.valore = getString(R.string.disagr_si)
        }
        anf.add(`val`)

        // Importo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo)
        `val`.valore = risposta?.primoRedditoImporto!!
        anf.add(`val`)

        // Percentuale da lavoro dipendente
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_percentuale_da_lavoro_dipendente)
        `val`.valore = risposta?.primoRedditoPercentuale!!
        anf.add(`val`)

        // Reddito relativo all'anno
        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_reddito_relativo_anno) + " (" + (risposta?.secondoAnnoReddito ?: getString(R.string.nd)) + ")"
        `val`.etichetta = getString(R.string.disagr_presente)
        if (risposta?.secondoRedditoPresente.equals("false", true)) {
            `val`.valore = getString(R.string.disagr_no)
        } else {
            `val`.valore = getString(R.string.disagr_si)
        }
        anf.add(`val`)

        // Importo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo)
        `val`.valore = risposta?.secondoRedditoImporto!!
        anf.add(`val`)

        // Percentuale da lavoro dipendente
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_percentuale_da_lavoro_dipendente)
        `val`.valore = risposta?.secondoRedditoPercentuale!!
        anf.add(`val`)

        // Dati ANF: acconto semestrale
        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_dati_anf)
        // The semester advance label carries the reply's anno, or nd when it is missing.
        `val`.etichetta = getString(R.string.disagr_acconto_semestrale) + " " + (risposta?.anno ?: getString(R.string.nd))
        `val`.valore = risposta?.accontoSemestrale!!
        anf.add(`val`)

        // Importo ANF da detrarre perche gia percepito
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_anf_da_detrarre_perche_gia_percepito)
        `val`.valore = risposta?.importoAnfDaDetrarre!!
        anf.add(`val`)

        // ANF da erogare per malattia, maternità, infortunio
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_anf_da_erogare_per_malattia_maternità_infortunio_giornate_n)
        `val`.valore = risposta?.giornateAnfDaErogare!!
        anf.add(`val`)

        // Dati familiari a carico
        val famigliariAcc: ArrayList<FamigliareAccolto>? = risposta?.famigliariACarico
        // A null or empty family list adds no family rows at all.
        if (famigliariAcc != null && famigliariAcc.size > 0) {
            // --- Primo familiare ---
            // Famigliari a carico
            `val` = DetailRow()
            // The section title goes on the first member's first row only. Later members get the
            // same six rows without a title.
            `val`.titolo = getString(R.string.disagr_dati_famigliari_a_carico)
            `val`.etichetta = getString(R.string.disagr_codice_fiscale)
            `val`.valore = famigliariAcc[0].codiceFiscale
            anf.add(`val`)

            // Data di nascita
            `val` = DetailRow()
            `val`.etichetta = getString(R.string.disagr_data_di_nascita)
            `val`.valore = famigliariAcc[0].dataDiNascita
            anf.add(`val`)

            // Inizio diritto a carico
            `val` = DetailRow()
            `val`.etichetta = getString(R.string.disagr_inizio_diritto)
            `val`.valore = famigliariAcc[0].inizioDiritto
            anf.add(`val`)

            // Fine diritto a carico
            `val` = DetailRow()
            `val`.etichetta = getString(R.string.disagr_fine_diritto)
            `val`.valore = famigliariAcc[0].fineDiritto
            anf.add(`val`)

            // Tipologia
            `val` = DetailRow()
            `val`.etichetta = getString(R.string.disagr_tipologia)
            `val`.valore = famigliariAcc[0].tipologia
            anf.add(`val`)

            // Estero
            `val` = DetailRow()
            `val`.etichetta = getString(R.string.disagr_estero)
            if (famigliariAcc[0].estero.equals("false", true)) {
                `val`.valore = getString(R.string.disagr_no)
            } else {
                `val`.valore = getString(R.string.disagr_si)
            }
            // mostraSeparatore is called on the Estero row, the last of each member's six rows,
            // for every member.
            `val`.mostraSeparatore()
            anf.add(`val`)

            // --- Altri familiari ---
            for (i in 1 until famigliariAcc.size) {
                // Dal secondo familiare in poi fare vedere solo i dati famigliari a carico e
                // non il titolo della sezione.
                // Famigliari a carico
                `val` = DetailRow()
                `val`.etichetta = getString(R.string.disagr_codice_fiscale)
                `val`.valore = famigliariAcc[i].codiceFiscale
                anf.add(`val`)

                // Data di nascita
                `val` = DetailRow()
                `val`.etichetta = getString(R.string.disagr_data_di_nascita)
                `val`.valore = famigliariAcc[i].dataDiNascita
                anf.add(`val`)

                // Inizio diritto a carico
                `val` = DetailRow()
                `val`.etichetta = getString(R.string.disagr_inizio_diritto)
                `val`.valore = famigliariAcc[i].inizioDiritto
                anf.add(`val`)

                // Fine diritto a carico
                `val` = DetailRow()
                `val`.etichetta = getString(R.string.disagr_fine_diritto)
                `val`.valore = famigliariAcc[i].fineDiritto
                anf.add(`val`)

                // Tipologia
                `val` = DetailRow()
                `val`.etichetta = getString(R.string.disagr_tipologia)
                `val`.valore = famigliariAcc[i].tipologia
                anf.add(`val`)

                // Estero
                `val` = DetailRow()
                `val`.etichetta = getString(R.string.disagr_estero)
                if (famigliariAcc[i].estero.equals("false", true)) {
                    `val`.valore = getString(R.string.disagr_no)
                } else {
                    `val`.valore = getString(R.string.disagr_si)
                }
                `val`.mostraSeparatore()
                anf.add(`val`)
            }
        }

        // }

        // Dettagli calcolo {

        val datiCalcolo = ArrayList<DetailRow?>()

        // Data elaborazione
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_data_elaborazione)
        `val`.valore = risposta?.dataElaborazione!!
        datiCalcolo.add(`val`)

        // Prestazioni spettanti
        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_prestazioni_spettanti)
        // Each entry is followed by "\n", so ["A","B"] gives "A\nB\n". A null list leaves the row
        // out, and an empty list adds it with an empty value.
        if (risposta?.prestazioniSpettanti != null) {
            val l = risposta?.prestazioniSpettanti!!
            var v = ""
            for (s in l) {
                v += "$s\n"
            }
            `val`.etichetta = ""
            `val`.valore = v
            datiCalcolo.add(`val`)
        }

        // Reiezione
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_reiezione)
        // Joined the same way as above, but under a label instead of a title. The row is left out
        // when the reasons list is null.
        if (risposta?.motiviReiezione != null) {
            val list2 = risposta?.motiviReiezione!!
            var v = ""
            for (s in list2) {
                v += "$s\n"
            }
            `val`.valore = v
            datiCalcolo.add(`val`)
        }

        // -- Dettagli calcolo

        `val` = DetailRow()
        // The title on this row opens the calculation-detail subsection.
        `val`.titolo = getString(R.string.disagr_dettagli_calcolo)
        `val`.etichetta = getString(R.string.disagr_gg_ind_ds)
        `val`.valore = risposta?.ggIndDs!!
        datiCalcolo.add(`val`)

        // Importo DS
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_ds)
        `val`.valore = risposta?.importoDs!!
        datiCalcolo.add(`val`)

        // GG ANF LAVORO
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_gg_anf_lav)
        `val`.valore = risposta?.ggAnfLav!!
        datiCalcolo.add(`val`)

        // Importo ANF LAVORO
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_anf_lav)
        `val`.valore = risposta?.importoAnfLav!!
        datiCalcolo.add(`val`)

        // GG ANF da DS
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_gg_anf_ds)
        `val`.valore = risposta?.ggAnfDs!!
        datiCalcolo.add(`val`)

        // Importo ANF da DS
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_anf_ds)
        `val`.valore = risposta?.importoAnfDs!!
        datiCalcolo.add(`val`)

        // -- Accredito figurativo ANF

        // GG accredito figurativo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_gg_accrd_fig)
        `val`.valore = risposta?.ggAccrdFig!!
        datiCalcolo.add(`val`)

        // Importo accredito figurativo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_acc_anf)
        `val`.valore = risposta?.accAnf!!
        datiCalcolo.add(`val`)

        // Salario utilizzato
        `val` = DetailRow()
        // Label form: "<salario> (<riferimento or nd>) <utilizzato per il calcolo>".
        `val`.etichetta = getString(R.string.disagr_salario) + " (" + (risposta?.riferimentoSalario ?: getString(R.string.nd)) + ") " + getString(R.string.disagr_utilizzato_per_il_calcolo)
        `val`.valore = risposta?.salarioUtilizzato!!
        datiCalcolo.add(`val`)

        // Importo calcolato
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_calcolato)
        `val`.valore = risposta?.importoCalcolato!!
        datiCalcolo.add(`val`)

        // -- Contributo di solidarietà

        // Giornate
        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_contributo_solidarieta)
        `val`.etichetta = getString(R.string.disagr_giornate)
        `val`.valore = risposta?.giornateSolidarieta!!
        datiCalcolo.add(`val`)

        // Importo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo)
        `val`.valore = risposta?.importoSolidarieta!!
        datiCalcolo.add(`val`)

        // Contributi sindacali

        // Sigla Sindacato
        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_sindacati)
        `val`.etichetta = getString(R.string.disagr_sindacato)

        // Reuses the union name and amount that are already shown in the patronato group.
        `val`.valore = risposta?.sindacato!!
        datiCalcolo.add(`val`)

        // Importo
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo)
        `val`.valore = risposta?.importoSindacato!!
        datiCalcolo.add(`val`)

        // Dati trattenute ANF

        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_dati_trattenute_anf)
        `val`.etichetta = getString(R.string.disagr_importo_recuperato_vecchio_anf)
        `val`.valore = risposta?.importoRecuperatoVecchioAnf!!
        datiCalcolo.add(`val`)

        // Dati trattenute IRPEF

        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_dati_trattenute_irpef)
        `val`.etichetta = getString(R.string.disagr_tipo_tassazione)
        `val`.valore = risposta?.tipoTassazione!!
        datiCalcolo.add(`val`)

        // Imponibile Irpef
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_imponibile_irpef)
        `val`.valore = risposta?.imponibileIrpef!!
        datiCalcolo.add(`val`)

        // Detrazione applicata
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_detrazione_applicata)
        `val`.valore = risposta?.detrazioneApplicata!!
        datiCalcolo.add(`val`)

        // Importo trattenute Irpef
        `val` = DetailRow()
        // The tax withholding label carries its reference in brackets, or nd when it is missing.
        `val`.etichetta = getString(R.string.disagr_importo_trattenute_irpef) + " (" + (risposta?.riferimentoTrattenuteIrpef ?: getString(R.string.nd)) + ")"
        `val`.valore = risposta?.importoTrattenuteIrpef!!
        datiCalcolo.add(`val`)

        // Importo addizionale regionale
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_addizionale_regionale)
        `val`.valore = risposta?.importoAddizionaleRegionale!!
        datiCalcolo.add(`val`)

        // Importo addizionale comunale
        `val` = DetailRow()
        `val`.etichetta = getString(R.string.disagr_importo_addizionale_comunale)
        `val`.valore = risposta?.importoAddizionaleComunale!!
        datiCalcolo.add(`val`)

        // Totali

        `val` = DetailRow()
        `val`.titolo = getString(R.string.disagr_totali)
        `val`.etichetta = getString(R.string.disagr_totale_trattenute)
        `val`.valore = risposta?.totaleTrattenute!!
        datiCalcolo.add(`val`)

        // A single row carries the final total. It gets the recovery and/or debt flag only when
        // the matching list is non-null and non-empty, and both flags can be set on it.
        `val` = DetailRow()
        if (risposta?.listaRecuperi != null) {
            val list3 = risposta?.listaRecuperi!!

            if (list3.size > 0) {
                `val`.mostraTotaleRecuperi()
            }
        }

        if (risposta?.listaDebiti != null) {
            val list3 = risposta?.listaDebiti!!

            if (list3.size > 0) {
                `val`.mostraTotaleDebiti()
            }
        }

        // Totale pagato
        `val`.mostraSeparatore()

        // The label and value are set after the flags. The row is added last, so it closes the
        // calculation group.
        `val`.etichetta = getString(R.string.disagr_totale_pagato)
        `val`.valore = risposta?.totalePagato!!
        datiCalcolo.add(`val`)

        // }

        // Dati anagrafici richiedente
        dettagli[headers!![0]] = List

        // Prestazioni richieste
        dettagli[headers!![1]] = prestazioni

        // Patronato e sindacato
        dettagli[headers!![2]] = patronatoSindacato

        // Modalita di pagamento
        dettagli[headers!![3]] = modalitaPagamento

        // Assegno al nucleo familiare
        dettagli[headers!![4]] = anf

        // Dati di calcolo
        dettagli[headers!![5]] = datiCalcolo

        // Se non ci sono famigliari a carico, creo una lista vuota
        if (risposta?.famigliariACarico == null) {
            // Changes the shared risposta. The family rows above already treated null as "no
            // family", so only later readers of risposta see this empty list.
            risposta?.famigliariACarico = ArrayList<FamigliareAccolto>()
        }

        // requireActivity is safe to call here because both callers run only while a view exists.
        // The adapter is replaced on each population.
        adapter = DettaglioAdapter(requireActivity(), dettagli, headers!!)
        (binding!!.listaDettagli as ExpandableListView).setAdapter(adapter)
        (binding!!.listaDettagli as ExpandableListView).expandGroup(0)

        // A list missing from the response is passed on as an empty list, as the totals row above
        // tolerates null lists.
        listener?.onListaRecuperiCaricata((risposta?.listaRecuperi ?: ArrayList<RecuperoEdebitoVO>()) as ArrayList<RecuperoEdebitoVO>)
        // Runs after the recovery callback, on every populateDettagli call.
        listener?.onListaDebitiCaricata((risposta?.listaDebiti ?: ArrayList<RecuperoEdebitoVO>()) as ArrayList<RecuperoEdebitoVO>)
    }
}

/*
 * Displays the detail of one application (Domanda) that arrives as JSON in the fragment arguments:
 * a header with year, name, surname and case code, and an expandable list of four groups. onCreate
 * reads the connection settings from the arguments and starts DettaglioLoadTask, which posts a
 * form request and parses the XML reply in the background. On the main thread the task then
 * removes its progress dialog and either shows one of several error dialogs or stores the parsed
 * DettaglioDomanda. The load may finish before or after the view exists, so populateDetails runs
 * from whichever of onViewCreated and onPostExecute comes later, with dettaglio and binding as the
 * shared state that decides which one.
 */
package it.inps.mobile.app.servizi.disagr.fragment

import ah.Allegato
import ah.DetailRow
import ah.DettaglioDomanda
import ah.Domanda
import android.os.AsyncTask
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import bh.XmlParser
import com.google.gson.reflect.TypeToken
import de.DialogClickListener
import ee.DialogOkFragmentListener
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
import zg.DettaglioDialogListener
import zg.LogTag
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import zm.ValueFormatter

/**
 * Holds the request settings and the parsed detail in fields that onCreate, the background task
 * and the view callbacks all share.
 */
class DettaglioIstruttoriaFragment : BaseFragment() {

    /**
     * Connection settings copied from the arguments in onCreate and read by the background task
     * when it builds the request.
     */
    var appVersion: String? = null
    var binding: DettaglioRespintaBinding? = null

    /**
     * Holds the load task started at the end of onCreate.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    var cookie: String? = null
    var domanda: Domanda? = null
    private val tag = LogTag::class.java.simpleName
    /**
     * Stays null until a successful load; onViewCreated fills the list only when this is already
     * set.
     */
    private var dettaglio: DettaglioDomanda? = null
    var endpoint: String? = null
    /**
     * Group titles in display order; each title is both the group label and the key of its rows in
     * the map built by populateDetails.
     */
    private var headers: ArrayList<String>? = null
    private var srcPortal: String? = null
    private var serviceName: String? = null
    private var method: String? = null
    private var adapter: DettaglioAdapter? = null

    /**
     * Each argument read with !! must be present whenever a Bundle is supplied; a missing key
     * throws here. With no Bundle at all, the fields stay null and the later serviceName!! in the
     * task throws, which the generic catch turns into the I/O error dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
        initFragment()

        val arguments = arguments
        if (arguments != null) {
            endpoint = arguments.getString("KEY_ENDPOINT")!!
            cookie = arguments.getString("KEY_Cookie")!!
            srcPortal = arguments.getString("KEY_SRC_PORTAL")!!
            appVersion = arguments.getString("KEY_VERSIONE_APP")!!
            serviceName = arguments.getString("KEY_NOME_SERVIZIO")!!
            method = arguments.getString("KEY_METODO")!!
            val json = arguments.getString("KEY_DOMANDA")
            // The TypeToken gives Gson the target type for deserialising the JSON into a Domanda.
            val type = object : TypeToken<Domanda>() {}.type
            domanda = Gson().fromJson(json, type)
        }

        headers = ArrayList(
            listOf(
                getString(R.string.disagr_informazioni_richiedente), getString(
                    R.string.disagr_documenti
                ), getString(R.string.disagr_nota), getString(R.string.disagr_allegati)
            )
        )
        // Starting the load here, before any view exists, is the reason both onPostExecute and
        // onViewCreated may have to fill the list.
        loadTask = DettaglioLoadTask().execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = DettaglioRespintaBinding.inflate(inflater, container)
        return binding!!.root
    }

    /**
     * Clearing binding lets onPostExecute see that there is no view and skip populateDetails.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each value is prefixed with a space, and a missing field passes null, with the "nd"
        // string given as the fallback.
        binding!!.tvAnno.text = ValueFormatter.format(
            activity, domanda?.anno?.let { " $it" }, getString(R.string.nd)
        )
        binding!!.tvNome.text = ValueFormatter.format(
            activity, domanda?.nome?.let { " $it" }, getString(R.string.nd)
        )
        binding!!.tvCognome.text = ValueFormatter.format(
            activity, domanda?.cognome?.let { " $it" }, getString(R.string.nd)
        )
        binding!!.tvCodicePratica.text = ValueFormatter.format(
            activity, domanda?.codicePratica?.let { " $it" }, getString(R.string.nd)
        )

        // Keeps a single group expanded at a time
        binding!!.expandableList.setOnGroupExpandListener(object :
            ExpandableListView.OnGroupExpandListener {
            // Starts at -1 because no group is open yet.
            var lastExpandedPosition = -1
            override fun onGroupExpand(groupPosition: Int) {
                // Example: with group 0 open, expanding group 2 collapses 0, records 2 and scrolls
                // to it; expanding the group already recorded collapses nothing.
                if (groupPosition != lastExpandedPosition) binding!!.expandableList.collapseGroup(
                    lastExpandedPosition
                )
                lastExpandedPosition = groupPosition
                binding!!.expandableList.setSelection(groupPosition)
            }
        })

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val startDp = 10f
        val endDp = 50f
        val scale = resources.displayMetrics.density
        // Converts dp to pixels, rounding to nearest. Example: density 2.0 gives 20 and 100 px, so
        // on a 1080 px screen the indicator sits between 980 and 1060, inside a band 50dp to 10dp
        // from the right edge.
        val startPixels = (startDp * scale + 0.5f).toInt()
        val endPixels = (endDp * scale + 0.5f).toInt()
        binding!!.expandableList.setIndicatorBounds(width - endPixels, width - startPixels)
        binding!!.expandableList.setChildIndicator(null)
        binding!!.expandableList.setDividerHeight(0)
        // Covers the case where the load finished before the view was created.
        dettaglio?.let { populateDetails() }
    }

    /**
     * Builds the four group row lists, keys them by the titles in headers and installs a new
     * adapter with the first group expanded. Every value read with !! below must be non-null or
     * the call throws.
     */
    private fun populateDetails() {

        val data = HashMap<String, ArrayList<DetailRow>>()

        val rows0 = ArrayList<DetailRow>()
        val nome = DetailRow()
        nome.label = getString(R.string.disagr_nome)
        nome.value = dettaglio?.nome!!
        rows0.add(nome)
        val cognome = DetailRow()
        cognome.label = getString(R.string.disagr_cognome)
        cognome.value = dettaglio?.cognome!!
        rows0.add(cognome)
        val codiceFiscale = DetailRow()
        codiceFiscale.label = getString(R.string.disagr_codice_fiscale)
        codiceFiscale.value = dettaglio?.codiceFiscale!!
        rows0.add(codiceFiscale)
        val anno = DetailRow()
        anno.label = getString(R.string.disagr_anno)
        anno.value = dettaglio?.anno!!
        rows0.add(anno)
        val codicePratica = DetailRow()
        codicePratica.label = getString(R.string.disagr_codice_pratica)
        // The case code comes from the Domanda passed in, not from the parsed detail.
        codicePratica.value = domanda?.codicePratica!!
        rows0.add(codicePratica)
        val sede = DetailRow()
        sede.label = getString(R.string.disagr_sede)
        // Each missing part is replaced separately, e.g. a null comune with provincia "RM" gives
        // the "nd" text followed by " RM".
        sede.value = "${dettaglio?.comune ?: getString(R.string.nd)} ${dettaglio?.provincia ?: getString(R.string.nd)}"
        rows0.add(sede)
        val tipoLiqu = DetailRow()
        tipoLiqu.label = getString(R.string.disagr_tipo_pratica)

        val liquidazione = "L"
        val riesame = "R"
        // Matching ignores case, so "l" or "r" also map to the localised labels; a null type fails
        // both tests and reaches the !! below.
        if (domanda?.tipoLiquidazione.equals(liquidazione, true)) {
            tipoLiqu.value = getString(R.string.disagr_liquidazione)
        } else if (domanda?.tipoLiquidazione.equals(riesame, true)) {
            tipoLiqu.value = getString(R.string.disagr_riesame)
        } else {
            tipoLiqu.value = domanda?.tipoLiquidazione!!
        }
        rows0.add(tipoLiqu)
        val numProtocollo = DetailRow()
        numProtocollo.label = getString(R.string.disagr_num_protocollo)
        numProtocollo.value = dettaglio?.numeroProtocollo!!
        rows0.add(numProtocollo)

        // Holds only the protocol date, with an empty label.
        val rows2 = ArrayList<DetailRow>()
        val dataProtocollo = DetailRow()
        dataProtocollo.label = ""
        dataProtocollo.value = dettaglio?.dataProtocollo!!
        rows2.add(dataProtocollo)

        val rows3 = ArrayList<DetailRow>()
        val presenzaAllegati = DetailRow()
        presenzaAllegati.label = getString(R.string.disagr_presenza_allegati)

        // Only "false", in any case, shows "no"; any other value, null included, shows "sì".
        if (dettaglio?.presenzaAllegati.equals("false", true)) {
            presenzaAllegati.value = getString(R.string.disagr_no)
        } else {
            presenzaAllegati.value = getString(R.string.disagr_si)
        }

        rows3.add(presenzaAllegati)

        val rows4 = ArrayList<DetailRow>()
        // Each attachment adds five rows, then either one full-width description row when
        // descrizioneTedesca equals "" or two rows, description and German description, with only
        // the second full width. A null descrizioneTedesca takes the second path.
        dettaglio?.allegati?.let {
            for (allegato: Allegato in it) {
                val rowAnno = DetailRow()
                rowAnno.label = getString(R.string.disagr_anno)
                rowAnno.value = allegato.anno
                rows4.add(rowAnno)
                val rowDataRichiesta = DetailRow()
                rowDataRichiesta.label = getString(R.string.disagr_data_richiesta)
                rowDataRichiesta.value = allegato.dataRichiesta
                rows4.add(rowDataRichiesta)
                val rowDataPresentazione = DetailRow()
                rowDataPresentazione.label = getString(R.string.disagr_data_presentazione)
                rowDataPresentazione.value = allegato.dataPresentazione
                rows4.add(rowDataPresentazione)
                val rowConsegnato = DetailRow()
                rowConsegnato.label = getString(R.string.disagr_consegnato)
                rowConsegnato.value = allegato.consegnato
                rows4.add(rowConsegnato)
                val rowDataAllegato = DetailRow()
                rowDataAllegato.label = getString(R.string.disagr_data_allegato)
                rowDataAllegato.value = allegato.dataAllegato
                rows4.add(rowDataAllegato)
                if (allegato.descrizioneTedesca == "") {
                    val rowRestituito = DetailRow()
                    rowRestituito.label = getString(R.string.disagr_descrizione)
                    rowRestituito.value = allegato.descrizione
                    rowRestituito.fullWidth = true
                    rows4.add(rowRestituito)
                } else {
                    val rowDescrizione = DetailRow()
                    rowDescrizione.label = getString(R.string.disagr_descrizione)
                    rowDescrizione.value = allegato.descrizione
                    rows4.add(rowDescrizione)
                    val rowMotivartestituito = DetailRow()
                    rowMotivartestituito.label = getString(R.string.disagr_descrizione_tedesco)
                    rowMotivartestituito.value = allegato.descrizioneTedesca
                    rowMotivartestituito.fullWidth = true
                    rows4.add(rowMotivartestituito)
                }
            }
        }

        // Pairing of titles and row lists: requester data under the first title, per-attachment
        // rows under the second, the protocol date under the third and the attachment flag under
        // the fourth.
        data[headers!![0]] = rows0
        data[headers!![1]] = rows4
        data[headers!![2]] = rows2
        data[headers!![3]] = rows3

        if (dettaglio?.allegati == null) dettaglio?.allegati = ArrayList()

        // A new adapter is created on every call, so a view created again after onDestroyView gets
        // fresh rows.
        adapter = DettaglioAdapter(requireActivity(), data, headers!!)
        binding!!.expandableList.setAdapter(adapter)
        binding!!.expandableList.expandGroup(0)
    }

    /**
     * Inner class, so it reads the fragment's settings and writes dettaglio directly. The flags
     * set in doInBackground are read only in onPostExecute to pick the outcome.
     */
    private inner class DettaglioLoadTask : AsyncTask<Unit, Unit, Unit>() {
        private var responseBody: String? = null
        private var hasIoError = false
        private var hasSaxError = false
        private var sessionExpired = false
        private var parser = XmlParser()
        private var segnalazione = Segnalazione()

        /**
         * Logs only.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")
            val currentActivity = activity
            if (currentActivity != null) {
                // The tag given here is the one onPostExecute uses to find and remove the dialog;
                // no dialog is shown if the fragment is detached.
                val progressDialogFragment = ProgressDialogHelper.newInstance(
                    currentActivity, this@DettaglioLoadTask, getString(R.string.caricamento), false
                )
                progressDialogFragment.show(
                    currentActivity.supportFragmentManager, "progressDialogFragmentForTask"
                )
            }
            // Each run parses into a fresh parser, so no detail from an earlier parse is left
            // over.
            parser = XmlParser()
        }

        /**
         * Runs off the main thread; any failure is recorded in the flags instead of being thrown.
         * The ping is reached only when the request and parse completed without an exception.
         */
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")

            try {
                if (!isCancelled) {
                    val parameters = HashMap<String, String>()
                    parameters["Servizio"] = serviceName!!
                    parameters["Metodo"] = method!!
                    // Example: code "123", type "L", number "4" give
                    // "CodicePratica;123|TipoLiquidazione;L|NumeroLiquidazione;4"; a null field is
                    // written as the text null by the template.
                    parameters["Parametri"] =
                        "CodicePratica;${domanda?.codicePratica}|TipoLiquidazione;${domanda?.tipoLiquidazione}|NumeroLiquidazione;${domanda?.numeroLiquidazione}"
                    responseBody = InpsHttpClient.postForm(endpoint, parameters, cookie, appVersion, srcPortal)
                    // Skipping the parse after a cancel leaves parser.dettaglio null.
                    if (!isCancelled) InpsHttpClient.parseXml(responseBody, parser)
                    InpsHttpClient.pingEndpoint(activity, "piwik_dsagr_dettaglio_domanda")
                }
            } catch (e: IOException) {
                // Clearing the body and setting hasIoError routes onPostExecute to the generic
                // error dialog.
                responseBody = ""
                hasIoError = true
                Log.e(tag, "IOException", e)
            } catch (e: SAXException) {
                // A reply that does not parse as a detail is parsed again as a Segnalazione so its
                // description can be shown. If that also fails, hasIoError is set as well, and
                // since onPostExecute tests hasIoError first, the generic dialog wins.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    hasIoError = true
                    Log.e(tag, "Exception1", e1)
                }
                Log.e(tag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Checked before the SAX flag in onPostExecute but after the I/O flag.
                sessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                // Catches everything the earlier clauses did not, including the null-pointer cases
                // from the !! reads above.
                responseBody = ""
                hasIoError = true
                Log.e(tag, "Exception", e)
            }
            return Unit

        }

        /**
         * Outcome priority: I/O error, then expired session, then reply error, then success. Each
         * error dialog gets a listener built with a numeric code and this fragment.
         */
        override fun onPostExecute(value: Unit) {
            super.onPostExecute(value)
            Log.d(tag, "onPostExecute")
            activity?.apply {
                val currentActivity = this
                val transaction = supportFragmentManager.beginTransaction()
                val progressDialogFragment = supportFragmentManager.findFragmentByTag(
                    "progressDialogFragmentForTask",
                )

                if (progressDialogFragment != null) {
                    transaction.remove(progressDialogFragment);
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where a plain commit would throw.
                    transaction.commitAllowingStateLoss();
                }

                if (hasIoError) {
                    AlertDialogBuilder(this).apply {
                        setPositiveButton(
                            "Ok",
                            DettaglioDialogListener(currentActivity, this@DettaglioIstruttoriaFragment, 0)
                        )
                        setTitle(getString(R.string.attenzione))
                        setMessage(getString(R.string.MessageDialogError))
                        setCancelable(false)
                        create().show()
                    }
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .apply {
                            setTitle(R.string.attenzione)
                            setMessage(R.string.sessione_utente_terminata)
                            setPositiveButton(
                                android.R.string.ok,
                                DialogClickListener(18, this@DettaglioIstruttoriaFragment)
                            )
                        }.show()
                } else if (hasSaxError) {

                    // The server's description is used when present, otherwise the generic error
                    // message.
                    var message = segnalazione.descrizione

                    AlertDialogBuilder(this).apply {
                        setPositiveButton(
                            "Ok",
                            DialogOkFragmentListener(currentActivity, 12, this@DettaglioIstruttoriaFragment)
                        )
                        setTitle(getString(R.string.attenzione))
                        message = message ?: getString(R.string.MessageDialogError)
                        setCancelable(false)
                        setMessage(message)
                        create().show()
                    }
                } else {
                    // Stored even when the view is gone, so a later onViewCreated can fill the
                    // list.
                    dettaglio = parser.dettaglio
                    // A reply that parsed without errors but produced no detail gets the generic
                    // error dialog, built with listener code 1 instead of 0.
                    if (dettaglio == null) {

                        val title = this@DettaglioIstruttoriaFragment.getString(R.string.attenzione)
                        val message = this@DettaglioIstruttoriaFragment.getString(R.string.msg_errore_generico)

                        AlertDialogBuilder(this).apply {
                            setPositiveButton(
                                "Ok",
                                DettaglioDialogListener(currentActivity, this@DettaglioIstruttoriaFragment, 1)
                            )
                            setTitle(title ?: getString(R.string.attenzione))
                            setMessage(message ?: getString(R.string.MessageDialogError))
                            setCancelable(false)
                            val dialog = create()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    } else if (binding != null) {
                        // Runs only while a view exists; otherwise onViewCreated does it later.
                        populateDetails()
                    }
                }
            }
        }
    }
}

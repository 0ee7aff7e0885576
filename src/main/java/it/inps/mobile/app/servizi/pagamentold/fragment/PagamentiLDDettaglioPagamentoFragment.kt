/*
 * Shows the detail of one payment period for a work relationship. onCreate reads the endpoint,
 * cookie, token, quarter, year, and the JSON-encoded relationship and employer from the arguments,
 * then starts a background task that posts them as a form and parses the XML reply. onPostExecute
 * either shows one of several error dialogs or stores the parsed detail and fills the views
 * through bindDettaglio. The request starts before the view exists, so binding happens in
 * whichever of onPostExecute and onViewCreated runs second. onDestroyView sets binding to null so
 * a late result never writes to a destroyed view.
 */
package it.inps.mobile.app.servizi.pagamentold.fragment

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.pagamentold.model.DatiDatoreLavoroDomestico
import it.inps.mobile.app.servizi.pagamentold.model.DettaglioPeriodo
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJsonModificaBollettino
import it.inps.mobile.app.servizi.pagamentold.model.RapportoLavoroDomestico
import java.io.IOException
import org.xml.sax.SAXException
import ri.AvantiClickListener
import ri.ErrorDialogClickListener
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import yi.CartActionListener
import yi.DatePickerOpener
import yj.PagamentiDatiResult
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import dn.TextFormatter
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdDettaglioBinding
import xj.DialogClickListener
import xj.FragmentDialogClickListener

/**
 * Holds the request inputs taken from the arguments and the parsed results, which stay null until
 * the background task succeeds; all view updates go through binding.
 */
class PagamentiLDDettaglioPagamentoFragment : BaseFragment() {
    private lateinit var logTag: String

    private var srcPortal: String? = null

    private var endpoint: String? = null

    private var cookie: String? = null

    private var versioneApp: String? = null

    /**
     * Filled together with periodo, dettaglioJson and modificaBollettino from a successful
     * response in onPostExecute; bindDettaglio also overwrites its relationship code and worker
     * fiscal code.
     */
    private var dettaglio: PagamentiDettaglio? = null

    private var periodo: DettaglioPeriodo? = null

    private var dettaglioJson: PagamentiDettaglioJson? = null

    private var modificaBollettino: PagamentiDettaglioJsonModificaBollettino? = null

    /**
     * Non-null only between onCreateView and onDestroyView, which is why onPostExecute checks it
     * before binding.
     */
    private var binding: PagamentiLdDettaglioBinding? = null

    /**
     * Kept so onDestroy can cancel the request when the fragment goes away.
     */
    private var asyncTask: AsyncTask<Unit, Unit, Unit>? = null

    private var rapportoLavoro: RapportoLavoroDomestico? = null

    private var datoreLavoro: DatiDatoreLavoroDomestico? = null

    /**
     * Argument keys, assigned once in init before any lifecycle callback reads them.
     */
    private lateinit var tokenKey: String

    private var token: String? = null

    private lateinit var trimestreKey: String

    private lateinit var annoKey: String

    private lateinit var rapportoKey: String

    private lateinit var datoreKey: String

    private var trimestreValue: String? = null

    private var annoValue: String? = null

    private var rapportoJson: String? = null

    private var datoreJson: String? = null

    /**
     * Derived from trimestreValue and annoValue in onCreate and sent as form fields; both stay 0
     * when the fragment has no arguments.
     */
    private var numeroTrimestre: Int = 0

    private var anno: Int = 0

    private var listener: PagamentiLDDettaglioPagamentoListener? = null

    init {
        logTag = PagamentiLDDettaglioPagamentoFragment::class.java.simpleName

        tokenKey = "TOKEN"
        trimestreKey = "TRIMESTRE"
        annoKey = "ANNO"
        rapportoKey = "RAPPORTO"
        datoreKey = "DATORE"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context must implement the listener; a failed cast is rethrown with a message
        // naming the host.
        listener = try {
            context as PagamentiLDDettaglioPagamentoListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnPagamentiLDDettaglioPagamentoListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(logTag, "onCreate")

        r0()

        // Without arguments every request field stays null or 0 and the task still runs, sending
        // an empty token and relationship code.
        val args: Bundle? = arguments
        if (args != null) {
            endpoint = args.getString("KEY_ENDPOINT")
            cookie = args.getString("KEY_Cookie")
            srcPortal = args.getString("KEY_SRC_PORTAL")
            versioneApp = args.getString("KEY_VERSIONE_APP")
            trimestreValue = args.getString(trimestreKey)
            annoValue = args.getString(annoKey)
            rapportoJson = args.getString(rapportoKey)
            // The relationship and employer arrive as JSON strings and are deserialized through
            // explicit TypeTokens.
            val rapportoToken: TypeToken<RapportoLavoroDomestico> =
                object : TypeToken<RapportoLavoroDomestico>() {}
            rapportoLavoro =
                ub.Gson().fromJson(rapportoJson, rapportoToken.type) as RapportoLavoroDomestico?
            datoreJson = args.getString(datoreKey)
            token = args.getString(tokenKey)
            val datoreToken = object : TypeToken<DatiDatoreLavoroDomestico>() {}
            datoreLavoro =
                ub.Gson().fromJson(datoreJson, datoreToken.type) as DatiDatoreLavoroDomestico?

            val stringTrimestreValue = trimestreValue!!
            // The first character of the quarter value is its number
            numeroTrimestre = stringTrimestreValue.substring(0, 1).toInt()
            // annoValue must hold a decimal integer; a null or non-numeric value makes parseInt
            // throw NumberFormatException.
            anno = Integer.parseInt(annoValue)
        }

        // The request starts here, before onCreateView, so its result may arrive before or after
        // the view exists; execute() runs onPreExecute on this thread before returning.
        asyncTask = DettaglioPagamentoTask().execute()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PagamentiLdDettaglioBinding.inflate(
            layoutInflater, viewGroup
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets onPostExecute detect that there is no view to fill.
        binding = null
    }

    override fun onDestroy() {
        // cancel(true) may interrupt the running request; after cancellation onCancelled runs
        // instead of onPostExecute.
        asyncTask?.cancel(true)
        super.onDestroy()
    }

    /**
     * Copies the relationship code and worker fiscal code from rapportoLavoro into dettaglio, then
     * fills the text views; callers make sure dettaglio and dettaglioJson are set and binding is
     * non-null, and rapportoLavoro must be non-null as well.
     */
    private fun bindDettaglio() {
        dettaglio!!.codicerapporto = rapportoLavoro!!.codiceRapporto
        dettaglio!!.cfLavoratore = rapportoLavoro!!.codiceFiscale

        // The employer name shows as surname, space, name when at least one part is non-empty,
        // otherwise the nd placeholder string.
        if (datoreLavoro?.nome != null || datoreLavoro?.cognome != null) {
            if (!datoreLavoro?.nome.isNullOrEmpty() || !datoreLavoro?.cognome.isNullOrEmpty()) {
                binding!!.textNominativoDatore.text = datoreLavoro?.cognome + ' ' + datoreLavoro?.nome
            } else {
                binding!!.textNominativoDatore.setText(R.string.nd)
            }
        } else {
            binding!!.textNominativoDatore.setText(R.string.nd)
        }

        // A null and an empty employer fiscal code both fall back to the nd string.
        if (datoreLavoro?.codiceFiscale != null) {
            if (datoreLavoro?.codiceFiscale!!.length == 0) {
                binding!!.textCfDatore.setText(R.string.nd)
            } else {
                binding!!.textCfDatore.text = (datoreLavoro?.codiceFiscale)
            }
        } else {
            binding!!.textCfDatore.setText(R.string.nd)
        }

        binding!!.textCodiceRapporto.text = TextFormatter.format(
            binding!!.textCodiceRapporto.context, dettaglio?.codicerapporto
        )
        binding!!.textCfLavoratore.text = TextFormatter.format(
            binding!!.textCfLavoratore.context, dettaglio?.cfLavoratore
        )

        // The end-date row stays only when the relationship has an end date and dettaglio's
        // dataCessazione is not blank; the trim predicate drops spaces and control characters, and
        // a null dataCessazione compares unequal to "" so the row also stays.
        if (rapportoLavoro?.dataFineRapporto != null) {
            if (dettaglio?.dataCessazione?.trim { it <= ' ' } != "") {
                binding!!.textDataFineRapporto.text = TextFormatter.format(
                    binding!!.textDataFineRapporto.context, rapportoLavoro?.dataFineRapporto
                )
            } else {
                binding!!.layoutDataFineRapporto.visibility = View.GONE
            }
        } else {
            binding!!.layoutDataFineRapporto.visibility = View.GONE
        }

        // Joins quarter and year with a slash, so quarter 2 of year 2020 shows as "2/2020".
        binding!!.textTrimestre.text = (dettaglioJson!!.trimestre.numeroTrimestre
                .toString() + "/" + dettaglioJson!!.trimestre.anno)

        binding!!.textOreRetribuzione.text = dettaglioJson!!.oreRetribuzione
        // Amounts are the server strings with a space and the euro resource appended; no number
        // formatting happens here.
        binding!!.textRetribuzioneOraria.text = (dettaglioJson!!.retribuzioneOrariaEffettiva
                + " " + resources.getString(R.string.euro))
        binding!!.textImportoContributi.text = (dettaglioJson!!.importoContributi
                + " " + resources.getString(R.string.euro))
        binding!!.textQuotaAssociativa.text = (dettaglioJson!!.importoQuotaAssociativa
                + " " + resources.getString(R.string.euro))
        binding!!.textImportoTotale.text = (dettaglioJson!!.importoTotale
                + " " + resources.getString(R.string.euro))

        // Only the first association's name is shown, and its row is made visible only when the
        // list has entries.
        if (!dettaglioJson!!.associazione.isNullOrEmpty()) {
            binding!!.textAssociazione.text = TextFormatter.format(
                null, dettaglioJson?.associazione?.get(0)?.denominazione
            )
            binding!!.layoutAssociazione.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Wires the three buttons, then binds if the task already finished while the view did not
     * exist yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.buttonAvanti.setOnClickListener(AvantiClickListener(this, 13))
        binding!!.buttonCarrello.setOnClickListener(CartActionListener(2, this))
        binding!!.buttonData.setOnClickListener(DatePickerOpener(this, 7))

        if ((dettaglio != null) && (dettaglioJson != null)) {
            bindDettaglio()
        }
    }

    /**
     * Runs the detail request off the main thread; the three flags record which failure happened
     * so onPostExecute can pick the dialog.
     */
    private inner class DettaglioPagamentoTask :
        AsyncTask<Unit, Unit, Unit>() {
        /**
         * Raw XML reply, kept so that a parse failure can reparse it for a server message.
         */
        private var responseXml: String? = null

        /**
         * Parse target for the success case; replaced by a fresh instance in onPreExecute.
         */
        private var response: PagamentiDatiResult

        /**
         * Message extracted from the reply when it is not a valid detail.
         */
        private var segnalazione: Segnalazione

        private var hasError = false

        private var hasParseError = false

        private var sessionExpired = false

        init {
            response = PagamentiDatiResult()
            segnalazione = Segnalazione()
        }

        protected override fun doInBackground(vararg params: Unit): Unit {
            Log.d(logTag, "doInBackground")

            try {
                // Skips the request if the task has already been cancelled.
                if (!isCancelled) {
                    val parameters: HashMap<String, String> = HashMap<String, String>()
                    // A missing token or relationship code is sent as an empty string rather than
                    // omitted.
                    parameters.put("token", token ?: "")
                    parameters.put(
                        "codiceRapportoLavoro", rapportoLavoro?.codiceRapporto ?: ""
                    )
                    parameters.put("anno", anno.toString())
                    parameters.put("numeroTrimestre", numeroTrimestre.toString())

                    responseXml = InpsHttpClient.postForm(
                        endpoint, parameters, cookie, versioneApp, srcPortal
                    )

                    // Fills response from the XML; a SAXException here means the body did not
                    // match and is handled below.
                    InpsHttpClient.parseXml(
                        responseXml, response
                    )
                }
            } catch (e: IOException) {
                // A network failure clears the raw reply and flags a generic error.
                responseXml = ""
                hasError = true
                Log.e(logTag, "IOException", e)
            } catch (e: SAXException) {
                // A reply that is not a detail is reparsed with SegnalazioneHandler so its
                // description can be shown; if that parse also fails, hasError is set as well.
                hasParseError = true
                try {
                    val segnalazioneHandler: SegnalazioneHandler = SegnalazioneHandler()

                    InpsHttpClient.parseXml(
                        responseXml, segnalazioneHandler
                    )

                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e2: Exception) {
                    hasError = true
                    Log.e(logTag, "Exception1", e2)
                }
                Log.e(logTag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Session expiry gets its own dialog instead of the generic error.
                sessionExpired = true
                Log.e(logTag, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseXml = ""
                hasError = true
                Log.e(logTag, "Exception", e)
            }

            return Unit
        }

        protected override fun onPreExecute() {
            super.onPreExecute()

            Log.d(logTag, "onPreExecute")

            // Shows the loading dialog under the tag that onPostExecute looks up to remove it;
            // nothing is shown if the fragment has no activity.
            val activity: FragmentActivity? = this@PagamentiLDDettaglioPagamentoFragment
                .getActivity()
            if (activity != null) {
                val progressDialogFragment: ProgressDialogHelper =
                    ProgressDialogHelper.ProgressDialogFactory.newInstance(
                        activity, asyncTask, getString(R.string.caricamento), false
                    )

                progressDialogFragment.show(
                    activity.supportFragmentManager, "progressDialogFragmentForTask"
                )
            }

            // Starts each run with an empty result object.
            response = PagamentiDatiResult()
        }

        /**
         * Runs on the main thread and does nothing if the fragment is no longer attached to an
         * activity.
         */
        protected override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            Log.d(logTag, "onPostExecute")

            val activity: FragmentActivity? = getActivity()
            if (activity != null) {
                val fragmentManager: FragmentManager = activity.supportFragmentManager

                val ft = fragmentManager.beginTransaction()

                // Dismiss the loading dialog shown in onPreExecute
                val progressFragment: Fragment? =
                    fragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                // commitAllowingStateLoss lets the dialog be removed even after the activity state
                // has been saved.
                if (progressFragment != null) {
                    ft.remove(progressFragment)
                    ft.commitAllowingStateLoss()
                }

                // The flags are checked in the order hasError, sessionExpired, hasParseError, so
                // only one dialog shows; for example, a parse failure whose fallback parse also
                // failed shows the generic message.
                if (hasError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)

                    builder.setPositiveButton(
                        "Ok", DialogClickListener(
                            activity,
                            this@PagamentiLDDettaglioPagamentoFragment,
                            0
                        )
                    )
                    builder.create().show()
                } else if (sessionExpired) {
                    // Uses the app's alert theme and a fragment-based button listener.
                    val builderSessioneTerminata: AlertDialog.Builder =
                        AlertDialog.Builder(
                            requireContext(),
                            R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                        )

                    builderSessioneTerminata.setTitle(R.string.attenzione)
                    builderSessioneTerminata.setMessage(R.string.sessione_utente_terminata)
                    builderSessioneTerminata.setPositiveButton(android.R.string.ok, FragmentDialogClickListener(
                        this@PagamentiLDDettaglioPagamentoFragment,
                        1
                    )
                    )

                    builderSessioneTerminata.show()
                } else if (hasParseError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    // Prefers the server's description, falling back to the generic error text
                    // when it is null.
                    builder.setMessage(
                        segnalazione.descrizione ?: activity.getString(
                            R.string.MessageDialogError
                        )
                    )
                    builder.setCancelable(false)

                    builder.setPositiveButton(
                        "Ok", ErrorDialogClickListener(
                            activity,
                            7,
                            this@PagamentiLDDettaglioPagamentoFragment
                        )
                    )

                    builder.create().show()
                } else {
                    // On success the results are stored on the fragment so that onViewCreated can
                    // bind them later if the view is not there yet.
                    dettaglio = response.dettaglio
                    periodo = response.periodo
                    dettaglioJson = response.dettaglioJson
                    modificaBollettino = response.modificaBollettino

                    // Asserts that the response carries abilitaModifica; a null value throws here.
                    response.abilitaModifica!!

                    // All four parts must be present; otherwise a generic error dialog shows and
                    // nothing is bound.
                    if (dettaglio != null && periodo != null && dettaglioJson != null && modificaBollettino != null) {
                        // With no view yet, binding is left to onViewCreated.
                        if (binding != null) {
                            bindDettaglio()
                        }
                    } else {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(getString(R.string.attenzione))
                        builder.setMessage(getString(R.string.msg_errore_generico))
                        builder.setCancelable(false)

                        builder.setPositiveButton(
                            "Ok", DialogClickListener(
                                activity,
                                this@PagamentiLDDettaglioPagamentoFragment,
                                1
                            )
                        )

                        val dialog: Dialog = builder.create()
                        // Setting cancelable to false on the dialog as well as on the builder
                        // keeps it open until Ok is pressed.
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        }

        /**
         * Runs instead of onPostExecute after cancellation, so no dialog or binding happens.
         */
        protected override fun onCancelled() {
            super.onCancelled()

            Log.d(logTag, "onCancelled")
        }
    }

    /**
     * Callbacks the host activity must implement, checked in onAttach.
     */
    interface PagamentiLDDettaglioPagamentoListener {
        fun onDettaglioCaricato(
            dettaglioRapporto: PagamentiDettaglio, dettaglioRapportoJson: PagamentiDettaglioJson, token: String
        )

        fun onPagamentoSelezionato(
            cf: String, trimestre: String, dType: String, periodoRiferimento: String, dettaglioE4: String, dettaglioE5: String, importoQuotaAssociativa: String, importoTotale: String, nQuota: String, tpe: String, capm1: String
        )

        fun onMessaggioErrore(azione: String, titolo: String, messaggio: String)
    }
}

/*
 * Lets the user change the payment method of an application whose ids come from the navigation
 * arguments, by calling a service gateway through three AsyncTasks that share one pattern. L reads
 * the gateway URL, the service and method names, the stored cookie and the app version into
 * lateinit fields, then starts the payment-modes load. N builds the view binding, and c0 fills the
 * application header from the arguments. Each task shows a progress dialog under the tag
 * progressDialogFragmentForTask and posts a form with Servizio and Metodo in the background. It
 * then parses the XML reply, records any failure as a flag, removes that dialog and shows the
 * dialog picked by the first flag set. Spinner data lives in paymentModes and countries, and the
 * chosen payment values sit in the fields that UpdatePaymentTask sends.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.google.android.gms.internal.clearcut.w3_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.ModalitaPagamento
import it.inps.mobile.app.servizi.assegnounico.model.Paese

import java.io.IOException

import org.xml.sax.SAXException

import common.DialogUtils
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import databinding.AggiornaModalitaPagamentoBinding
import formatting.FormatUtils
import handlers.CountriesResponse
import handlers.PaymentModesResponse
import handlers.PaymentResponse
import messages.SegnalazioneXmlHandler
import ui.BaseFragment
import ui.ButtonClickListener
import ui.DichiarazioniViewModel
import ui.DialogOkListener
import ui.ErrorDialogListener
import ui.GenericErrorListener
import ui.IbanTextWatcher
import ui.PaeseSpinnerListener
import ui.PaymentFragmentArgs
import ui.RefreshDialogListener
import ui.SessionDialogListener

/**
 * The tasks are inner classes, so they read the fragment's lateinit fields, args and payment
 * fields directly and write its binding and lists. Each one holds a reference to the fragment for
 * as long as it runs.
 */
class AggiornaModalitaPagamentoFragment : BaseFragment() {

    /**
     * Tag for every Log call in the three tasks, which reach it through the outer instance.
     */
    private val logTag = "AggiornaModalitaPagamentoFragment"

    /**
     * Supplies idMaster, idDomanda, numeroProtocollo, dataPresentazione, tipoPagamento,
     * richiedente and proprietarioIban. It is read lazily, so the first access needs the
     * fragment's arguments to be set.
     */
    val args by navArgs<PaymentFragmentArgs>()

    /**
     * Scoped to the host activity, so its texts map is shared across that activity. The
     * payment-modes load reads the bonifico domiciliato warning from it.
     */
    private val viewModel: DichiarazioniViewModel by activityViewModels()

    /**
     * Non-null only between N and P. Code that runs later from a task must check it, or the !!
     * throws.
     */
    var binding: AggiornaModalitaPagamentoBinding? = null

    /**
     * The payment-modes load started in L. Each progress dialog is handed the task that shows it.
     */
    var asyncTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * All eight lateinit strings are set in L. A task that reads one before L has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    lateinit var nomeMetodoListaModalitaPagamento: String
    lateinit var nomeMetodoListaPaesi: String
    lateinit var nomeMetodoRichiedente: String

    /**
     * Backing data of the payment-mode spinner. After a successful load, index 0 holds the
     * placeholder and server entry k sits at position k+1.
     */
    val paymentModes = a1.v_2<ModalitaPagamento>()
    /**
     * Backing data of the country spinner. LoadCountriesTask refills it, and setupCountrySpinner
     * puts a placeholder at index 0.
     */
    val countries = a1.v_2<Paese>()

    /**
     * UpdatePaymentTask copies these values into the Parametri string as they stand when it runs.
     * Left at their defaults, it sends empty mode, country and IBAN fields and fkIbanEstero 0.
     */
    var paymentModeId = ""
    var foreignIbanId = "0"
    var countryCode = ""
    var foreignIban = ""
    var italianIban = ""

    /**
     * Fills every lateinit field before starting LoadPaymentModesTask, since that task's
     * doInBackground reads urlSgw, serviceName, the list method name, cookies and appVersion.
     */
    override fun L(savedInstanceState: Bundle?) {
        super.L(savedInstanceState)
        // The gateway, the service and the methods come from endpoint.properties.
        urlSgw = app.core.XmlRecords.endpoint(requireContext(), "endpoint_service_gateway")
        serviceName = app.core.XmlRecords.endpoint(requireContext(), "sgw_servizio_assegnounico")
        nomeMetodo = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_aggiorna_pagamento")
        nomeMetodoListaModalitaPagamento = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_modalita_pagamento")
        nomeMetodoListaPaesi = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_paesi")
        nomeMetodoRichiedente = app.core.XmlRecords.endpoint(requireContext(), "sgw_metodo_assegnounico_aggiorna_pagamento_richiedente")
        // A missing cookie and a null from getString both give an empty string, which is then sent
        // as is with every request.
        cookies = app.core.PreferencesHelper.getPreferences(requireContext(), "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        // versionName can be null, so it falls back to an empty string.
        appVersion = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        // An AsyncTask can be executed once only, so each new load needs a new task instance.
        asyncTask = LoadPaymentModesTask().execute()
    }

    /**
     * Inflates the layout and looks up each required view in turn. The first lookup that gives
     * null stops the chain and the method throws, so it never returns a partly built binding. If
     * ll_paese is absent, for example, the chain passes ll_mod_pagamento, sets id to ll_paese and
     * reports that name.
     */
    override fun N(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.assegnotemporaneo_aggiorna_modalita_pagamento_fragment, container, false)

        // id of the view being looked up, reported if it is missing
        var id = R.id.btn_avanti
        val btnAvanti = w3_2.i(rootView, R.id.btn_avanti) as MaterialButton?
        if (btnAvanti != null) {
            id = R.id.et_iban
            val etIban = w3_2.i(rootView, R.id.et_iban) as TextInputEditText?
            if (etIban != null) {
                id = R.id.ll_iban
                val llIban = w3_2.i(rootView, R.id.ll_iban) as LinearLayout?
                if (llIban != null) {
                    id = R.id.ll_mod_pagamento
                    // ll_mod_pagamento is only checked for presence; it is not passed to the
                    // binding.
                    if ((w3_2.i(rootView, R.id.ll_mod_pagamento) as LinearLayout?) != null) {
                        id = R.id.ll_paese
                        val llPaese = w3_2.i(rootView, R.id.ll_paese) as LinearLayout?
                        if (llPaese != null) {
                            id = R.id.spinner_mod_pagamento
                            val spinnerModPagamento = w3_2.i(rootView, R.id.spinner_mod_pagamento) as AppCompatSpinner?
                            if (spinnerModPagamento != null) {
                                id = R.id.spinner_paese
                                val spinnerPaese = w3_2.i(rootView, R.id.spinner_paese) as AppCompatSpinner?
                                if (spinnerPaese != null) {
                                    id = R.id.tv_data_presentazione
                                    val tvDataPresentazione = w3_2.i(rootView, R.id.tv_data_presentazione) as MaterialTextView?
                                    if (tvDataPresentazione != null) {
                                        id = R.id.tv_iban_label
                                        val tvIbanLabel = w3_2.i(rootView, R.id.tv_iban_label) as MaterialTextView?
                                        if (tvIbanLabel != null) {
                                            id = R.id.tv_notice_bollettino
                                            val tvNoticeBollettino = w3_2.i(rootView, R.id.tv_notice_bollettino) as MaterialTextView?
                                            if (tvNoticeBollettino != null) {
                                                id = R.id.tv_numero_domanda
                                                val tvNumeroDomanda = w3_2.i(rootView, R.id.tv_numero_domanda) as MaterialTextView?
                                                if (tvNumeroDomanda != null) {
                                                    id = R.id.tv_numero_protocollo
                                                    val tvNumeroProtocollo = w3_2.i(rootView, R.id.tv_numero_protocollo) as MaterialTextView?
                                                    if (tvNumeroProtocollo != null) {
                                                        id = R.id.tv_paga_al100
                                                        val tvPagaAl100 = w3_2.i(rootView, R.id.tv_paga_al100) as MaterialTextView?
                                                        if (tvPagaAl100 != null) {
                                                            // The root is cast without a check, so a layout
                                                            // whose root is not a ScrollView throws
                                                            // ClassCastException here rather than the
                                                            // missing-view error.
                                                            val scrollView = rootView as ScrollView
                                                            // The argument order must match the binding
                                                            // constructor: the root followed by the twelve views
                                                            // found above.
                                                            binding = AggiornaModalitaPagamentoBinding(
                                                                    scrollView, btnAvanti, etIban, llIban, llPaese,
                                                                    spinnerModPagamento, spinnerPaese, tvDataPresentazione,
                                                                    tvIbanLabel, tvNoticeBollettino, tvNumeroDomanda,
                                                                    tvNumeroProtocollo, tvPagaAl100
                                                            )
                                                            return scrollView
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above gave null. getResourceName turns the last id tried into
        // its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    /**
     * After this, every binding!! throws NullPointerException. A payment-modes load that finishes
     * after the view is gone leaves the screen untouched.
     */
    override fun P() {
        P = true
        binding = null
    }

    /**
     * Fills the header from the navigation arguments and wires btnAvanti. binding!! throws if N
     * did not build the binding.
     */
    override fun c0(view: View, savedInstanceState: Bundle?) {

        binding!!.apply {
            tvNumeroDomanda.text  = FormatUtils.displayText(view.context, args.idDomanda)
            tvNumeroProtocollo.text = FormatUtils.displayText(view.context, args.numeroProtocollo)
            // The date argument goes through displayText first, so formatDate receives the display
            // form and not the raw argument.
            tvDataPresentazione.text = FormatUtils.formatDate(FormatUtils.displayText(view.context, args.dataPresentazione), false)
            // tipoPagamento picks the text. "0" gives assegnotemporaneo_pago_100_richiedente,
            // while "1" and "2" both give assegnounico_pago_50. Any other value, such as "3",
            // gives nd.
            tvPagaAl100.text = when(args.tipoPagamento) {
                "0" -> {
                    x(R.string.assegnotemporaneo_pago_100_richiedente)
                }
                "1" -> {
                    x(R.string.assegnounico_pago_50)
                }
                "2" -> {
                    x(R.string.assegnounico_pago_50)
                }
                else -> {
                    x(R.string.nd)
                }
            }

            btnAvanti.setOnClickListener(
                    ButtonClickListener(
                            this,
                            view,
                            this@AggiornaModalitaPagamentoFragment,
                            0
                    )
            )
        }

    }

    /**
     * Fetches the payment modes, then fills the mode spinner and attaches the selection listener
     * and the IBAN watcher. On failure it shows an error dialog instead and leaves the spinner as
     * it was.
     */
    inner class LoadPaymentModesTask : AsyncTask<Unit, Unit, Unit>() {

        /**
         * The failure flags are set in doInBackground on the worker thread and read in
         * onPostExecute on the main thread. AsyncTask orders those two calls, so the flags need no
         * locking.
         */
        var sessionExpired = false

        var ioError = false

        var parseError = false

        /**
         * Filled by parseXml, and replaced in onPreExecute so each parse starts from a fresh
         * object.
         */
        var result = PaymentModesResponse()

        /**
         * Raw reply body, kept so that a reply which fails to parse can be read again for a server
         * message. It is set to an empty string on i/o and other errors.
         */
        var response: String? = null

        /**
         * Server message taken from a reply that did not parse as the expected response. Its
         * descrizione is shown in the parse error dialog.
         */
        var message = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            val tag = logTag
            Log.d(tag, "onPreExecute")
            val activity = q()
            // The progress dialog is given this task and is added under
            // progressDialogFragmentForTask, the same tag onPostExecute looks up to remove it.
            // When q() gives null, no dialog is shown.
            activity?.let {
                DialogUtils.newInstance(
                        it,
                        this@LoadPaymentModesTask,
                        x(R.string.caricamento),
                        true
                ).z0(
                        it.B3(),
                        "progressDialogFragmentForTask"
                )
            }
            result = PaymentModesResponse()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            val tag = logTag
            Log.d(tag, "doInBackground")

            try {
                // Checked before the request and again after it. A task cancelled during the
                // network call therefore skips parsing, and result stays the empty object from
                // onPreExecute.
                if (isCancelled.not()) {
                    val parameters = HashMap<String, String>()
                    parameters["Servizio"] = serviceName
                    parameters["Metodo"] = nomeMetodoListaModalitaPagamento
                    // The form carries only Servizio and Metodo, sent with the stored cookie and
                    // the app version.
                    response = InpsHttpClient.postForm(
                            urlSgw,
                            parameters,
                            cookies,
                            appVersion,
                            ""
                    )
                    if (isCancelled.not()) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: IOException) {
                // i/o failed or interrupted
                response = ""
                ioError = true
                Log.e(tag, "IOException", e)
            } catch (e: SAXException) {
                // parsing failed
                parseError = true
                // Parses the same reply a second time with SegnalazioneXmlHandler to pull out a
                // message. If that also fails, ioError is set as well, and since onPostExecute
                // tests ioError first, the generic error wins over the message.
                try {
                    val xmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(response, xmlHandler)
                    message = xmlHandler.segnalazione
                } catch (e: Exception) {
                    ioError = true
                    Log.e(tag, "Exception1", e)
                }
                Log.e(tag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // user session expired
                sessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: java.lang.Exception) {
                // other Exception
                response = ""
                // This catch comes last, so it only sees exceptions that none of the three clauses
                // above matched.
                ioError = true
                Log.e(tag, "Exception", e)
            }

            return Unit

        }

        /**
         * Only logs. AsyncTask calls this instead of onPostExecute after a cancel, so a cancelled
         * task shows no result or error dialog.
         */
        override fun onCancelled() {
            super.onCancelled()
            val tag = logTag
            Log.d(tag, "onCancelled")
        }

        /**
         * Runs on the main thread: it removes the progress dialog, then shows exactly one outcome.
         * The when tests ioError, sessionExpired and parseError in that order. So when the
         * fallback parse sets both ioError and parseError, the generic error dialog appears.
         */
        override fun onPostExecute(value: Unit) {
            super.onPostExecute(value)
            val tag = logTag
            Log.d(tag, "onPostExecute")
            val activity = q()
            activity?.let { a ->

                val fm = a.B3()
                val ft = c1.f_2.d(fm, fm)
                // Finds the progress dialog by the tag used in onPreExecute. If none is found,
                // nothing is removed.
                fm.D("progressDialogFragmentForTask")?.also {
                    ft.l(it)
                    ft.h()
                }

                when {
                    // Each branch pairs its own listener class with a number. Here ioError gets
                    // ErrorDialogListener with 1, and the parse branch gets GenericErrorListener
                    // with 1.
                    ioError -> {
                        val listener = ErrorDialogListener(a, this@AggiornaModalitaPagamentoFragment, 1)
                        val title = a.getString(R.string.attenzione)
                        val text = a.getString(R.string.MessageDialogError)
                        f8.b_2(a, 0).apply {
                            this.a.d = title
                            this.a.f = text
                            this.a.m = false
                            r("Ok", listener)
                        }.a().show()
                    }
                    sessionExpired -> {
                        AlertDialog.Builder(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).apply {
                            k(R.string.attenzione)
                            c(R.string.sessione_utente_terminata)
                            h(android.R.string.ok, RefreshDialogListener(
                                    this@AggiornaModalitaPagamentoFragment,
                                    1
                            ))
                        }.l()
                    }
                    parseError -> {
                        val msg =  message.descrizione
                        val listener = GenericErrorListener(a, this@AggiornaModalitaPagamentoFragment, 1)
                        val title = a.getString(R.string.attenzione)
                        // Falls back to the generic message when the server message has no
                        // descrizione.
                        val text = msg ?: a.getString(R.string.MessageDialogError)
                        f8.b_2(a, 0).apply {
                            this.a.d = title
                            this.a.f = text
                            this.a.m = false
                            r("Ok", listener)
                        }.a().show()
                    }
                    else -> {
                        // Returns from the let block only. The progress dialog has already been
                        // removed, so only the spinner setup is skipped.
                        if (binding == null) return@let
                        // Cleared before refilling, so a repeated load duplicates neither the
                        // modes nor the placeholder. A null list in the reply leaves just the
                        // placeholder.
                        paymentModes.clear()
                        paymentModes.addAll(result.modalitaPagamento ?: emptyList())
                        binding!!.apply {
                            // The warning text comes from the activity-scoped view model's texts
                            // map, and displayText receives a null context here.
                            tvPagamentoWarningBonificoDomiciliato.text = FormatUtils.displayText(
                                    null,
                                    viewModel.texts["Pagamento_WarningBonificoDomiciliato"]
                            )
                        }
                        // Placeholder with id -1 at index 0. With three modes from the server the
                        // spinner shows four entries, and mode k sits at position k+1.
                        paymentModes.add(0, ModalitaPagamento("-1", "Seleziona"))
                        // ArrayAdapter shows each entry's toString() in the given dropdown layout.
                        val adapter = ArrayAdapter(
                                i0(),
                                android.R.layout.simple_spinner_dropdown_item,
                                paymentModes
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding!!.spinnerModPagamento.adapter = adapter
                        // The selection listener and the IBAN watcher both receive the fragment
                        // itself. They are attached only after the adapter holds the loaded modes.
                        binding!!.spinnerModPagamento.onItemSelectedListener = ModalitaPagamentoSelectionListener(
                                this@AggiornaModalitaPagamentoFragment
                        )
                        binding!!.etIban.addTextChangedListener(
                                IbanTextWatcher(
                                        this@AggiornaModalitaPagamentoFragment
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same flow as LoadPaymentModesTask, but against the countries method. On success it refills
     * countries and leaves the spinner setup to setupCountrySpinner.
     */
    inner class LoadCountriesTask : AsyncTask<Unit, Unit, Unit>() {

        var sessionExpired = false

        var ioError = false

        var parseError = false

        /**
         * Its paesi list feeds countries; a null list leaves just the placeholder.
         */
        var result = CountriesResponse()

        var response: String? = null

        var message = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            val tag = logTag
            Log.d(tag, "onPreExecute")
            val activity = q()
            activity?.let {
                DialogUtils.newInstance(
                        it,
                        this@LoadCountriesTask,
                        x(R.string.caricamento),
                        true
                ).z0(
                        it.B3(),
                        "progressDialogFragmentForTask"
                )
            }
            result = CountriesResponse()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            val tag = logTag
            Log.d(tag, "doInBackground")

            try {
                if (isCancelled.not()) {
                    val parameters = HashMap<String, String>()
                    parameters["Servizio"] = serviceName
                    // nomeMetodoListaPaesi is the only field that differs from the payment-modes
                    // request.
                    parameters["Metodo"] = nomeMetodoListaPaesi
                    response = InpsHttpClient.postForm(
                            urlSgw,
                            parameters,
                            cookies,
                            appVersion,
                            ""
                    )
                    if (isCancelled.not()) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: IOException) {
                // i/o failed or interrupted
                response = ""
                ioError = true
                Log.e(tag, "IOException", e)
            } catch (e: SAXException) {
                // parsing failed
                parseError = true
                try {
                    val xmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(response, xmlHandler)
                    message = xmlHandler.segnalazione
                } catch (e: Exception) {
                    ioError = true
                    Log.e(tag, "Exception1", e)
                }
                Log.e(tag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // user session expired
                sessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: java.lang.Exception) {
                // other Exception
                response = ""
                ioError = true
                Log.e(tag, "Exception", e)
            }

            return Unit

        }

        override fun onCancelled() {
            super.onCancelled()
            val tag = logTag
            Log.d(tag, "onCancelled")
        }

        override fun onPostExecute(value: Unit) {
            super.onPostExecute(value)
            val tag = logTag
            Log.d(tag, "onPostExecute")
            val activity = q()
            activity?.let { a ->

                val fm = a.B3()
                val ft = c1.f_2.d(fm, fm)
                fm.D("progressDialogFragmentForTask")?.also {
                    ft.l(it)
                    ft.h()
                }

                when {
                    // This task pairs DialogOkListener with ioError and SessionDialogListener with
                    // an expired session. The payment-modes load uses ErrorDialogListener and
                    // RefreshDialogListener for those cases.
                    ioError -> {
                        val listener = DialogOkListener(a, this@AggiornaModalitaPagamentoFragment, 1)
                        val title = a.getString(R.string.attenzione)
                        val text = a.getString(R.string.MessageDialogError)
                        f8.b_2(a, 0).apply {
                            this.a.d = title
                            this.a.f = text
                            this.a.m = false
                            r("Ok", listener)
                        }.a().show()
                    }
                    sessionExpired -> {
                        AlertDialog.Builder(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).apply {
                            k(R.string.attenzione)
                            c(R.string.sessione_utente_terminata)
                            h(android.R.string.ok, SessionDialogListener(
                                    this@AggiornaModalitaPagamentoFragment,
                                    1
                            ))
                        }.l()
                    }
                    parseError -> {
                        val msg =  message.descrizione
                        // Passes 3, unlike the 1 that this task's other branches pass.
                        val listener = ErrorDialogListener(a, this@AggiornaModalitaPagamentoFragment, 3)
                        val title = a.getString(R.string.attenzione)
                        val text = msg ?: a.getString(R.string.MessageDialogError)
                        f8.b_2(a, 0).apply {
                            this.a.d = title
                            this.a.f = text
                            this.a.m = false
                            r("Ok", listener)
                        }.a().show()
                    }
                    else -> {
                        // Cleared first, so the placeholder that setupCountrySpinner inserts does
                        // not stack on a previous one.
                        countries.clear()
                        countries.addAll(result.paesi ?: emptyList())
                        setupCountrySpinner(this@AggiornaModalitaPagamentoFragment)
                    }
                }
            }
        }

    }

    /**
     * Sends the chosen payment data for the application and reports the outcome. A reply whose
     * esito code is 0 gets a dialog with RefreshDialogListener; any other reply gets an error
     * dialog.
     */
    inner class UpdatePaymentTask : AsyncTask<Unit, Unit, Unit>() {

        var sessionExpired = false

        var ioError = false

        var parseError = false

        /**
         * Its esito.codice decides success in onPostExecute.
         */
        var result = PaymentResponse()

        var response: String? = null

        var message = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            val tag = logTag
            Log.d(tag, "onPreExecute")
            val activity = q()
            activity?.let {
                DialogUtils.newInstance(
                        it,
                        this@UpdatePaymentTask,
                        x(R.string.caricamento),
                        true
                ).z0(
                        it.B3(),
                        "progressDialogFragmentForTask"
                )
            }
            result = PaymentResponse()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            val tag = logTag
            Log.d(tag, "doInBackground")

            try {
                if (isCancelled.not()) {
                    val parameters = HashMap<String, String>()
                    parameters["Servizio"] = serviceName
                    // richiedente picks between the two update methods read in L: true gives
                    // nomeMetodoRichiedente, false gives nomeMetodo.
                    parameters["Metodo"] = if (args.richiedente) nomeMetodoRichiedente else nomeMetodo
                    // Parametri packs name;value pairs joined by |. With idMaster 7, idDomanda 9,
                    // paymentModeId 2 and the other payment fields at their defaults, the string
                    // begins
                    // idMaster;7|idDomanda;9|fkModalitaPagamento;2|fkIbanEstero;0|IbanEstero;|IbanItalia;
                    // and ends with |siglaPaese;.
                    parameters["Parametri"] = "idMaster;${args.idMaster}" +
                            "|idDomanda;${args.idDomanda}" +
                            "|fkModalitaPagamento;${paymentModeId}" +
                            "|fkIbanEstero;${foreignIbanId}" +
                            "|IbanEstero;${foreignIban}" +
                            "|IbanItalia;${italianIban}" +
                            "|proprietarioIBAN;${args.proprietarioIban}" +
                            "|siglaPaese;$countryCode"
                    response = InpsHttpClient.postForm(
                            urlSgw,
                            parameters,
                            cookies,
                            appVersion,
                            ""
                    )
                    if (isCancelled.not()) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (e: IOException) {
                // i/o failed or interrupted
                response = ""
                ioError = true
                Log.e(tag, "IOException", e)
            } catch (e: SAXException) {
                // parsing failed
                parseError = true
                try {
                    val xmlHandler = SegnalazioneXmlHandler()
                    InpsHttpClient.parseXml(response, xmlHandler)
                    message = xmlHandler.segnalazione
                } catch (e: Exception) {
                    ioError = true
                    Log.e(tag, "Exception1", e)
                }
                Log.e(tag, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // user session expired
                sessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (e: java.lang.Exception) {
                // other Exception
                response = ""
                ioError = true
                Log.e(tag, "Exception", e)
            }

            return Unit

        }

        override fun onCancelled() {
            super.onCancelled()
            val tag = logTag
            Log.d(tag, "onCancelled")
        }

        override fun onPostExecute(value: Unit) {
            super.onPostExecute(value)
            val tag = logTag
            Log.d(tag, "onPostExecute")
            val activity = q()
            activity?.let { a ->

                val fm = a.B3()
                val ft = c1.f_2.d(fm, fm)
                fm.D("progressDialogFragmentForTask")?.also {
                    ft.l(it)
                    ft.h()
                }

                when {
                    // Every listener in this task gets 0, whereas the two loads pass 1 or 3.
                    ioError -> {
                        val listener = DialogOkListener(a, this@AggiornaModalitaPagamentoFragment, 0)
                        val title = a.getString(R.string.attenzione)
                        val text = a.getString(R.string.MessageDialogError)
                        f8.b_2(a, 0).apply {
                            this.a.d = title
                            this.a.f = text
                            this.a.m = false
                            r("Ok", listener)
                        }.a().show()
                    }
                    sessionExpired -> {
                        AlertDialog.Builder(i0(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS).apply {
                            k(R.string.attenzione)
                            c(R.string.sessione_utente_terminata)
                            h(android.R.string.ok, SessionDialogListener(
                                    this@AggiornaModalitaPagamentoFragment,
                                    0
                            ))
                        }.l()
                    }
                    parseError -> {
                        val msg =  message.descrizione
                        val listener = ErrorDialogListener(a, this@AggiornaModalitaPagamentoFragment, 0)
                        val title = a.getString(R.string.attenzione)
                        val text = msg ?: a.getString(R.string.MessageDialogError)
                        f8.b_2(a, 0).apply {
                            this.a.d = title
                            this.a.f = text
                            this.a.m = false
                            r("Ok", listener)
                        }.a().show()
                    }
                    else -> {
                        // Success only when esito exists and its codice is exactly the string 0. A
                        // missing esito or any other code, such as 1, goes to the generic error
                        // dialog.
                        if (result.esito?.codice == "0") {
                            f8.b_2(i0(), 0).apply {
                                s(R.string.attenzione)
                                m(R.string.assegnotemporaneo_dati_aggiornati)
                                q(android.R.string.ok, RefreshDialogListener(
                                        this@AggiornaModalitaPagamentoFragment,
                                        0
                                ))
                                this.a.m = false
                            }.l()
                        } else {
                            val title = x(R.string.attenzione)
                            val text = x(R.string.msg_errore_generico)
                            val listener = GenericErrorListener(a, this@AggiornaModalitaPagamentoFragment, 0)
                            val dialogTitle = title ?: a.getString(R.string.attenzione)
                            val dialogText = text ?: a.getString(R.string.MessageDialogError)
                            f8.b_2(a, 0).apply {
                                this.a.d = dialogTitle
                                this.a.f = dialogText
                                this.a.m = false
                                r("Ok", listener)
                            }.a().apply {
                                setCancelable(false)
                                show()
                            }
                        }

                    }
                }
            }
        }

    }

    companion object {

        /**
         * Kept in the companion, so it takes the fragment explicitly and works on that fragment's
         * binding and countries. It shows the country and IBAN rows and sets the adapter and
         * PaeseSpinnerListener. binding!! throws if the fragment's view is gone.
         */
        private fun setupCountrySpinner(fragment: AggiornaModalitaPagamentoFragment) {
            fragment.binding!!.apply {
                llPaese.visibility = View.VISIBLE
                llIban.visibility = View.VISIBLE
                val countries = fragment.countries
                // Inserts into the fragment's own list, so the caller must clear it first to keep
                // a single placeholder. With two countries loaded, the spinner shows three
                // entries.
                countries.add(0, Paese("-1", "Seleziona", ""))
                val adapter = ArrayAdapter(
                    fragment.i0(),
                    android.R.layout.simple_spinner_dropdown_item,
                    countries
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerPaese.adapter = adapter
                spinnerPaese.onItemSelectedListener = PaeseSpinnerListener(
                    fragment
                )
            }
        }

    }

}

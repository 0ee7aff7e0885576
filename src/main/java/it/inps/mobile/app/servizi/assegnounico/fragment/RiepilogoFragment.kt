/*
 * Shows a Compose summary screen and sends the collected Assegno Unico application to a service
 * gateway, then reports the outcome in a single alert. onViewCreated reads the gateway endpoint,
 * cookies, app version and stored user data, and passes the user data to renderSections.
 * InvioDomandaTask runs in three stages. onPreExecute shows a tagged progress dialog.
 * doInBackground serialises the activity-scoped view model with parametri, posts it and parses the
 * XML reply into flags or a result. onPostExecute removes the dialog and picks one alert from
 * those flags. The lateinit connection fields must be set by onViewCreated before the task runs,
 * because doInBackground reads them.
 */
package it.inps.mobile.app.servizi.assegnounico.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.assegnounico.model.RisultatiDomanda

import java.io.IOException
import java.util.HashMap

import org.xml.sax.SAXException

import actions.FragmentDialogListener
import alerts.ErrorDialogListener
import zm.ProgressDialogHelper
import app.core.SessionExpiredException
import app.core.InpsHttpClient
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.databinding.FragmentRiepilogoBinding
import listeners.ActivityDialogListener
import parser.RisultatiDomandaHandler
import app.core.SegnalazioneHandler
import app.core.PreferencesHelper
import it.inps.sirio.theme.SirioTheme
import ui.AssegnoUnicoViewModel
import xe.BaseFragment
import ui.RiepilogoDialogListener

/**
 * Holds the view binding only between onCreateView and onDestroyView. The connection fields are
 * filled only in onViewCreated, so code that reads them must run after that callback.
 */
class RiepilogoFragment : BaseFragment() {
    /**
     * Gateway connection values read in onViewCreated; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceName: String
    lateinit var nomeMetodo: String
    lateinit var urlSgw: String
    lateinit var cookies: String
    lateinit var appVersion: String
    /**
     * Null until onPostExecute's success-path branch copies the parsed reply into it.
     */
    private var risultatiDomanda: RisultatiDomanda? = null
    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!,
     * which relies on that window.
     */
    private var binding: FragmentRiepilogoBinding? = null
    private val tag = "RiepilogoFragment"
    /**
     * Scoped to the activity, so the data gathered on earlier screens is what parametri serialises
     * here.
     */
    val viewModel: AssegnoUnicoViewModel by activityViewModels()

    /**
     * Handed to ProgressDialogHelper in onPreExecute; this class never assigns it, so the helper
     * gets whatever the caller stored here before execution, or null.
     */
    var asyncTask: AsyncTask<Unit, Unit, Unit>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root view itself.
        val binding = FragmentRiepilogoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance survives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.idMaster == "0"
        // The gateway, the service and the method come from endpoint.properties.
        urlSgw = XmlRecords.endpoint(view.context, "endpoint_service_gateway")
        serviceName = XmlRecords.endpoint(view.context, "sgw_servizio_assegnounico")
        nomeMetodo = XmlRecords.endpoint(view.context, "sgw_metodo_assegnounico_invio_domanda")
        // All values come from the "Impostazioni" preferences; a missing cookie or version name
        // becomes an empty string rather than null.
        cookies = PreferencesHelper.getPreferences(view.context, "Impostazioni").getString("KEY_COOKIE", "") ?: ""
        appVersion = view.context.packageManager.getPackageInfo(view.context.packageName, 0).versionName ?: ""
        // Unlike the neighbouring reads, this has no elvis default, so tokenCF stays nullable when
        // passed to renderSections.
        val tokenCF = PreferencesHelper.getPreferences(view.context, "Impostazioni").getString("textCFperservizi", "")
        val datiUtente = PreferencesHelper.getPreferences(view.context, "Impostazioni").getString("KEY_DATI_UTENTE", "") ?: ""
        // An empty or separator-less value leaves the second field empty.
        val username = datiUtente.split(";")[0]
        // Only the first two pieces are used: for "abc;xyz;extra" username is "abc" and password
        // is "xyz".
        val password = datiUtente.split(";").getOrElse(1) { "" }
        binding!!.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, in step
            // with the binding being cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Forces the light palette regardless of the system's dark-mode setting.
                SirioTheme(
                    darkTheme = false
                ) {
                    renderSections(
                        this@RiepilogoFragment,
                        username,
                        password,
                        tokenCF
                    )
                }
            }
        }
    }

    // Testo mostrato tramite una TextView classica
    @Composable
    fun HtmlText(text: String) {
        // The HTML is converted once, inside the factory, when the TextView is created; no update
        // block is given, so recomposition with a new text does not reach the existing view.
        // Legacy mode separates block elements with blank lines.
        AndroidView(factory = { context ->
            val textView = TextView(context)
            textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView
        })
    }

    // Riga del riepilogo: titolo e valore, ciascuno con un'eventuale azione a destra, seguiti da un separatore
    @Composable
    fun RiepilogoItem(
        title: String? = null,
        value: String? = null,
        titleAction: (@Composable () -> Unit)? = null,
        valueAction: (@Composable () -> Unit)? = null
    ) {
        // Each part is drawn only when its text is non-null; with both null the item renders just
        // the divider.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (title != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = title, color = Color.Gray)
                    // The weighted spacer takes all remaining width, pushing the optional action
                    // to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    titleAction?.invoke()
                }
            }
            if (value != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = value)
                    Spacer(modifier = Modifier.weight(1f))
                    valueAction?.invoke()
                }
            }
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = Color.LightGray,
                thickness = 1.dp
            )
        }
    }

    /**
     * Inner class so it can read the fragment's connection fields, viewModel and activity.
     * doInBackground records the outcome in three flags plus the parsed handler, and onPostExecute
     * turns them into exactly one dialog.
     */
    inner class InvioDomandaTask : AsyncTask<Unit, Unit, Unit>() {

        /**
         * Replaced again in onPreExecute, so each run parses into a fresh handler.
         */
        private var risultatiHandler: RisultatiDomandaHandler = RisultatiDomandaHandler()
        private var response: String? = null
        private var hasError = false
        private var hasSessionExpired = false
        private var hasSaxError = false
        /**
         * Starts as a default instance so it is never null; it is replaced only when an error body
         * parses as a report.
         */
        private var segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(tag, "onPreExecute")

            val fragmentActivity = activity
            if (fragmentActivity != null) {
                // Shown only while the fragment is attached; the tag used here is what
                // onPostExecute looks up to remove the dialog.
                val progressDialog = ProgressDialogHelper.newInstance(
                    fragmentActivity,
                    asyncTask,
                    getString(R.string.caricamento),
                    true
                )

                progressDialog.show(fragmentActivity.supportFragmentManager, "progressDialogFragmentForTask")
            }

            risultatiHandler = RisultatiDomandaHandler()

        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")

            try {

                // Cancellation is checked before sending and again before parsing. A cancel that
                // arrives during the post still lets the request finish but skips parsing the
                // reply.
                if (!isCancelled) {
                    val mParams = HashMap<String, String>()
                    mParams["Servizio"] = serviceName
                    mParams["Metodo"] = nomeMetodo

                    // parametri reads the view model on this background thread.
                    mParams["Parametri"] = parametri(viewModel)

                    // The form carries exactly three keys: Servizio, Metodo and Parametri. The
                    // last argument is passed as an empty string.
                    response = InpsHttpClient.postForm(
                        urlSgw,
                        mParams,
                        cookies,
                        appVersion,
                        ""
                    )

                    // Controllo annullamento asycktask
                    if (!isCancelled) {
                        // Fills risultatiHandler. A SAXException here jumps to the SAX branch, and
                        // response still holds the raw reply there so it can be reparsed.
                        InpsHttpClient.parseXml(response, risultatiHandler)
                    }

                    // Reached only if the post and the parse raised nothing, since any exception
                    // skips the rest of the try block.
                    InpsHttpClient.pingEndpoint(
                        activity,
                        "piwik_auu_inseriscidomanda"
                    )
                }

            } catch (ex: IOException) {
                // Network failures end as hasError, which onPostExecute tests before every other
                // flag.
                response = ""
                hasError = true
                Log.e(tag, "IOException", ex)
            } catch (ex: SAXException) {
                hasSaxError = true
                // Reparses the same reply as an error report. If that also fails, hasError is set
                // too, and because hasError wins in onPostExecute the generic error is shown
                // instead of the report.
                try {
                    val parser = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, parser)
                    segnalazione = parser.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(tag, "Exception1", ex)
                }

                Log.e(tag, "SAXException", ex)
            } catch (e: SessionExpiredException) {
                // Kept apart from general failures so onPostExecute can show the session-ended
                // message.
                hasSessionExpired = true
                Log.e(tag, "SessioneUtenteTerminataException")
            } catch (ex: Exception) {
                response = ""
                hasError = true
                Log.e(tag, "Exception", ex)
            }

            return Unit
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(tag, "onPostExecute")

            // If the fragment has been detached by now, nothing is dismissed or shown.
            val fragmentActivity = activity ?: return

            // Dismetto il dialog
            val fragTransToRemove = fragmentActivity.supportFragmentManager
            // The transaction is committed only when the tagged dialog is found.
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            val removeFrag = fragTransToRemove.beginTransaction()
            val toRemoveFrag =
                fragmentActivity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if (toRemoveFrag != null) {
                removeFrag.remove(toRemoveFrag)
                removeFrag.commitAllowingStateLoss()
            }

            when {
                // Flags are tested in order: hasError, hasSessionExpired, hasSaxError, then the
                // parsed result. For example, a SAX failure whose fallback parse also failed has
                // both hasError and hasSaxError true and shows the generic error dialog.
                hasError -> {

                    val title: String? =
                        fragmentActivity.getString(R.string.attenzione)
                    val message: String? =
                        fragmentActivity.getString(R.string.MessageDialogError)


                    val listener =
                        ActivityDialogListener(fragmentActivity, this@RiepilogoFragment, 6)

                    // Costruisco l'alert
                    val builder: MaterialAlertDialogBuilder

                    builder = fragmentActivity.let {
                        // Passing 0 as the theme override keeps the default Material alert theme
                        // from the context.
                        MaterialAlertDialogBuilder(
                            it,
                            0
                        )
                    }

                    builder.setTitle(title)
                    builder.setMessage(message)
                    // Both the builder and the created dialog are non-cancelable, so only the Ok
                    // button closes it.
                    builder.setCancelable(false)

                    builder.setPositiveButton("Ok", listener)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()

                }

                hasSessionExpired -> {

                    // requireActivity does not throw here, because the activity was already
                    // checked non-null at the top of onPostExecute on this same thread.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(
                        requireActivity(),
                        R.style.Theme_AppCompat_Light_Dialog_Alert_INPS
                    )

                    builder.setTitle(R.string.attenzione)
                    builder.setMessage(R.string.sessione_utente_terminata)

                    builder.setPositiveButton(
                        android.R.string.ok,
                        RiepilogoDialogListener(
                            this@RiepilogoFragment,
                            0
                        )
                    )
                    builder.show()

                }

                hasSaxError -> {
                    val title: String? =
                        fragmentActivity.getString(R.string.attenzione)
                    // Prefers the description from the parsed error report; a null description
                    // falls back to the generic error text.
                    val message: String? =
                        segnalazione.descrizione ?: fragmentActivity.getString(R.string.MessageDialogError)

                    val listener =
                        ErrorDialogListener(
                            fragmentActivity,
                            8,
                            this@RiepilogoFragment
                        )

                    // Costruisco l'alert
                    val builder: MaterialAlertDialogBuilder

                    builder = fragmentActivity.let {
                        MaterialAlertDialogBuilder(
                            it,
                            0
                        )
                    }

                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder.setCancelable(false)

                    builder.setPositiveButton("Ok", listener)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()

                }

                else -> {

                    // Stored on the fragment so the result outlives the task.
                    risultatiDomanda = risultatiHandler.risultatiDomanda

                    // Esito is compared ignoring case, so "ws-ok" also counts as success. A
                    // missing result or any other Esito, including null, leads to the
                    // generic-error dialog.
                    if (risultatiDomanda != null && risultatiDomanda?.Esito.equals(
                            "WS-OK",
                            true
                        )
                    ) {

                        val builder = MaterialAlertDialogBuilder(requireActivity(), 0)
                        builder.setTitle(R.string.attenzione)
                        builder.setCancelable(false)
                        // The success text is formatted with the application number first and the
                        // protocol number second.
                        builder.setMessage(
                            getString(
                                R.string.assegnotemporaneo_domanda_inviata,
                                risultatiDomanda?.NumeroDomanda,
                                risultatiDomanda?.NumeroProtocollo
                            )
                        )
                        builder.setPositiveButton(
                            android.R.string.ok,
                            FragmentDialogListener(10, this@RiepilogoFragment)
                        )
                        builder.show()

                    } else {
                        val title: String? = getString(R.string.attenzione)
                        val message: String? = getString(R.string.msg_errore_generico)
                        val listener = RiepilogoDialogListener(
                            this@RiepilogoFragment,
                            1
                        )

                        val builder: MaterialAlertDialogBuilder
                        builder = MaterialAlertDialogBuilder(fragmentActivity, 0)

                        builder.setTitle(title ?: fragmentActivity.getString(R.string.attenzione))
                        builder.setMessage(message ?: fragmentActivity.getString(R.string.MessageDialogError))
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", listener)
                        val d = builder.create()
                        d.setCancelable(false)
                        d.show()

                    }
                }
            }

        }

        /**
         * AsyncTask calls this instead of onPostExecute when the task is cancelled, so none of the
         * result dialogs are built.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(tag, "onCancelled")
        }
    }

    /**
     * String builders that read only their argument, so they can be called for any view model, for
     * example without a fragment instance.
     */
    companion object {

        /** The application's Parametri: its data (payment, number of children), then each child's card. */
        fun parametri(viewModel: AssegnoUnicoViewModel): String {
            val strBuilderDichiarazioniFiglio = buildFigliParams(viewModel)

            // Every pair is written as key;value followed by "|". An idMaster of "0" is sent as an
            // empty value, giving "idMaster;|". cittadinanza and privacy are always sent as 1.
            // numeroFigli equals the list size, which matches the number of indexed blocks
            // appended after it.
            return "idMaster;${
                if ("0" != viewModel.idMaster) {
                    viewModel.idMaster
                } else {
                    ""
                }
            }|" +
                    "dettaglio;${viewModel.datiPagamento.iban}|" +
                    "iban;${viewModel.datiPagamento.paese.Id}|" +
                    "pagamento;${viewModel.datiPagamento.modalitaPagamento.Codice}|" +
                    "cittadinanza;1|" +
                    "privacy;1|" + // sempre 1???
                    "numeroFigli;${viewModel.figli.size}|" +
                    strBuilderDichiarazioniFiglio
        }

        /**
         * Children are numbered from 1, so the second child's keys end in _2, for example
         * "codiceFiscaleFiglio_2;...|". An empty list yields an empty string, and the whole
         * request then ends with "numeroFigli;0|".
         */
        private fun buildFigliParams(viewModel: AssegnoUnicoViewModel): String {
            val strBuilderDichiarazioniFiglio = StringBuilder()
            for (i in viewModel.figli.withIndex()) {
                val item = i.value
                val index = i.index + 1
                // Most booleans are appended as true or false, but disabile is mapped to 1 or 0.
                // Art4, Art5 and the modification commitment send "true" when set and an empty
                // value otherwise. motivo carries motivoUnico only when genitoreUnico is "2".
                // pagaSoloRichiedente passes through "0", "1" or "2" and is empty for any other
                // value, including null. genitore_CodiceFiscale is always sent with an empty
                // value.
                strBuilderDichiarazioniFiglio.append("codiceFiscaleFiglio_$index;")
                    .append(item.codiceFiscale).append("|").append("tipoGenitore_$index;")
                    .append(item.tipoGenitore?.Codice ?: "").append("|").append("disabile_$index;")
                    .append(if (item.isDisabile) "1" else "0").append("|")
                    .append("dichiarazioneCaricoFiscale_$index;")
                    .append(item.dichiarazioneCaricoFiscale).append("|")
                    .append("gradoDisabile_$index;").append(item.gradoDisabilita).append("|")
                    .append(
                        "dichiarazioneMaggiorenneFrequentaCorso_$index;"
                    ).append(item.isFrequentoCorso).append("|")
                    .append("dichiarazioneMaggiorenneTirocinio_$index;")
                    .append(item.isSvolgoTirocinio).append("|").append(
                        "dichiarazioneMaggiorenneDisoccupato_$index;"
                    ).append(item.isRegistratoDisoccupato).append("|")
                    .append(
                        "dichiarazioneMaggiorenneServizioCivile_$index;"
                    ).append(item.isServizioCivile).append("|")
                    .append("dichiarazioniStatoNucleo_$index;")
                    .append(item.dichiarazioneStatoNucleo).append("|")
                    .append("altroGenitore_CodiceFiscale_$index;")
                    .append(item.codiceFiscaleAltroGenitore).append("|")
                    .append("genitoreUnico_$index;").append(item.genitoreUnico).append("|")
                    .append("motivo_$index;")
                    .append(if ("2" == item.genitoreUnico) item.motivoUnico else "").append("|")
                    .append(
                        "genitore1_$index;"
                    ).append(item.genitore1).append("|").append(
                        "genitore2_$index;"
                    ).append(item.genitore2).append("|")
                    .append(
                        "dichiarazioneArt4_$index;"
                    ).append(if (item.dichiarazioneArt4) item.dichiarazioneArt4 else "").append(
                        "|"
                    )
                    .append(
                        "dichiarazioneArt5_$index;"
                    ).append(if (item.dichiarazioneArt5) item.dichiarazioneArt5 else "").append(
                        "|"
                    )
                    .append(
                        "dichiarazioniInCasoDiModifica_$index;"
                    ).append(if (item.isImpegnoModificaDati) item.isImpegnoModificaDati else "")
                    .append("|").append(
                        when (item.modalitaRiparatizione) {
                            "0" -> "pagaSoloRichiedente_$index;0"
                            "1" -> "pagaSoloRichiedente_$index;1"
                            "2" -> "pagaSoloRichiedente_$index;2"
                            else -> "pagaSoloRichiedente_$index;"
                        } + "|"
                    )
                    .append("soloPeriodoMinorenne_$index;")
                    .append(item.isSoloPeriodoMinorenne).append("|")
                    .append(
                        "genitore_CodiceFiscale_$index;"
                    )
                    .append("|")
                    .append(
                        "genitoreAffidatarioEsclusivo_$index;"
                    ).append(item.isGenitoreEsclusivo).append("|")
                    .append("dettaglioIBAN_$index;").append(item.dettaglioIBAN).append("|")
                    .append("ibanEsteroFigli_$index;").append(item.ibanEsteroFigli)
                    .append("|").append("pagamentoFigli_$index;")
                    .append(item.pagamentoFigli)
                    .append("|").append("newFiglio_$index;")
                    .append(item.isNewFiglio)
                    .append(
                        "|"
                    )
            }

            // Each block already ends with "|", so parametri appends the result without adding
            // another separator.
            return strBuilderDichiarazioniFiglio.toString()
        }
    }


}

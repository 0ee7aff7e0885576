/*
 * Lets a user book at a chosen counter without logging in, after the server has verified their
 * fiscal code. onCreate reads the connection strings and a JSON-encoded SportelloSedeVO from the
 * arguments. onCreateView checks three required views and builds the binding, and onViewCreated
 * wires the booking button. CheckCfTask posts the fiscal code, parses the XML reply through
 * XmlResponseHandler2 and sends a tracking ping. Its onPostExecute removes the progress dialog and
 * either shows an error or, when the server's verification flag equals "true", hands the counter
 * and code to the host through onSportelloConfirmed.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import clicks.ButtonClickListener
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.activity.databinding.InfosportellisedePrenotaNoauthBinding
import ki.ActionDialogListener
import app.core.XmlResponseHandler2
import it.inps.mobile.app.servizi.infosportellisede.model.EsitoVerificaCFVO
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.model.SportelloSedeVO
import com.google.gson.Gson
import app.core.SegnalazioneHandler
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import java.io.IOException
import java.lang.reflect.Type
import org.xml.sax.SAXException

class PrenotaSenzaAuthFragment : AUtilsListaTicket() {
    val TAG = PrenotaSenzaAuthFragment::class.java.simpleName
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null
    /**
     * Argument key for the selected counter, passed in as a JSON string and decoded in onCreate.
     */
    val keySportello = "KEY_SPORTELLO"
    val keyNomeSede = "KEY_NOMESEDE"

    var binding: InfosportellisedePrenotaNoauthBinding? = null
    var sportello: SportelloSedeVO? = null
    var asyncTask: AsyncTask<Unit, Unit, Unit>? = null
    var listener: OnSportelloSelectedListener? = null

    interface OnSportelloSelectedListener {
        fun onCancel()
        fun onSportelloConfirmed(sportello: SportelloSedeVO?, codiceFiscale: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnSportelloSelectedListener, because onPostExecute
        // reports a verified code through it.
        listener = try {
            context as OnSportelloSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException("${context.toString()} must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(PrenotaSenzaAuthFragment::class.java.simpleName, "onCreate")
        initialize()
        // Without arguments, sportello stays null and is passed on as null to
        // onSportelloConfirmed.
        arguments?.let {
            endpoint = it.getString("KEY_ENDPOINT")
            versioneApp = it.getString("KEY_VERSIONE_APP")
            cookie = it.getString("KEY_Cookie")
            srcPortal = it.getString("KEY_SRC_PORTAL")
            val sportelloVO = it.getString(keySportello)
            // A missing counter string makes Gson return null, so sportello can be null even when
            // arguments exist.
            val type: Type = object : TypeToken<SportelloSedeVO?>() {}.type
            sportello = Gson().fromJson(sportelloVO, type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.infosportellisede_prenota_noauth, container, false)
        // id of the child view being looked up, reported if it is missing
        var id = R.id.btn_prenota
        // The same tracking of id as in the other fragment, done with findViewById: the id left in
        // place names the missing view in the exception below.
        val btnPrenota = rootView.findViewById<Button>(R.id.btn_prenota)
        if (btnPrenota != null) {
            id = R.id.et_cf
            val etCf = rootView.findViewById<EditText>(R.id.et_cf)
            if (etCf != null) {
                id = R.id.tv_descr
                val tvDescr = rootView.findViewById<AppCompatTextView>(R.id.tv_descr)
                if (tvDescr != null) {
                    // The layout root must be a LinearLayout, or this cast throws before the
                    // binding is stored.
                    val binding = InfosportellisedePrenotaNoauthBinding.bind(
                        rootView as LinearLayout
                    )
                    this.binding = binding
                    return binding.root
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button listener gets code 25 and this fragment as its target.
        binding!!.btnPrenota.setOnClickListener(
            ButtonClickListener(
                25,
                this
            )
        )
    }

    /**
     * The code to verify is passed in when the task is built and also reported back to the host as
     * cf once it is confirmed.
     */
    inner class CheckCfTask(val cf: String) : AsyncTask<Unit, Unit, Unit>() {
        var failed = false
        var parseFailed = false
        var response: String? = null
        var codiceFiscale: String? = null
        /**
         * Replaced by a fresh handler in onPreExecute, so each run parses into an empty result.
         */
        var esito: XmlResponseHandler2 = XmlResponseHandler2(0)
        var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            activity?.let { act ->
                val progressDialog = ProgressDialogHelper.ProgressDialogFactory.newInstance(
                    act,
                    this,
                    getString(R.string.InfoSportelliSede_caricamento_sportelli_sede),
                    true
                )
                progressDialog.show(act.supportFragmentManager, "progressDialogFragmentForTask")
            }
            this.esito = XmlResponseHandler2(0)
            // Copied here because doInBackground uses codiceFiscale!!, and onPreExecute always
            // runs before doInBackground.
            this.codiceFiscale = this.cf
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")

            try {
                // If the task is cancelled before starting, nothing is sent and esito.current
                // stays as the fresh handler left it, which onPostExecute then treats as a reply.
                if (!isCancelled) {
                    val map = HashMap<String, String>()
                    map["codiceFiscale"] = this.codiceFiscale!!

                    Log.d("URL", "urlToService -> $endpoint")
                    Log.d("CF", "codiceFiscale -> ${this.codiceFiscale}")

                    response = InpsHttpClient.postForm(
                        endpoint,
                        map,
                        cookie,
                        versioneApp,
                        srcPortal
                    )

                    Log.d("Response", "responseBody -> $response")

                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, esito)
                    }

                    // The ping runs only after the request and parse finish without throwing, so a
                    // SAXException or IOException skips it.
                    InpsHttpClient.pingEndpoint(
                        activity,
                        "piwik_infosportellisede_lista_sportelli"
                    )
                }
            } catch (e: IOException) {
                response = ""
                failed = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // The reply is parsed again as a remote error report. If that also fails, failed
                // is set and the generic error dialog takes precedence.
                parseFailed = true
                try {
                    val gestisciErroreRemoto = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, gestisciErroreRemoto)
                    segnalazione = gestisciErroreRemoto.segnalazione
                } catch (e: Exception) {
                    failed = true
                    Log.e(TAG, "Exception", e)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                failed = true
                Log.e(TAG, "Exception", e)
            }

            return Unit
        }

        override fun onPostExecute(voidResult: Unit?) {
            super.onPostExecute(voidResult)
            Log.d(TAG, "onPostExecute")

            activity?.let { act ->
                // Removes the progress dialog shown in onPreExecute
                val fm = act.supportFragmentManager
                val transaction = fm.beginTransaction()

                val progressDialog =
                    act.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                progressDialog?.let {
                    transaction.remove(it)
                    transaction.commitAllowingStateLoss()
                }

                // Network or unexpected failure: the Ok button only dismisses the dialog, and the
                // user stays on this screen.
                if (failed) {
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val dialogListener = DialogInterface.OnClickListener { d, _ -> d.dismiss() }
                    val builder = AlertDialog.Builder(act)
                    builder.setTitle(title ?: act.getString(R.string.attenzione))
                    builder.setMessage(act.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                    return
                }

                if (parseFailed) {
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val descrizione = segnalazione.descrizione
                    // A server-reported error is shown with its own description, and Ok is handled
                    // by an ActionDialogListener with code 5.
                    val dialogListener = ActionDialogListener(5, this@PrenotaSenzaAuthFragment)
                    val builder = AlertDialog.Builder(act)
                    builder.setTitle(title ?: act.getString(R.string.attenzione))
                    builder.setMessage(descrizione ?: act.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    builder.create().show()
                    return
                }

                // A null result, for example when parsing was skipped after cancellation, leads to
                // the generic error dialog below; a non-null result of another type makes this
                // cast throw.
                val esitoVerifica = esito.current as EsitoVerificaCFVO?
                if (esitoVerifica != null) {
                    // The match ignores case, so "TRUE" also confirms; any other value shows the
                    // invalid-code dialog.
                    if (esitoVerifica.verificaCodiceFiscaleApp.equals("true", ignoreCase = true)) {
                        listener?.onSportelloConfirmed(
                            sportello,
                            cf
                        )
                    } else {
                        // This dialog, unlike the others here, is left cancelable and can be
                        // dismissed with back or an outside tap.
                        AlertDialog.Builder(act)
                            .setTitle(getString(R.string.InfoSportelliSede_attenzione_sportelli_sede))
                            .setMessage(R.string.InfoSportelliSede_cf_invalid)
                            .setPositiveButton(R.string.ok) { d, _ -> d.dismiss() }
                            .show()
                    }
                } else {
                    // Shown when the reply parsed but produced no verification result; both the
                    // builder and the dialog are non-cancelable.
                    val title: String? = getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val message: String? =
                        resources.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)
                    val dialogListener = DialogInterface.OnClickListener { d, _ -> d.dismiss() }
                    val builder = AlertDialog.Builder(act)
                    builder.setTitle(title ?: act.getString(R.string.attenzione))
                    builder.setMessage(message ?: act.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", dialogListener)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }
}

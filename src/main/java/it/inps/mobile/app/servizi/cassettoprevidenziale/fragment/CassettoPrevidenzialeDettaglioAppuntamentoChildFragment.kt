/*
 * Shows one appointment, picked from a JSON list in the fragment arguments, and lets the user
 * cancel it when its state allows. onCreate reads the list, the index and the four connection
 * strings; onCreateView builds the binding; onViewCreated fills the texts and decides whether the
 * cancel button shows. CancelAppointmentTask posts the cancellation with those connection strings
 * and records the outcome as flags on the background thread. onPostExecute then turns the first
 * flag that is set into a dialog. onCreate must run before onViewCreated, which indexes the list
 * built there, and the binding exists only between onCreateView and onDestroyView.
 */
package it.inps.mobile.app.servizi.cassettoprevidenziale.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.fragment.CassettoPrevidenzialeDettaglioAppuntamentoChildFragment.OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener
import i9.ButtonClickListener
import ub.i_2
import uf.FragmentActionListener
import uf.FragmentDismissListener
import vf.Appuntamento
import wf.CancelResponse
import xe.BaseFragment
import app.core.SegnalazioneHandler
import ze.CassDettaglioAppuntamentoAgendaBinding
import ee.ErrorDialogListener
import ae.DialogUtils
import x8.b_2
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import org.xml.sax.SAXException

class CassettoPrevidenzialeDettaglioAppuntamentoChildFragment : BaseFragment() {

    val TAG = CassettoPrevidenzialeDettaglioAppuntamentoChildFragment::class.java.simpleName
    /**
     * These keys match the pager fragment's own keys; APPUNTAMENTO holds an index into the list,
     * not an appointment.
     */
    val listaAppuntamentiKey = "LISTA_APPUNTAMENTI"
    val appuntamentoKey = "APPUNTAMENTO"

    /**
     * Copied from the arguments in onCreate and sent with every cancellation request.
     */
    var endpoint: String? = null
    var cookie: String? = null
    var versionApp: String? = null
    var srcPortal: String? = null

    /**
     * Both states are compared ignoring case, so "CONFERMATO" or "definito" also enable
     * cancelling.
     */
    val statoConfermato = "Confermato"
    val statoDefinito = "Definito"

    var binding: CassDettaglioAppuntamentoAgendaBinding? = null

    var listener: OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener? = null

    /**
     * Deserialized from appointmentsJson; position selects the entry that becomes
     * selectedAppointment.
     */
    var appointments: ArrayList<Appuntamento>? = null
    var selectedAppointment: Appuntamento? = null

    var appointmentsJson: String? = null
    var position = 0

    /**
     * Handed to the progress dialog factory in onPreExecute, as this field stands at that moment.
     */
    var cancelTask: AsyncTask<Unit, Unit, Unit>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host context that does not implement the listener fails at attach time with a message
        // naming the interface.
        listener = try {
            context as OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        r0()

        arguments?.let {
            // getInt returns 0 when the key is absent, so the first appointment is shown by
            // default.
            position = it.getInt(appuntamentoKey)
            appointmentsJson = it.getString(listaAppuntamentiKey)
            val token = object : TypeToken<List<Appuntamento>>() {}
            // The as-cast requires an ArrayList; any other non-null List type would throw
            // ClassCastException here.
            appointments = i_2().d(appointmentsJson, token.type) as ArrayList<Appuntamento>?

            endpoint = it.getString("KEY_ENDPOINT")!!
            cookie = it.getString("KEY_Cookie")!!
            srcPortal = it.getString("KEY_SRC_PORTAL")!!
            versionApp = it.getString("KEY_VERSIONE_APP")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.cass_previ_dettaglio_appuntamento_agenda, container, false)

        // The first missing view aborts the binding with its resource name
        val bCanc = root.findViewById<Button>(R.id.butt_cancella)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.butt_cancella))
        val vOra = root.findViewById<AppCompatTextView>(R.id.orario)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.orario))
        val vOggetto = root.findViewById<AppCompatTextView>(R.id.text_oggetto)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_oggetto))
        val vPos = root.findViewById<AppCompatTextView>(R.id.text_posizione)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_posizione))
        val vPunto = root.findViewById<AppCompatTextView>(R.id.text_punto)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_punto))
        val vPuntoDiIncontro = root.findViewById<AppCompatTextView>(R.id.text_punto_incontro)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_punto_incontro))
        val vSede = root.findViewById<AppCompatTextView>(R.id.text_sede)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_sede))
        val vStato = root.findViewById<AppCompatTextView>(R.id.text_stato)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.text_stato))
        val lTitoloDettaglio = root.findViewById<AppCompatTextView>(R.id.titoloDettaglio)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.titoloDettaglio))


        // The inflated root must be a LinearLayout, otherwise this cast throws ClassCastException.
        binding = CassDettaglioAppuntamentoAgendaBinding(
            root as LinearLayout,
            bCanc,
            vOra,
            vOggetto,
            vPos,
            vPunto,
            vPuntoDiIncontro,
            vSede,
            vStato,
            lTitoloDettaglio
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point no views are held, so every binding!! use has to fall between
        // onCreateView and onDestroyView; onPostExecute never touches the binding.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A position past the end throws IndexOutOfBoundsException, for example position 3 with
        // three appointments. A null list leaves every text blank and the button at its layout
        // default.
        selectedAppointment = appointments?.get(position)
        selectedAppointment?.let { appointment ->

            // Confirmed or defined appointments can be cancelled; every appointment gets its details filled in
            if (appointment.stato.equals(statoConfermato, true) ||
                selectedAppointment?.stato.equals(statoDefinito, true)
            ) {
                binding!!.buttCancella.visibility = View.VISIBLE
                // A click is handed to ButtonClickListener together with code 13 and this
                // fragment.
                binding!!.buttCancella.setOnClickListener(
                    ButtonClickListener(
                        13,
                        this
                    )
                )
            } else {
                // GONE rather than INVISIBLE, so the layout also gives up the button's space for
                // every other state.
                binding!!.buttCancella.visibility = View.GONE
            }

            binding!!.titoloDettaglio.text = selectedAppointment?.titolo
            binding!!.textOggetto.text = selectedAppointment?.oggetto
            binding!!.orario.text = selectedAppointment?.orario
            binding!!.textSede.text = selectedAppointment?.sede
            binding!!.textPunto.text = selectedAppointment?.punto
            binding!!.textStato.text = selectedAppointment?.stato
            binding!!.textPosizione.text = selectedAppointment?.posizione
            binding!!.textPuntoIncontro.text = selectedAppointment?.puntoIncontro
        }
    }

    /**
     * Only the first id is sent. An empty list throws inside doInBackground and ends as ioError
     * through the generic catch.
     */
    inner class CancelAppointmentTask(val appointmentIds: ArrayList<String>) : AsyncTask<Unit, Unit, Unit>() {
        var response = CancelResponse()
        /**
         * These outcome flags are set on the background thread and read in onPostExecute. More
         * than one can be set, so the order of the checks there decides which dialog appears.
         */
        var ioError = false
        var sessionExpired = false
        var parseError = false
        /**
         * The raw reply is kept so the SAXException branch can parse the same text a second time.
         */
        var responseXml: String? = null
        var segnalazione = Segnalazione()

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")

            try {
                // Cancellation is checked before the request and again before parsing, so a task
                // cancelled during the network call skips parsing.
                if (!isCancelled) {
                    val sendParam = HashMap<String, Any>()
                    sendParam["idAppuntamento"] = appointmentIds[0]

                    responseXml = InpsHttpClient.postForm(
                        endpoint,
                        sendParam,
                        cookie,
                        versionApp,
                        srcPortal
                    )


                    if (!isCancelled) {
                        InpsHttpClient.parseXml(responseXml, response)
                    }
                }
            } catch (e: IOException) {
                // Cleared so that no partial reply is kept after an I/O failure.
                responseXml = ""
                ioError = true

                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // The reply did not parse as a CancelResponse, so it is parsed again as a
                // Segnalazione, whose descrizione becomes the dialog message. If that second parse
                // also fails, ioError is set as well. Because onPostExecute tests ioError first,
                // the generic error dialog then wins over the parse-error dialog.
                parseError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseXml, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    ioError = true

                    Log.e(TAG, "Exception1", e1)
                }

                Log.e(TAG, "SAXException", e)
            } catch (e: SessionExpiredException) {
                // Only sets the flag; onPostExecute shows the session-ended dialog, whose OK goes
                // to FragmentActionListener with code 1.
                sessionExpired = true

                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                responseXml = ""
                ioError = true

                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")

            // With no activity attached, no progress dialog is shown, and onPostExecute later
            // finds nothing to remove under the tag.
            activity?.let {
                ProgressDialogHelper
                    .ProgressDialogFactory.newInstance(it, cancelTask, getString(R.string.caricamento), false)
                    .show(it.supportFragmentManager, "progressDialogFragmentForTask")
            }

            // A fresh CancelResponse for each run, so fields parsed in an earlier run cannot carry
            // over into this one.
            response = CancelResponse()
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")

            // Without an attached activity the result is dropped: no dialog is removed or shown.
            activity?.let { activity ->
                val ft = activity.supportFragmentManager.beginTransaction()
                // Looked up by the same tag used in onPreExecute; the removal is committed only
                // when that dialog exists.
                val prev = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                prev?.let {
                    ft.remove(it)
                    ft.commit()
                }

                // The branches are taken in the order ioError, sessionExpired, parseError, then
                // the parsed esito; only the first one that matches produces a dialog.
                if (ioError) {
                    val listener = FragmentDismissListener(activity, this@CassettoPrevidenzialeDettaglioAppuntamentoChildFragment, 0)
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = activity.getString(R.string.MessageDialogError)

                    // Title, message and non-cancelable flag of the dialog parameters
                    val builder = b_2(activity)
                    val params = builder.a
                    params.d = titolo
                    params.f = messaggio
                    params.m = false
                    builder.r("Ok", listener)
                    builder.a().show()
                } else if (sessionExpired) {
                    AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                        .setTitle(R.string.attenzione)
                        .setMessage(R.string.sessione_utente_terminata)
                        .setPositiveButton(android.R.string.ok, FragmentActionListener(this@CassettoPrevidenzialeDettaglioAppuntamentoChildFragment, 1))
                        .show()
                } else if (parseError) {
                    // When descrizione is null, the generic error message is used instead.
                    val message = segnalazione.descrizione
                    val listener = ErrorDialogListener(activity, 9, this@CassettoPrevidenzialeDettaglioAppuntamentoChildFragment)
                    val titolo = activity.getString(R.string.attenzione)
                    val messaggio = message ?: activity.getString(R.string.MessageDialogError)

                    val builder = b_2(activity)
                    val params = builder.a
                    params.d = titolo
                    params.f = messaggio
                    params.m = false
                    // In this branch the button and the showing go through DialogUtils rather than
                    // through r and a directly.
                    DialogUtils.setPositiveButtonAndShow(
                        builder,
                        "Ok",
                        listener
                    )
                } else {
                    val esito = response.esito
                    // A non-empty esito is shown under the cancellation-result title, and its OK
                    // goes to FragmentActionListener with code 2. A null or empty esito falls
                    // through to the generic error dialog, whose OK goes to
                    // FragmentDismissListener with code 1.
                    if (!esito.isNullOrEmpty()) {

                        val titolo = activity.getString(R.string.esito_cancella_appuntamento)
                        val messaggio = response.esito
                        val listener = FragmentActionListener(this@CassettoPrevidenzialeDettaglioAppuntamentoChildFragment, 2)

                        val builder = b_2(activity)
                        val params = builder.a
                        params.d = titolo ?: activity.getString(R.string.attenzione)
                        params.f = messaggio ?: activity.getString(R.string.MessageDialogError)
                        params.m = false
                        builder.r("Ok", listener)
                        val dialog = builder.a()
                        // With setCancelable(false), back presses and outside taps cannot close
                        // the dialog, so the user has to press OK.
                        dialog.setCancelable(false)
                        dialog.show()

                    } else {
                        val titolo = getString(R.string.attenzione)
                        val messaggio = getString(R.string.msg_errore_generico)
                        val listener = FragmentDismissListener(
                            activity,
                            this@CassettoPrevidenzialeDettaglioAppuntamentoChildFragment,
                            1
                        )

                        val builder = b_2(activity)
                        val params = builder.a
                        params.d = titolo ?: activity.getString(R.string.attenzione)
                        params.f = messaggio ?: activity.getString(R.string.MessageDialogError)
                        params.m = false
                        builder.r("Ok", listener)
                        val dialog = builder.a()
                        dialog.setCancelable(false)
                        dialog.show()

                    }
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }

    /**
     * The pager fragment implements this interface and forwards every call with true.
     */
    interface OnCassettoPrevidenzialeDettaglioAppuntamentoChildListener {
        fun onRefreshRequested(refresh: Boolean)
    }
}

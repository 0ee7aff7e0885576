/*
 * Shows the detail lines of one private-sector pension payslip for a given year and month.
 * onCreate reads the connection settings and the request arguments, turns the pension JSON back
 * into a CedolinoPensione, and starts LoadDettaglioTask at once. The task shows a progress dialog,
 * posts a form keyed on the pension, and parses the XML reply. Back on the main thread it either
 * shows an error dialog or stores the returned lines in cedolini. Because the task can finish
 * before or after the view exists, rows are drawn from onViewCreated or from onPostExecute,
 * whichever runs once both cedolini and binding are set.
 */
package it.inps.mobile.app.servizi.cedolinopensioneprivati.fragment

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.reflect.TypeToken
import android.content.DialogInterface
import cedolino.CedolinoItem
import cedolino.CedolinoPensione
import parser.CedolinoResponse
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import java.io.IOException
import org.xml.sax.SAXException
import com.google.gson.Gson
import xe.BaseFragment
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.CedolinoPensionePrivatiDettaglioBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import app.core.SessionExpiredException
import utils.ValueFormatter

class CedolinoPrivatiDettaglioPensioniFragment : BaseFragment() {

    private val TAG: String = CedolinoPrivatiDettaglioPensioniFragment::class.java.simpleName

    /**
     * Field names of the form posted to the web service in doInBackground.
     */
    private val KEY_CHIAVE_PENSIONE = "ChiavePensione"
    private val KEY_TIPO_DOCUMENTO = "TipoDocumento"
    private val KEY_ANNO_ELABORAZIONE = "AnnoElaborazione"
    private val KEY_MESE_ELABORAZIONE = "MeseElaborazione"

    /**
     * Connection settings from the arguments, passed unchanged to InpsHttpClient.postForm.
     */
    private var endpoint: String? = null
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null

    /**
     * Set only in onPostExecute on a successful reply, even when empty; read by onViewCreated and
     * showCedolinoRows.
     */
    private var cedolini: ArrayList<CedolinoItem>? = null
    /**
     * Its sede, categoria, numero and progressivo make up the pension key, and its
     * descrizioneCategoria fills the header text.
     */
    private var pensione: CedolinoPensione? = null
    /**
     * Non-null only between onCreateView and onDestroyView; onPostExecute checks it before drawing
     * rows.
     */
    private var binding: CedolinoPensionePrivatiDettaglioBinding? = null
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    // ARGOMENTI PASSATI AL FRAGMENT ###############
    private val TIPO_PENSIONE = "PENSIONE"
    /**
     * Argument keys for year, month and document type; TIPO_PENSIONE holds the key for the pension
     * JSON.
     */
    private val TIPO_ANNO = "ANNO"
    private val TIPO_MESE = "MESE"
    private val TIPO_DOCUMENTO = "DOCUMENTO"

    private var pensioneJson: String? = null
    private var anno: String? = null
    private var mese: String? = null
    private var tipoDocumento: String? = null

    // ######################################################


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        setHasOptionsMenu(true)

        // With no arguments every field stays null, yet the task still starts; anno!! then throws
        // inside doInBackground, and the generic catch turns that into the error dialog.
        val bundle = arguments
        if (bundle != null) {
            // With a bundle present, any missing key makes !! throw here, so the fragment fails in
            // onCreate before any request is made.
            endpoint = bundle.getString("KEY_ENDPOINT")!!
            cookie = bundle.getString("KEY_Cookie")!!
            srcPortal = bundle.getString("KEY_SRC_PORTAL")!!
            appVersion = bundle.getString("KEY_VERSIONE_APP")!!

            pensioneJson = bundle.getString(TIPO_PENSIONE)!!
            anno = bundle.getString(TIPO_ANNO)!!
            mese = bundle.getString(TIPO_MESE)!!
            tipoDocumento = bundle.getString(TIPO_DOCUMENTO)!!

            // The anonymous TypeToken subclass gives Gson the full target type to build.
            pensione = Gson().fromJson<CedolinoPensione>(pensioneJson, object :  TypeToken<CedolinoPensione>() {}.type)
        }

        // Show loading spinner...
        loadTask = LoadDettaglioTask().execute()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.cedolino_pensione_privati_dettaglio, container, false)
        // Collega le view del layout; in caso di view mancante segnala il suo id
        var missingId = R.id.llDettaglioPensione
        val layout = view.findViewById<View>(R.id.llDettaglioPensione) as LinearLayout?
        if (layout != null) {
            // The layout root must be a ScrollView, since the binding is bound to it.
            val scrollView = view as ScrollView
            val tvDescrizioneCategoria = view.findViewById<View>(R.id.tvDescrizioneCategoria) as AppCompatTextView?
            if (tvDescrizioneCategoria != null) {
                val tvHeader = view.findViewById<View>(R.id.tvHeader) as AppCompatTextView?
                if (tvHeader != null) {
                    binding = CedolinoPensionePrivatiDettaglioBinding.bind(scrollView)
                    return binding!!.root
                }
                missingId = R.id.tvHeader
            } else {
                missingId = R.id.tvDescrizioneCategoria
            }
        }
        // The exception names the missing id as a full resource name, for example the id of
        // tvHeader when only that view is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, a reply that arrives while the view is gone is stored but not drawn;
        // onViewCreated draws it when a view is created again.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Renderizza i Cedolini
        if (cedolini != null) {
            if (cedolini!!.size > 0) {
                showCedolinoRows()
            }
        }
    }


    /**
     * Esegue in background la chiamata WebService per recuperare i dati dei tipi di Cedolino per
     * la pensione selezionata
     */
    internal inner class LoadDettaglioTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * Each failure sets one flag; onPostExecute checks them in the order IO, session expired,
         * SAX.
         */
        private var hasIoError: Boolean = false
        private var hasSaxError: Boolean = false
        private var hasSessionExpired: Boolean = false

        /**
         * Kept so the SAX catch can parse the same body again as a server error report.
         */
        private var responseBody: String? = null // response XML
        private var responseData: CedolinoResponse = CedolinoResponse() // response Object
        /**
         * Filled only when the normal parse fails with a SAXException.
         */
        private var segnalazione: Segnalazione = Segnalazione() // response Error


        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            // Null if the fragment is already detached, in which case no progress dialog is shown.
            val context = activity
            if (context != null) {
                // Any dialog left under the same tag is removed first, so at most one progress
                // dialog is showing.
                val previous = context.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (previous != null) {
                    context.supportFragmentManager.beginTransaction().remove(previous).commitAllowingStateLoss()
                }
                val fragment = ProgressDialogHelper.ProgressDialogFactory.newInstance(context, loadTask, getString(R.string.caricamento), false)
                fragment.show(context.supportFragmentManager, "progressDialogFragmentForTask")
            }

            // Starts each run with an empty response object.
            responseData =  CedolinoResponse()
        }


        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")

            try {
                // A task cancelled before it starts returns without a request; AsyncTask then
                // calls onCancelled instead of onPostExecute.
                if (isCancelled) return

                // Plain concatenation: for example sede "1234", categoria "VO", numero "5678",
                // progressivo "1" give "1234VO56781"; a null pension or field adds the text
                // "null".
                val pensionKey = pensione?.sede.toString() +
                        pensione?.categoria.toString() +
                        pensione?.numero.toString() +
                        pensione?.progressivo.toString()

                // PARAMETRI WS
                val postParams = HashMap<String, String>()
                postParams[KEY_CHIAVE_PENSIONE] = pensionKey
                postParams[KEY_ANNO_ELABORAZIONE] = anno!!
                postParams[KEY_MESE_ELABORAZIONE] = mese!!
                // A null document type is sent as an empty string.
                if (tipoDocumento == null) {
                    tipoDocumento = ""
                }
                postParams[KEY_TIPO_DOCUMENTO] = tipoDocumento!!

                // CHIAMATA WEB SERVICE
                responseBody = InpsHttpClient.postForm(endpoint, postParams, cookie, appVersion, srcPortal)
                // A cancel during the request skips parsing, leaving responseData empty.
                if (!isCancelled) {
                    InpsHttpClient.parseXml(responseBody, responseData)
                }
                // Runs after the parse; an exception thrown here goes to the same catch blocks as
                // a failed request.
                InpsHttpClient.pingEndpoint(activity, "piwik_cedolinopensioneprivati_dettagliopensione")

            } catch (e: IOException) {
                this.responseBody = ""
                this.hasIoError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // The body was not the expected payslip XML, so it is parsed again as an error
                // report; if that also fails, hasIoError wins in onPostExecute and the generic
                // message is shown.
                this.hasSaxError = true

                try {
                    val handler =  SegnalazioneHandler()
                    InpsHttpClient.parseXml(responseBody, handler)
                    segnalazione = handler.segnalazione

                } catch (e: Exception) {
                    this.hasIoError = true
                    Log.e(TAG, "Exception1", e)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: SessionExpiredException) {
                this.hasSessionExpired = true
                Log.e(TAG, "SessioneUtenteTerminataException")
            } catch (e: Exception) {
                this.responseBody = ""
                this.hasIoError = true
                Log.e(TAG, "Exception", e)
            }
        }


        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")

            // A detached fragment gets no dialog and no rows.
            val activity = this@CedolinoPrivatiDettaglioPensioniFragment.activity ?: return


            // Remove progressDialogFragment from Activity
            val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
            val fragment = activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
            if(fragment != null) {
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commitAllowingStateLoss()
            }

            if (hasIoError) {
                val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                val title = activity.getString(R.string.attenzione)
                val message = activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok", listener)
                builder.create().show()

            } else if (hasSessionExpired) {

                // Confirming the dialog finishes the hosting activity and closes the screen.
                val builder = AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert_INPS)
                builder.setTitle(R.string.attenzione)
                builder.setMessage(R.string.sessione_utente_terminata)
                builder.setPositiveButton(android.R.string.ok, DialogInterface.OnClickListener { _, _ -> activity.finish() })
                builder.show()

            } else if (hasSaxError) {
                val descrizione = segnalazione.descrizione
                val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                val title = activity.getString(R.string.attenzione)
                // Shows the server's own error description when the report held one, otherwise the
                // generic error text.
                val message = descrizione ?: activity.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(title)
                builder.setMessage(message)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok", listener)
                builder.create().show()

            } else {

                // Carica la lista dei cedolini
                this@CedolinoPrivatiDettaglioPensioniFragment.cedolini = responseData.cedolini

                // A successful reply with no lines is shown as a non-cancelable generic error
                // dialog.
                if (cedolini == null || cedolini!!.size == 0) {
                    val title: String? = getString(R.string.attenzione)
                    val message: String? = getString(R.string.msg_errore_generico)
                    val listener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    val dialogTitle = title ?: activity.getString(R.string.attenzione)
                    val dialogMessage = message ?: activity.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(dialogTitle)
                    builder.setMessage(dialogMessage)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", listener)
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else if (binding != null) {
                    showCedolinoRows()

                }
            }
        }



        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }


    /**
     * Aggiunge al layout una riga per ogni voce del cedolino con descrizione valorizzata
     */
    private fun showCedolinoRows() {
        // Appends one row for each line whose descrizione is neither null nor empty; existing rows
        // are not cleared first.
        for (cedolinoItem in cedolini!!) {
            val key = cedolinoItem.descrizione
            if (key != null && key != "") {

                // Set again on every drawn line, so the category header stays unset when no line
                // has a description.
                binding!!.tvDescrizioneCategoria.text = ValueFormatter.format(context, pensione?.descrizioneCategoria, null)

                val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent, so the row is detached until addView below.
                val row = inflater.inflate(R.layout.cedolino_pensione_privati_item_dettaglio, null) as LinearLayout
                val textView1 = row.findViewById<View>(R.id.tv) as TextView
                textView1.text = key

                val textView2 = row.findViewById<View>(R.id.tv2) as TextView
                val value = cedolinoItem.valore
                textView2.text = ValueFormatter.format(context, value, null)
                // ARGB value 0xFF000000, opaque black.
                textView2.setTextColor(-0x1000000)

                binding!!.llDettaglioPensione.addView(row)
            }
        }
    }
}

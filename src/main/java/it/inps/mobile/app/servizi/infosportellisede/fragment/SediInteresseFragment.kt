/*
 * A dialog lets the user pick a sede from up to three rows and hands the chosen one to the host
 * activity's OnAvantiListener. The rows are the competence sede named in shared preferences, and
 * the preferred and last searched sedi loaded from SedeStorage. onAttach captures the host as
 * listener, onCreate reads arguments and preferences, onCreateView builds the binding, and
 * onViewCreated fills each row or hides it. handleSede forwards a non-null sede; given null, it
 * starts SedeSearchTask, which posts codiceSedeCompetenza, parses the XML reply and feeds the
 * first sede found back into handleSede. The binding is non-null only between onCreateView and
 * onDestroyView.
 */
package it.inps.mobile.app.servizi.infosportellisede.fragment

import actions.DismissDialogListener
import alerts.AlertDialogBuilder
import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.q
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import buttons.ButtonClickListener
import callbacks.DialogCallbackListener
import clicks.ConfirmClickListener
import clicks.SedeClickListener
import com.google.android.gms.internal.cast.c2_2
import com.google.gson.reflect.TypeToken
import common.ProgressDialogFragment
import app.core.InpsHttpClient
import databinding.SediInteresseBinding
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.infosportellisede.fragment.SedeNavigation.OnAvantiListener
import it.inps.mobile.app.servizi.infosportellisede.model.SedeDiCompetenzaVO
import it.inps.mobile.app.servizi.infosportellisede.model.SedeVO
import java.io.IOException
import java.util.Properties
import com.google.gson.Gson
import listeners.DialogOkFragmentListener
import org.xml.sax.SAXException
import preferences.PreferencesHelper
import ricerca.RicercaSedeHandler
import app.core.SegnalazioneHandler
import selection.PreferredSedeClickListener
import storage.SedeStorage

class SediInteresseFragment : DialogFragment() {
    private val TAG: String = SediInteresseFragment::class.java.simpleName

    /**
     * Holds the running search so onPreExecute can hand the task itself to the progress dialog it
     * opens.
     */
    private var sedeSearchTask: SedeSearchTask? = null

    /**
     * Argument and preference keys; the first three are read from the fragment arguments, the last
     * two from shared preferences.
     */
    private val cookieKey = "KEY_Cookie"

    private val versionAppKey = "KEY_Version_app"

    private val sedeCompetenzaKey = "SEDE_DI_COMPETENZA"

    private val denominazioneSedeKey = "denominazioneSedeCompetenza"

    private val codiceSedeKey = "codiceSedeCompetenza"

    private var appVersion: String? = null

    private var denominazioneSedePreferita: String? = null

    private var codiceSedeCompetenza: String? = null

    private var sedeCompetenzaJson: String? = null

    /**
     * Set in onAttach and only read in handleSede, which checks it for null before each call.
     */
    private var avantiListener: OnAvantiListener? = null

    /**
     * Holds views for the current view lifecycle only; every binding!! access assumes onCreateView
     * has run and onDestroyView has not.
     */
    private var binding: SediInteresseBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host activity that does not implement OnAvantiListener makes attachment fail with a
        // ClassCastException naming that context, so the listener is only ever the host or null.
        avantiListener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        r0()

        // Fetch arguments from bundle
        val arguments: Bundle? = this.arguments

        // Without arguments appVersion stays null, and the search request later sends it as null.
        if (arguments != null) {
            sedeCompetenzaJson = arguments.getString(sedeCompetenzaKey)

            // The anonymous TypeToken subclass keeps the generic type that Gson needs to build a
            // SedeDiCompetenzaVO from the JSON argument.
            val type = object : TypeToken<SedeDiCompetenzaVO>() {}.type

            val sedeDiCompetenzaVO =
                Gson().fromJson(sedeCompetenzaJson, type) as SedeDiCompetenzaVO?

            val cookie = arguments.getString(cookieKey)

            appVersion = arguments.getString(versionAppKey)
        }

        // Passing DEFAULT_FLAG (0) as the theme lets DialogFragment choose its default theme for
        // STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, DEFAULT_FLAG)

        val sharedPreferences = PreferencesHelper.getSharedPreferences(i0())

        // The "" default means a missing preference leaves the name empty, and onViewCreated then
        // hides the competence row.
        denominazioneSedePreferita = sharedPreferences.getString(denominazioneSedeKey, "")

        // With the "" default, an absent key yields "" rather than null, and handleSede only
        // checks this value against null before starting a search.
        codiceSedeCompetenza = sharedPreferences.getString(codiceSedeKey, "")
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.infosportellisede_sedi_interesse, container, false)

        // Id della view cercata, riportato nell'errore se manca
        var missingId = R.id.btnChiudi
        val btnChiudi =
            c2_2.o(view, R.id.btnChiudi) as Button?

        if (btnChiudi != null) {
            missingId = R.id.container_sede_competenza
            val sedeCompetenzaContainer =
                c2_2.o(view, R.id.container_sede_competenza) as LinearLayout?

            if (sedeCompetenzaContainer != null) {
                missingId = R.id.container_sede_preferita
                val sedePreferitaContainer =
                    c2_2.o(view, R.id.container_sede_preferita) as LinearLayout?

                if (sedePreferitaContainer != null) {
                    missingId = R.id.container_ultima_sede_ricercata
                    val ultimaSedeRicercataContainer =
                        c2_2.o(view, R.id.container_ultima_sede_ricercata) as LinearLayout?

                    if (ultimaSedeRicercataContainer != null) {
                        missingId = R.id.tv_sede_competenza
                        val tvSedeCompetenza =
                            c2_2.o(view, R.id.tv_sede_competenza) as AppCompatTextView?

                        if (tvSedeCompetenza != null) {
                            missingId = R.id.tv_sede_preferita
                            val tvSedePreferita =
                                c2_2.o(view, R.id.tv_sede_preferita) as AppCompatTextView?

                            if (tvSedePreferita != null) {
                                missingId = R.id.tv_ultima_sede_ricercata
                                val tvUltimaSedeRicercata =
                                    c2_2.o(view, R.id.tv_ultima_sede_ricercata) as AppCompatTextView?

                                if (tvUltimaSedeRicercata != null) {
                                    // The layout root must be a ScrollView; any other root type
                                    // fails this cast after all the child views were found.
                                    val root = view as ScrollView

                                    binding = SediInteresseBinding(root, btnChiudi,
                                    sedeCompetenzaContainer, sedePreferitaContainer, ultimaSedeRicercataContainer, tvSedeCompetenza,
                                            tvSedePreferita, tvUltimaSedeRicercata)

                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nested lookups returned null; getResourceName turns the
        // numeric id into its readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the views once they are destroyed; any later binding!!
        // access throws instead of touching stale views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each row is read by its own key: the preferred sede here and the last searched sede just
        // below. Either load may give null, and that row is then hidden.
        val sedeStorage = SedeStorage(k0())

        // Leggo sede preferita se esiste
        val sedePreferita: SedeVO? = sedeStorage.load(sedeStorage.preferredSedeKey)

        val sedeStorageUltima = SedeStorage(k0())

        // Leggo ultima sede ricercata
        val ultimaSedeRicercata: SedeVO? =
                sedeStorageUltima.load(sedeStorageUltima.lastSearchedSedeKey)

        // The preferred row shows the sede's name and gets a click listener that carries the
        // SedeVO itself.
        if (sedePreferita != null) {
            binding!!.tvSedePreferita.text = sedePreferita.denominazione
            binding!!.containerSedePreferita.setOnClickListener(SedeClickListener(this, 3, sedePreferita))
            binding!!.containerSedePreferita.visibility = View.VISIBLE
        } else {
            binding!!.containerSedePreferita.visibility = View.GONE
        }

        // The competence row depends only on the name read from preferences in onCreate, not on
        // SedeStorage; an empty name shows the placeholder text and hides the row.
        if (denominazioneSedePreferita.equals("", ignoreCase = true)) {
            binding!!.tvSedeCompetenza.setText(R.string.nd)
            binding!!.containerSedeCompetenza.visibility = View.GONE
        } else {
            binding!!.tvSedeCompetenza.text = denominazioneSedePreferita
            binding!!.containerSedeCompetenza.setOnClickListener(ConfirmClickListener(22, this))
            binding!!.containerSedeCompetenza.visibility = View.VISIBLE
        }

        // The last searched sede gets the same treatment as the preferred one, with its own
        // listener type.
        if (ultimaSedeRicercata != null) {

            binding!!.tvUltimaSedeRicercata.text = ultimaSedeRicercata.denominazione
            binding!!.containerUltimaSedeRicercata.setOnClickListener(PreferredSedeClickListener(this, 2, ultimaSedeRicercata))
            binding!!.containerUltimaSedeRicercata.visibility = View.VISIBLE
        } else {
            binding!!.containerUltimaSedeRicercata.visibility = View.GONE
        }

        binding!!.btnChiudi.setOnClickListener(ButtonClickListener(27, this))
    }

    // Chiamata a gestisci sede ricercata
    fun handleSede(sede: SedeVO?) {
        if (sede != null) {
            val distLatitude: Double
            val distLongitude: Double

            // A missing coordinate counts as 0.0. One that fails to parse stops here: the sede is
            // neither saved nor passed to the listener.
            try {
                // Coordinates arrive as strings; "41.9" gives 41.9 and null gives 0.0, while a
                // value like "abc" throws and the method returns before anything is saved.
                distLatitude = sede.latitudine?.toDouble() ?: 0.0
                distLongitude = sede.longitudine?.toDouble() ?: 0.0
            } catch (nfe: NumberFormatException) {
                Log.e(
                    TAG,
                    "NumberFormatException",
                    nfe
                )
                return
            }

            // Salvo la sede corrente
            val sedeStorage =
                SedeStorage(k0())

            // Saving happens before the stato check, so a sede with a non-empty stato is still
            // stored but is not forwarded.
            sedeStorage.save(sede)

            val stato: String? = sede.stato

            // Only a null or empty stato lets the sede go on to the listener.
            if (stato == null || stato == "") {
                // A tipo of "s" in any case goes to onAvantiSportello with zona and stato; any
                // other tipo goes to onAvantiSede with a label prefixed to the name and the site.
                // In both calls, fax, phone and address come from sede.contatto when present and
                // from the sede's own fields otherwise.
                if ("s".equals(sede.tipo, ignoreCase = true)) {
                    if (avantiListener != null) {
                        avantiListener!!.onAvantiSportello(sede.email,
                                sede.contatto.let { if (it != null) it.fax else sede.fax },
                                sede.contatto.let { if (it != null) it.telefono else sede.telefono },
                                sede.contatto.let { if (it != null) it.indirizzo else sede.indirizzo },
                                sede.codice, sede.denominazione,
                                distLatitude, distLongitude, sede.latitudine, sede.longitudine, sede.zona, sede.stato)
                    }

                    v0(false, false)
                } else {
                    if (avantiListener != null) {
                        avantiListener!!.onAvantiSede(
                                sede.email,
                                sede.contatto.let { if (it != null) it.fax else sede.fax },
                                sede.contatto.let { if (it != null) it.telefono else sede.telefono },
                                sede.contatto.let { if (it != null) it.indirizzo else sede.indirizzo }, sede.codice,
                                getString(R.string.InfoSportelliSede_sede_di_sportelli_sede) + " " + sede.denominazione,
                                distLatitude, distLongitude, sede.latitudine, sede.longitudine, sede.sito
                        )
                    }

                    v0(false, false)
                }
            }
        } else {
            // With no sede given, a search starts only if a competence code was read; the task is
            // stored so its progress dialog can reach it.
            if (codiceSedeCompetenza != null) {
                Log.d(TAG, "task sede")

                sedeSearchTask = SedeSearchTask()
                sedeSearchTask!!.execute()
            }
        }
    }

    /**
     * AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
     * worker thread. The fields below pass the endpoint, the reply and the error flags between
     * those phases.
     */
    inner class SedeSearchTask :
        AsyncTask<Unit, Void, Unit>() {

        /**
         * Fresh handler, replaced again in onPreExecute; doInBackground fills its list of sedi
         * while parsing.
         */
        private var result: RicercaSedeHandler = RicercaSedeHandler()

        /**
         * hasError wins over hasParseError in onPostExecute, so a parse error whose fallback
         * parsing also fails shows the generic error dialog.
         */
        private var hasError = false
        private var hasParseError = false

        private var endpoint: String? = null

        private var segnalazione = Segnalazione()

        /**
         * Kept so that, after a SAXException, the same reply can be parsed a second time for a
         * server message.
         */
        private var response: String? = null

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()

            val fragment = this@SediInteresseFragment

            Log.d(fragment.TAG, "onPreExecute")

            val activity: FragmentActivity? = fragment.activity

            if (activity != null) {
                // Messaggio di caricamento
                val msg: String = fragment.getString(R.string.InfoSportelliSede_caricamento_sportelli_sede)

                // The tag given here is the one onPostExecute uses to find and remove this dialog.
                ProgressDialogFragment.newInstance(activity, fragment.sedeSearchTask, msg, true).show(
                    activity.supportFragmentManager, "progressDialogFragmentForTask"
                )
            }

            result = RicercaSedeHandler()

            val context: Context = fragment.activity!!

            var property: String

            // The endpoint comes from endpoint.properties in the app's internal files; a missing
            // file, a read failure or a missing key all leave the endpoint as "".
            try {
                val stream = context.openFileInput("endpoint.properties")
                val properties = Properties()
                stream.use { properties.load(it) }
                property = properties.getProperty("endpoint_infosportellisede_ricerca_sede") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                property = ""
            }

            endpoint = property
        }

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Unit): Unit {
            val fragment = this@SediInteresseFragment

            Log.d(fragment.TAG, "doInBackground")

            try {
                // Cancellation is checked before the request and again before parsing, so a task
                // cancelled during the request does not parse the reply.
                if (!isCancelled) {
                    val mappaParametriPOST = HashMap<String, String>()

                    // A null code throws here and is caught by the final catch, which sets
                    // hasError.
                    mappaParametriPOST["codiceSede"] = fragment.codiceSedeCompetenza!!

                    response = InpsHttpClient.postForm(endpoint, mappaParametriPOST, "", fragment.appVersion, "")

                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (ioe: IOException) {
                // A network failure clears the reply and leads to the generic error dialog.
                response = ""
                hasError = true
                Log.e(fragment.TAG, "IOException", ioe)
            } catch (pce: SAXException) {
                hasParseError = true

                try {
                    val handler = SegnalazioneHandler()

                    InpsHttpClient.parseXml(response, handler)

                    segnalazione = handler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(fragment.TAG, "Exception", ex)
                }

                Log.e(fragment.TAG, "SAXException", pce)
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(fragment.TAG, "Exception", e)
            }

            return Unit
        }

        @Deprecated("Deprecated in Java")
        override fun onCancelled() {
            super.onCancelled()

            Log.d(this@SediInteresseFragment.TAG, "onCancelled")
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)

            val fragment = this@SediInteresseFragment

            Log.d(fragment.TAG, "onPostExecute")

            // If the fragment is no longer attached to an activity, the result is dropped without
            // any dialog.
            val context: FragmentActivity = fragment.activity ?: return

            val fm = context.supportFragmentManager
            val ft = q.c(fm, fm)

            // Dialog activity
            val progress = fm.findFragmentByTag("progressDialogFragmentForTask")
            if (progress != null) {
                ft.l(progress)
                ft.h()
            }

            // Controllo della presenza di messaggi di errore
            if (hasError) {
                val titolo: String? = fragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                val messaggio: String = context.getString(R.string.MessageDialogError)

                val sh = DialogCallbackListener(context, 28, fragment)

                val builder = AlertDialogBuilder(context)
                builder.setTitle(titolo ?: context.getString(R.string.attenzione))
                builder.setMessage(messaggio)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok", sh)
                val dialog: Dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
            } else if (hasParseError) {
                val titolo: String? = fragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                val messaggio: String = segnalazione.descrizione ?: context.getString(R.string.MessageDialogError)

                val sh = DialogOkFragmentListener(context, 21, fragment)

                val builder = AlertDialogBuilder(context)
                builder.setTitle(titolo ?: context.getString(R.string.attenzione))
                builder.setMessage(messaggio)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok", sh)
                val dialog: Dialog = builder.create()
                dialog.setCancelable(false)
                dialog.show()
            } else {
                // On success the handler is expected to hold a non-null list; an empty list gives
                // the no-results dialog.
                val listaSedi: ArrayList<SedeVO> = this.result.sedi!!

                if (listaSedi.isEmpty()) {
                    val titolo: String? = fragment.getString(R.string.InfoSportelliSede_attenzione_sportelli_sede)
                    val messaggio: String? =
                        fragment.getString(R.string.InfoSportelliSede_msg_errore_generico_sportelli_sede)

                    val sh = DismissDialogListener(1, fragment)

                    val builder = AlertDialogBuilder(context)
                    builder.setTitle(titolo ?: context.getString(R.string.attenzione))
                    builder.setMessage(messaggio ?: context.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok", sh)
                    val dialog: Dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else {
                    // Only the first sede is used, so of three results only index 0 is passed on;
                    // the call is non-null, so handleSede forwards it and starts no new search.
                    fragment.handleSede(listaSedi[0])
                }
            }
        }
    }

    companion object {
        /**
         * Passed as the theme argument of setStyle, where 0 asks for the default theme.
         */
        private const val DEFAULT_FLAG = 0
    }
}

/*
 * Lets the user enter an initial yearly salary and pick a fund interval, then asks the server for
 * a pension simulation. onCreate reads the endpoints, session values and a JSON-encoded
 * GestioneMobileVO from the arguments, then starts DescrizioniTask to fetch the form's texts.
 * populateViews fills the spinner, salary field and description once both the view and the texts
 * exist, so it is called from onViewCreated or from the task's onPostExecute, whichever happens
 * second. Avanti checks the salary against bounds taken from that data, then runs SimulazioneTask
 * against the secondary endpoint. A non-empty simulation list is handed to the host activity
 * through OnAvantiListener.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import android.content.DialogInterface
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import java.io.IOException
import org.xml.sax.SAXException
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.databinding.LamiapensioneSceltafondoBinding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient
import xe.BaseFragment
import app.core.SegnalazioneHandler
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.lamiapensione.model.IntervalloFondoVO
import app.core.LaMiaPensioneHandler
import aj.DescrizioniResponseHolder

/**
 * The host activity must implement OnAvantiListener, and the arguments must carry the endpoints,
 * cookie and KEY_GM JSON read in onCreate.
 */
class SceltaFondoFragment : BaseFragment() {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so code running from a background
     * task's callback must check it for null before touching views.
     */
    private var binding: LamiapensioneSceltafondoBinding? = null

    private var onAvantiListener: OnAvantiListener? = null
    /**
     * Kept so DescrizioniTask.onPreExecute can pass this same task object to the progress dialog
     * helper.
     */
    private var descrizioniTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Target of the descriptions request; secondaryEndpoint is the target of the simulation
     * request.
     */
    private var endpoint: String? = null
    private var secondaryEndpoint: String? = null
    /**
     * cookie, appVersion and srcPortal are passed unchanged to every InpsHttpClient.postForm call
     * made by both tasks.
     */
    private var cookie: String? = null
    private var appVersion: String? = null
    private var srcPortal: String? = null
    /**
     * Stays null until DescrizioniTask's onPostExecute reaches its success branch; onViewCreated
     * uses the null check to decide whether it must populate the views itself.
     */
    private var descrizioni: DescrizioniFormVO? = null
    /**
     * Decoded from the KEY_GM argument; populateViews dereferences it and its datiRichiesti with
     * !!, so that argument has to be present.
     */
    private var gestioneMobile: GestioneMobileVO? = null
    /**
     * Both bounds stay 0 until populateViews runs, so before that the only salary onAvantiClick
     * accepts is 0.
     */
    private var maxValue = 0
    private var minValue = 0
    /**
     * Written by onAvantiClick just before SimulazioneTask starts; the task reads it with !!, so
     * the task is only started after a successful validation.
     */
    private var retribuzioneIniziale: String? = null
    private var intervalliAdapter: ArrayAdapter<String>? = null
    /**
     * Same order as the spinner items built in populateViews, so the spinner's selected position
     * indexes straight into this list.
     */
    private var listaIntervalli: ArrayList<IntervalloFondoVO>? = null

    private val TAG = "SceltaFondoFragment"

    /**
     * Id of the chosen interval, sent as gestioneProiezione; keeps its previous value when no
     * spinner position maps to an interval.
     */
    var gestioneProiezione : String = ""

    /**
     * Callback to the host activity, called with the server's GestioneMobileVO once a simulation
     * list comes back.
     */
    interface OnAvantiListener {
        fun onAvanti(gestioneMobile: GestioneMobileVO)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Casting here makes a host that lacks the interface fail as soon as it attaches, with a
        // message naming the host, not later on the first Avanti.
        onAvantiListener = try {
            context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnAvantiListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        initialize()

        if (arguments != null) {
            endpoint = arguments!!.getString("KEY_ENDPOINT")
            secondaryEndpoint = arguments!!.getString("KEY_ENDPOINT_1")
            cookie = arguments!!.getString("KEY_Cookie")
            srcPortal = arguments!!.getString("KEY_SRC_PORTAL")
            appVersion = arguments!!.getString("KEY_VERSIONE_APP")
            val str_gestioneMobile: String? = arguments!!.getString("KEY_GM")
            // A TypeToken gives Gson the target type. If KEY_GM is absent, fromJson receives null
            // and returns null, leaving gestioneMobile null.
            val typeGestioneMobile = object : TypeToken<GestioneMobileVO>() {}.type
            gestioneMobile = Gson().fromJson(str_gestioneMobile, typeGestioneMobile)
        }

        // The request starts in onCreate, before any view exists. Its result may therefore arrive
        // before or after onCreateView, and both orders are handled.
        descrizioniTask = DescrizioniTask()
        (descrizioniTask as DescrizioniTask).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Tracks the id currently being looked up, so the exception below names the first missing
        // view. For example, if iv_info is absent, the message names iv_info and the later lookups
        // are skipped.
        var viewResourceId : Int = R.id.btnAvanti
        val v: View = inflater.inflate(R.layout.lamiapensione_sceltafondo, container, false)
        val btnAvanti = ViewBindings.findChildViewById<Button>(v, R.id.btnAvanti)
        if (btnAvanti != null) {
            viewResourceId = R.id.et_importo_annuale
            val etImportoAnnuale = ViewBindings.findChildViewById<EditText>(v, R.id.et_importo_annuale)
            if (etImportoAnnuale != null) {
                viewResourceId = R.id.iv_info
                val ivInfo = ViewBindings.findChildViewById<ImageView>(v, R.id.iv_info)
                if (ivInfo != null) {
                    viewResourceId = R.id.sp_fondo
                    val spFondo = ViewBindings.findChildViewById<Spinner>(v, R.id.sp_fondo)
                    if (spFondo != null) {
                        viewResourceId = R.id.tv_descr_sceltafondo
                        val tvDescrSceltafondo = ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.tv_descr_sceltafondo)
                        if (tvDescrSceltafondo != null) {
                            // The layout's root has to be a LinearLayout for this cast and for the
                            // generated binding.
                            binding = LamiapensioneSceltafondoBinding.bind(v as LinearLayout)
                            return binding?.root
                        }
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(viewResourceId)
        )
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        (binding!!.btnAvanti as Button).setOnClickListener { onAvantiClick() }

        // Covers the case where DescrizioniTask finished before the view existed. Otherwise its
        // onPostExecute calls populateViews once binding is set.
        if (descrizioni != null) populateViews()
    }

    fun populateViews() {
        var retribuzioneVO: DatoRichiestoVO? = null
        // Scans the requested data for the salary entry and the fund-interval entry. If a name
        // repeats, its last occurrence wins.
        for (datoRichiestoVO in gestioneMobile!!.datiRichiesti!!) {
            if (datoRichiestoVO.nome == "retribuzioneIniziale") {
                try {
                    // A non-numeric or null bound falls back to the range 0..9999999. If several
                    // entries share this name, the last one processed sets the bounds.
                    minValue = datoRichiestoVO.valoreminimo!!.toInt()
                    maxValue = datoRichiestoVO.valoremassimo!!.toInt()
                } catch (ex: RuntimeException) {
                    Log.d(TAG, "numero non valido")
                    minValue = 0
                    maxValue = 9999999
                }
                retribuzioneVO = datoRichiestoVO
                // An entry already taken as the salary is not also checked against
                // gestioneProiezione.
                continue
            }
            if (datoRichiestoVO.nome == "gestioneProiezione") {
                // Each interval's descrizione becomes one spinner row, in list order. Position 0
                // is therefore the first IntervalloFondoVO, which onAvantiClick relies on when it
                // maps the selection back to an id.
                var items : ArrayList<String> = ArrayList<String>()
                for (intervallo : IntervalloFondoVO in datoRichiestoVO.listaIntervalli!!) {
                    items.add(intervallo.descrizione!!)
                }
                intervalliAdapter = ArrayAdapter<String>(
                    requireContext(),
                    R.layout.multiline_spinner_dropdown_item,
                    items
                )

                (binding!!.spFondo as Spinner).setAdapter(intervalliAdapter)

                listaIntervalli = datoRichiestoVO.listaIntervalli
            }
        }

        // Prefills the field with the salary value the server sent, when a retribuzioneIniziale
        // entry was found.
        if (retribuzioneVO != null) {
            (binding!!.etImportoAnnuale as EditText).setText(retribuzioneVO.valore)
        }
        (binding!!.tvDescrSceltafondo as AppCompatTextView).text = descrizioni?.sceltaFondoA

        // The info listener is attached only here, so the icon does nothing until the views are
        // populated.
        binding!!.ivInfo.setOnClickListener { showInformativa() }
    }

    /**
     * Avanti: the salary must be a whole number within the bounds of the fund data; the chosen
     * fund's interval goes as gestioneProiezione, and the simulation is asked for.
     */
    private fun onAvantiClick() {
        // Blank text, decimals or numbers beyond Int range all give null and are rejected like
        // out-of-range values. With bounds 1000..50000, "999" and "1000.5" are rejected, while
        // "1000" and "50000" pass.
        val valore = binding!!.etImportoAnnuale.text.toString().toIntOrNull()
        if (valore == null || valore < minValue || valore > maxValue) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.attenzione)
                .setMessage("Inserire un importo che sia compreso tra $minValue e $maxValue")
                .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                .create().show()
            return
        }
        retribuzioneIniziale = valore.toString()
        // getOrNull covers position -1, when nothing is selected, and a null list. In both cases
        // gestioneProiezione keeps whatever it held before.
        val posizione = binding!!.spFondo.selectedItemPosition
        listaIntervalli?.getOrNull(posizione)?.let { gestioneProiezione = it.id ?: "" }
        // Each valid click starts a new task, each showing its own progress dialog under the
        // shared tag.
        SimulazioneTask().execute()
    }

    /** Info icon: the form's note on the salary amount. */
    private fun showInformativa() {
        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.attenzione)
            .setMessage(descrizioni?.informativaImporto)
            .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late task callbacks see null and skip populateViews.
        binding = null
    }

    /**
     * Fetches the form texts, parsing the XML response into a DescrizioniResponseHolder. On
     * failure, it tries to read a server Segnalazione to show instead.
     */
    inner class DescrizioniTask :
        AsyncTask<Unit, Unit, Unit>() {
        private var response: String? = null
        private var parsedResult: DescrizioniResponseHolder = DescrizioniResponseHolder()
        private var segnalazione = Segnalazione()
        /**
         * hasIoError means no usable answer. hasSaxError means the answer was not the expected
         * document but may still be a Segnalazione.
         */
        private var hasIoError = false
        private var hasSaxError = false

        override fun doInBackground(vararg params: Unit): Unit? {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    // No form fields are sent; the request carries only the cookie, version and
                    // portal values.
                    val formParams: HashMap<String, String> = HashMap()
                    response = InpsHttpClient.postForm(endpoint, formParams, cookie, appVersion, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parsedResult)
                    }
                }
            } catch (e: IOException) {
                // Any failure before or during the post marks an IO error and clears the response.
                response = ""
                hasIoError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // The body did not parse as descriptions, so it is reparsed as a Segnalazione. If
                // that also fails, hasIoError is set as well and wins in onPostExecute, which
                // shows the generic message.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: Exception) {
                    hasIoError = true
                    Log.e(TAG, "Exception", e1)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                hasIoError = true
                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            // activity is null once the fragment is detached. Then no dialog is removed or shown,
            // and descrizioni is never set.
            val activity: FragmentActivity? = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val fragmentTransaction =
                    fragmentManager.beginTransaction()
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                    // commitAllowingStateLoss lets the removal go through even if the activity has
                    // already saved its state.
                    fragmentTransaction.commitAllowingStateLoss()
                }
                // IO errors are checked first, so a SAX error whose Segnalazione fallback also
                // failed shows the generic message.
                if (hasIoError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    builder.create().show()
                } else if (hasSaxError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    // Uses the server's own description when the Segnalazione has one, otherwise
                    // the generic error text.
                    builder.setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    builder.create().show()
                } else {
                    descrizioni = parsedResult.descrizioniForm!!
                    // An empty description or info text counts as a failed load. A generic error
                    // is shown and the views are left unpopulated, even though descrizioni has
                    // already been assigned.
                    if (descrizioni!!.sceltaFondoA == "" ||
                        descrizioni!!.informativaImporto == ""
                    ) {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(getString(R.string.attenzione))
                        builder.setMessage(resources.getString(R.string.msg_errore_generico))
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        val dialog: Dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        // binding is null if the view is not created yet or was destroyed;
                        // onViewCreated populates later in the first case.
                        if (binding != null) populateViews()
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity: FragmentActivity? = activity
            if (activity != null) {
                // The tag matches the lookup in onPostExecute, which is how the dialog is found
                // and removed.
                ProgressDialogHelper.newInstance(
                    activity,
                    descrizioniTask,
                    getString(R.string.caricamento),
                    true
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A new holder per run, so parsed data never carries over between runs.
            parsedResult = DescrizioniResponseHolder()
        }
    }

    /**
     * Posts the validated salary, plus the chosen interval id when intervals exist, and forwards a
     * non-empty simulation list to the host activity.
     */
    inner class SimulazioneTask :
        AsyncTask<Unit, Unit, Unit>() {
        val tipoRichiesta = "simulazione"
        private var response: String? = null
        private var parsedResult: LaMiaPensioneHandler = LaMiaPensioneHandler()
        private var segnalazione = Segnalazione()
        private var hasIoError = false
        private var hasSaxError = false
        /**
         * Copied from tipoRichiesta in doInBackground. onPostExecute acts on a successful parse
         * only when this equals "simulazione", ignoring case.
         */
        private var richiestaSimulazione = ""

        override fun doInBackground(vararg params: Unit): Unit? {
            Log.d(TAG, "doInBackground")
            try {
                if (!isCancelled) {
                    richiestaSimulazione = tipoRichiesta
                    val formParams: HashMap<String, String> = HashMap()
                    formParams["paginaRichiesta"] = richiestaSimulazione
                    formParams["retribuzioneIniziale"] = retribuzioneIniziale!!
                    // The interval id is sent only when the data offered intervals. For example,
                    // salary 25000 with intervals gives paginaRichiesta,
                    // retribuzioneIniziale=25000 and gestioneProiezione, while without intervals
                    // only the first two are sent.
                    if (listaIntervalli != null && !listaIntervalli!!.isEmpty()) {
                        formParams["gestioneProiezione"] = this@SceltaFondoFragment.gestioneProiezione
                    }
                    // Posted to secondaryEndpoint, not the endpoint used for the descriptions.
                    response = InpsHttpClient.postForm(secondaryEndpoint, formParams, cookie, appVersion, srcPortal)
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(response, parsedResult)
                    }
                }
            } catch (e: IOException) {
                response = ""
                hasIoError = true
                Log.e(TAG, "IOException", e)
            } catch (e: SAXException) {
                // Same fallback as the descriptions task: reparse the body as a Segnalazione, and
                // treat failure of that step as an IO error.
                hasSaxError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (e1: java.lang.Exception) {
                    hasIoError = true
                    Log.e(TAG, "Exception", e1)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: java.lang.Exception) {
                response = ""
                hasIoError = true
                Log.e(TAG, "Exception", e)
            }
            return Unit
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }

        override fun onPostExecute(result: Unit?) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")
            val activity: FragmentActivity? = activity
            if (activity != null) {
                val fragmentManager = activity.supportFragmentManager
                val fragmentTransaction =
                    fragmentManager.beginTransaction()
                val fragment =
                    activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")
                if (fragment != null) {
                    fragmentTransaction.remove(fragment)
                    fragmentTransaction.commitAllowingStateLoss()
                }
                if (hasIoError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    )
                    builder.create().show()
                } else if (hasSaxError) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(activity.getString(R.string.attenzione))
                    builder.setMessage(segnalazione.descrizione ?: activity.getString(R.string.MessageDialogError))
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "Ok",
                        DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                    )
                    builder.create().show()
                } else {
                    // A successful parse is taken to have produced a gestione object.
                    val serviceResponse: GestioneMobileVO = parsedResult.gestione!!
                    if (richiestaSimulazione.equals("simulazione", true)) {
                        // Only a non-null, non-empty listaSimulazioni moves the flow on to the
                        // host; an empty or missing list shows the generic error instead.
                        if (serviceResponse.listaSimulazioni != null &&
                            serviceResponse.listaSimulazioni!!.size != 0
                        ) {
                            if (onAvantiListener != null) {
                                onAvantiListener!!.onAvanti(serviceResponse)
                            }
                        } else {
                            val builder = AlertDialog.Builder(activity)
                            builder.setTitle(getString(R.string.attenzione))
                            builder.setMessage(resources.getString(R.string.msg_errore_generico))
                            builder.setCancelable(false)
                            builder.setPositiveButton(
                                "Ok",
                                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                            )
                            val dialog: Dialog = builder.create()
                            dialog.setCancelable(false)
                            dialog.show()
                        }
                    }
                }
            }
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")
            val activity: FragmentActivity? = activity
            if (activity != null) {
                ProgressDialogHelper.newInstance(
                    activity,
                    this,
                    getString(R.string.caricamento),
                    true
                ).show(activity.supportFragmentManager, "progressDialogFragmentForTask")
            }
            // A new handler per run, so a retry never sees an earlier response's gestione.
            parsedResult = LaMiaPensioneHandler()
        }
    }
}

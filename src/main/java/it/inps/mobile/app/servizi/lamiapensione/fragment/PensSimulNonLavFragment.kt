/*
 * Shows one of two explanatory texts for a pension simulation step and, from the second of them,
 * starts the simulation request. The texts come from a DescrizioniFormVO: it is either
 * deserialized from the fragment arguments or, when absent, fetched by DescriptionLoadTask from
 * endpoint1 and parsed out of an XML reply. On the first form the Avanti button only hands the
 * texts to the host through onNextForm. On the second it runs SimulationTask, which posts values
 * taken from gestioneMobile to endpoint and passes the parsed result to onSimulationReady. The
 * host activity must implement OnAvantiListener, and updateDescriptions needs the view binding to
 * exist before it runs.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import aj.DescrizioniResponseHolder
import app.core.LaMiaPensioneHandler
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.Segnalazione
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.DatoRichiestoVO
import it.inps.mobile.app.servizi.lamiapensione.model.DescrizioniFormVO
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import java.io.IOException
import java.lang.reflect.Type
import org.xml.sax.SAXException
import androidx.appcompat.app.AlertDialog
import xe.BaseFragment
import app.core.SegnalazioneHandler
import it.inps.mobile.app.servizi.activity.databinding.LamiapensioneNonlav1Binding
import zm.ProgressDialogHelper
import app.core.InpsHttpClient

class PensSimulNonLavFragment : BaseFragment() {

    /**
     * Holds whichever background task was started last; the Avanti click on the second form
     * replaces the description task with a SimulationTask, and both tasks pass this field to the
     * progress dialog.
     */
    private var loadTask: AsyncTask<Unit, Unit, Unit>? = null

    /**
     * endpoint is used only by SimulationTask and endpoint1 only by DescriptionLoadTask; cookie,
     * versioneApp and srcPortal are sent with both requests.
     */
    private var endpoint: String? = null
    private var endpoint1: String? = null
    private var cookie: String? = null
    private var versioneApp: String? = null
    private var srcPortal: String? = null

    /**
     * Deserialized from the KEY_GM argument; SimulationTask dereferences it and its datiRichiesti
     * list without a null check.
     */
    private var gestioneMobile: GestioneMobileVO? = null

    /**
     * Stays null until it is read from the arguments or filled in by
     * DescriptionLoadTask.onPostExecute; a null value in onCreate is what starts the download.
     */
    private var descrizioniForm: DescrizioniFormVO? = null

    private var listener: OnAvantiListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LamiapensioneNonlav1Binding? = null

    private var rispostaPrimaForm: String? = null

    private var pendingText: String? = null

    /**
     * False selects nonLavA and the onNextForm path; true selects nonLavB and the SimulationTask
     * path.
     */
    private var secondaForm: Boolean = false

    /**
     * The host activity implements this; onAttach casts the context to it and fails if the cast
     * does not hold.
     */
    interface OnAvantiListener {
        fun onNextForm(vo: DescrizioniFormVO)

        fun onSimulationReady(gestioneMobile: GestioneMobileVO?)

        fun onAnswerSelected(answer: String?, vo: DescrizioniFormVO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        initialize()
        if (arguments != null) {
            // Each value is read under the same key that newInstance writes, so a key renamed in
            // one place must be renamed in the other.
            endpoint = arguments!!.getString("KEY_ENDPOINT")
            endpoint1 = arguments!!.getString("KEY_ENDPOINT_1")
            cookie = arguments!!.getString("KEY_Cookie")
            srcPortal = arguments!!.getString("KEY_SRC_PORTAL")
            versioneApp = arguments!!.getString("KEY_VERSIONE_APP")
            rispostaPrimaForm = arguments!!.getString("RISPOSTAPRIMAFORM")
            secondaForm = arguments!!.getBoolean("SECONDAFORM", false)
            // newInstance serializes a null form with Gson, which gives the text "null", and Gson
            // turns that back into null here; so a form that was not passed ends up null and is
            // then downloaded.
            var value: String? = arguments!!.getString("DESCRDOMANDE")
            if (value != null) {
                val type: Type = object : TypeToken<DescrizioniFormVO?>() {}.type
                descrizioniForm = Gson().fromJson(value, type)
            }
            value = arguments!!.getString("KEY_GM")
            if (value != null) {
                val type: Type = object : TypeToken<GestioneMobileVO?>() {}.type
                gestioneMobile = Gson().fromJson(value, type)
            }

        }
        // When the form came with the arguments no request is made and onViewCreated fills in the
        // text straight away.
        if (descrizioniForm == null) {
            loadTask = DescriptionLoadTask()
            loadTask!!.execute()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the form is still being downloaded, DescriptionLoadTask calls updateDescriptions
        // once it finishes.
        if (descrizioniForm != null) updateDescriptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Each required child view is looked up in turn, and missingId is moved forward before
        // each lookup so that it always names the first view that was not found.
        val view = inflater.inflate(R.layout.lamiapensione_nonlav_1, container, false)
        var missingId = R.id.btnAvanti
        val btnAvanti = ViewBindings.findChildViewById<Button>(view, R.id.btnAvanti)
        if (btnAvanti != null) {
            // Example: if btnAvanti is found but the spinner is not, missingId is left at
            // sp_risposta_nolav and that resource name appears in the exception.
            missingId = R.id.sp_risposta_nolav
            val spRisposta = ViewBindings.findChildViewById<Spinner>(view, R.id.sp_risposta_nolav)
            if (spRisposta != null) {
                missingId = R.id.tv_descr_nolav
                val tvDescr = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_descr_nolav)
                if (tvDescr != null) {
                    val root = view as LinearLayout
                    // The binding is created only after all three views are confirmed, so code
                    // that uses binding!! can rely on those views being there.
                    binding = LamiapensioneNonlav1Binding.bind(root)
                    return root
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        binding = null
    }

    /**
     * Requires binding to be set; it is called from onViewCreated and from
     * DescriptionLoadTask.onPostExecute.
     */
    private fun updateDescriptions() {
        with(binding!!) {
            if (!secondaForm) {
                tvDescrNolav.text = descrizioniForm?.nonLavA
            } else {
                tvDescrNolav.text = descrizioniForm?.nonLavB
            }
            // The listener is installed only once descriptions are available, so before that a tap
            // on Avanti does nothing.
            btnAvanti.setOnClickListener {
                if (!secondaForm) {
                    listener!!.onNextForm(descrizioniForm!!)
                } else {
                    loadTask = SimulationTask()
                    loadTask!!.execute()
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Failing here makes a host without the callbacks crash at attach time instead of
            // later on a button tap.
            listener = context as OnAvantiListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString().plus(" must implement OnAvantiListener"))
        }
    }

    /**
     * Posts an empty form to endpoint1, parses the XML reply into a DescrizioniResponseHolder, and
     * on the main thread either shows an error dialog or stores the form and refreshes the text.
     */
    inner class DescriptionLoadTask : AsyncTask<Unit, Unit, Unit>() {

        private var response: String? = null

        /**
         * ioError covers transport and unexpected failures; parseError means the reply was not the
         * expected XML and may contain a server notice (Segnalazione) instead.
         */
        private var ioError = false
        private var parseError = false

        /**
         * Filled by the XML parser in doInBackground and read back in onPostExecute.
         */
        private var result: DescrizioniResponseHolder = DescrizioniResponseHolder()

        private var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")

            val fragment = this@PensSimulNonLavFragment
            val ctx = fragment.activity
            if (ctx != null) {
                val localProgressDialog = ProgressDialogHelper.newInstance(
                    ctx,
                    fragment.loadTask,
                    fragment.getString(R.string.caricamento),
                    true
                )
                // Shown under a fixed tag so that onPostExecute can find and remove it.
                localProgressDialog.show(ctx.supportFragmentManager, TAG_PROGRESS_DIALOG_FOR_TASK)
            }
            // A fresh holder per run keeps values from an earlier run out of the new result.
            result = DescrizioniResponseHolder()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")
            val fragment = this@PensSimulNonLavFragment
            try {
                // The cancellation checks skip the request if the task was cancelled before
                // starting, and skip parsing if it was cancelled while the post was running.
                if (!isCancelled) {
                    // This request sends no form fields.
                    val map: HashMap<String?, String?> = HashMap()
                    response = InpsHttpClient.postForm(
                        fragment.endpoint1, map,
                        fragment.cookie,
                        fragment.versioneApp,
                        fragment.srcPortal
                    )
                    if (!isCancelled) {
                        InpsHttpClient.parseXml(
                            response,
                            result
                        )
                    }
                }
            } catch (ioe: IOException) {
                // The reply is cleared so that nothing partial is kept.
                response = ""
                ioError = true
                Log.e(TAG, "IOException", ioe)
            } catch (e: SAXException) {
                // A reply that fails to parse as descriptions is parsed again as a server notice,
                // so that its description can be shown to the user.
                parseError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (ex: Exception) {
                    // If the notice cannot be parsed either, ioError is set as well, and because
                    // ioError is checked first the generic error dialog wins over the notice.
                    ioError = true
                    Log.e(TAG, "Exception", ex)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                ioError = true
                Log.e(TAG, "Exception", e)
            }
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")

            val fragment = this@PensSimulNonLavFragment
            // Without an activity there is nothing to show dialogs on, so the progress dialog is
            // left in place and the result is dropped.
            val ctx = fragment.activity ?: return
            // Close the loading dialog opened in onPreExecute
            val transaction = ctx.supportFragmentManager.beginTransaction()
            val progressDialog = ctx.supportFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG_FOR_TASK)
            if (progressDialog != null) {
                transaction.remove(progressDialog)
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss()
            }
            if (ioError) {
                val builder = AlertDialog.Builder(ctx)
                builder.setTitle(ctx.getString(R.string.attenzione))
                builder.setMessage(ctx.getString(R.string.MessageDialogError))
                builder.setCancelable(false)
                builder.setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.create().show()
            } else if (parseError) {
                // A notice without a description falls back to the generic error message.
                var descr: String? = segnalazione.descrizione
                if (descr == null) descr = ctx.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(ctx)
                builder.setTitle(ctx.getString(R.string.attenzione))
                builder.setMessage(descr)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.create().show()
            } else {
                // In the success branch the parsed form is assumed to be present.
                fragment.descrizioniForm = this.result.descrizioniForm!!
                // An empty nonLavA or nonLavB counts as a failed download: the error dialog is
                // shown and the texts are not displayed.
                if (fragment.descrizioniForm!!.nonLavA == "" || fragment.descrizioniForm!!.nonLavB == "") {
                    val errore1 = fragment.getString(R.string.attenzione) ?: ctx.getString(R.string.attenzione)
                    val errore2 = fragment.resources.getString(R.string.msg_errore_generico)
                        ?: ctx.getString(R.string.MessageDialogError)
                    val builder = AlertDialog.Builder(ctx)
                    builder.setTitle(errore1)
                    builder.setMessage(errore2)
                    builder.setCancelable(false)
                    builder.setPositiveButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }
                    val dialog = builder.create()
                    dialog.setCancelable(false)
                    dialog.show()
                } else
                    fragment.updateDescriptions()
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }

    /**
     * Builds the simulation request from gestioneMobile.datiRichiesti, posts it to endpoint,
     * parses the reply into a LaMiaPensioneHandler, and hands the parsed gestione to the host when
     * it contains simulations.
     */
    inner class SimulationTask : AsyncTask<Unit, Unit, Unit>() {
        /**
         * page is set to pageName only after the request parameters have been built; onPostExecute
         * compares the two.
         */
        private var page = ""
        private var pageName = "simulazione"

        private var response: String? = null

        private var hasError = false
        private var hasParseError = false

        private var result: LaMiaPensioneHandler = LaMiaPensioneHandler()

        private var segnalazione: Segnalazione = Segnalazione()

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(TAG, "onPreExecute")

            val fragment = this@PensSimulNonLavFragment
            val ctx = fragment.activity
            if (ctx != null) {
                val localProgressDialog = ProgressDialogHelper.newInstance(
                    ctx,
                    fragment.loadTask,
                    fragment.getString(R.string.caricamento),
                    true
                )
                localProgressDialog.show(ctx.supportFragmentManager, TAG_PROGRESS_DIALOG_FOR_TASK)
            }
            result = LaMiaPensioneHandler()
        }

        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(TAG, "doInBackground")
            val fragment = this@PensSimulNonLavFragment
            try {
                if (!isCancelled) {
                    var retribuzioneIniziale = ""
                    var dataInizioProiezione = ""
                    var dataSospensione =  ""
                    // A missing gestioneMobile or datiRichiesti throws here and is reported
                    // through the generic Exception branch as hasError.
                    var datiRichiesti = fragment.gestioneMobile!!.datiRichiesti
                    val itr: MutableIterator<DatoRichiestoVO?> = datiRichiesti!!.iterator()
                    while (itr.hasNext()) {
                        val datoRichiestoVO: DatoRichiestoVO? = itr.next()
                        // Only three item names are read and all others are ignored; if a name
                        // repeats, the last item wins, and a name that never appears leaves its
                        // value as the empty string.
                        when(datoRichiestoVO!!.nome) {
                            "retribuzioneIniziale" -> {
                                retribuzioneIniziale =  datoRichiestoVO!!.valore!!
                            }
                            "dataInizioProiezione" -> {
                                dataInizioProiezione =  datoRichiestoVO!!.valore!!
                            }
                            "dataSospensione" -> {
                                // Unlike the other two, the suspension date is taken from
                                // valoreminimo, not from valore.
                                dataSospensione = datoRichiestoVO!!.valoreminimo!!
                            }
                        }
                    }
                    page = pageName
                    val map: HashMap<String?, String?> = HashMap()
                    // paginaRichiesta tells the server which page is being requested, here
                    // "simulazione".
                    map["paginaRichiesta"] = page
                    map["retribuzioneIniziale"] = retribuzioneIniziale.toString()
                    map["dataInizioProiezione"] = dataInizioProiezione.toString()
                    map["dataSospensione"] = dataSospensione.toString()
                    response = InpsHttpClient.postForm(
                        fragment.endpoint,
                        map,
                        fragment.cookie,
                        fragment.versioneApp,
                        fragment.srcPortal
                    )
                    if (!isCancelled) {
                        // The parsed data is read from result.gestione in onPostExecute.
                        InpsHttpClient.parseXml(response, result)
                    }
                }
            } catch (ioe: IOException) {
                response = ""
                hasError = true
                Log.e(TAG, "IOException", ioe)
            } catch (e: SAXException) {
                // Same fallback as in DescriptionLoadTask: the reply is parsed again as a server
                // notice for the error dialog.
                hasParseError = true
                try {
                    val segnalazioneHandler = SegnalazioneHandler()
                    InpsHttpClient.parseXml(response, segnalazioneHandler)
                    segnalazione = segnalazioneHandler.segnalazione
                } catch (ex: Exception) {
                    hasError = true
                    Log.e(TAG, "Exception", ex)
                }
                Log.e(TAG, "SAXException", e)
            } catch (e: Exception) {
                response = ""
                hasError = true
                Log.e(TAG, "Exception", e)
            }
        }

        override fun onPostExecute(result: Unit) {
            super.onPostExecute(result)
            Log.d(TAG, "onPostExecute")

            val fragment = this@PensSimulNonLavFragment
            // Without an activity the progress dialog stays and the host is not notified.
            val ctx = fragment.activity ?: return
            // Close the loading dialog opened in onPreExecute
            val transaction = ctx.supportFragmentManager.beginTransaction()
            val progressDialog = ctx.supportFragmentManager.findFragmentByTag(TAG_PROGRESS_DIALOG_FOR_TASK)
            if (progressDialog != null) {
                transaction.remove(progressDialog)
                transaction.commitAllowingStateLoss()
            }
            // hasError is checked before hasParseError, so a notice that also failed to parse
            // shows the generic message.
            if (hasError) {
                val builder = AlertDialog.Builder(ctx)
                builder.setTitle(ctx.getString(R.string.attenzione))
                builder.setMessage(ctx.getString(R.string.MessageDialogError))
                builder.setCancelable(false)
                builder.setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.create().show()
            } else if (hasParseError) {
                var descr: String? = segnalazione.descrizione
                if (descr == null) descr = ctx.getString(R.string.MessageDialogError)
                val builder = AlertDialog.Builder(ctx)
                builder.setTitle(ctx.getString(R.string.attenzione))
                builder.setMessage(descr)
                builder.setCancelable(false)
                builder.setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.create().show()
            } else {
                val gestioneMobile = this.result.gestione!!
                // On success this always holds, because doInBackground sets page just before
                // sending the request.
                if (page.equals(pageName, true)) {
                    // The simulation is usable only when the list of simulations is present and not empty
                    var flg = true
                    // Example: a null list or one with size 0 leaves flg true and shows the error
                    // dialog; a list of three simulations sets flg to false and the host receives
                    // the result.
                    if (gestioneMobile.listaSimulazioni != null) {
                        if (gestioneMobile.listaSimulazioni?.size != 0) {
                            flg = false
                        }
                    }
                    if (flg) {
                        val errore1 = fragment.getString(R.string.attenzione) ?: ctx.getString(R.string.attenzione)
                        val errore2 = fragment.resources.getString(R.string.msg_errore_generico)
                            ?: ctx.getString(R.string.MessageDialogError)
                        val builder = AlertDialog.Builder(ctx)
                        builder.setTitle(errore1)
                        builder.setMessage(errore2)
                        builder.setCancelable(false)
                        builder.setPositiveButton("Ok") { dialog, _ ->
                            dialog.dismiss()
                        }
                        val dialog = builder.create()
                        dialog.setCancelable(false)
                        dialog.show()
                    } else {
                        // The safe call skips the callback if the fragment has no listener.
                        fragment.listener?.onSimulationReady(gestioneMobile)
                    }
                }
            }
        }

        override fun onCancelled() {
            super.onCancelled()
            Log.d(TAG, "onCancelled")
        }
    }

    companion object {
        /**
         * Packs every value into the arguments Bundle so that onCreate can restore it; both value
         * objects travel as Gson JSON strings.
         */
        fun newInstance(
            endpoint: String?, endpoint1: String?, cookie: String?, versioneApp: String?, srcPortal: String,
            gm: GestioneMobileVO,
            secondaForm: Boolean,
            descrizioniForm: DescrizioniFormVO?,
            rispostaPrimaForm: String?
        ): PensSimulNonLavFragment {
            val fragment = PensSimulNonLavFragment()
            val arguments = Bundle()
            arguments.putString("KEY_ENDPOINT", endpoint)
            arguments.putString("KEY_ENDPOINT_1", endpoint1)
            arguments.putString("KEY_Cookie", cookie)
            arguments.putString("KEY_SRC_PORTAL", srcPortal)
            arguments.putString("KEY_VERSIONE_APP", versioneApp)
            arguments.putString("RISPOSTAPRIMAFORM", rispostaPrimaForm)
            arguments.putBoolean("SECONDAFORM", secondaForm)
            arguments.putString("KEY_GM", Gson().toJson(gm))
            arguments.putString("DESCRDOMANDE", Gson().toJson(descrizioniForm))
            fragment.arguments = arguments
            return fragment
        }

        private const val TAG = "PensSimulNonLavFragment"
        /**
         * Shared by both tasks, so only one progress dialog at a time can be found and removed by
         * this tag.
         */
        private const val TAG_PROGRESS_DIALOG_FOR_TASK = "progressDialogFragmentForTask"
    }
}

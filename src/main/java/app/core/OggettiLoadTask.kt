/*
 * Loads a new request's subjects on a background thread and fills the category spinner.
 * onPreExecute shows a tagged progress dialog, doInBackground posts the form and parses the reply
 * while only setting flags, and onPostExecute removes that dialog by its tag. It then either shows
 * a single error dialog or stores the subjects and builds the categories.
 */
package app.core

import android.os.AsyncTask
import android.util.Log
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cassettoprevidenziale.model.OggettoCassPrev
import org.xml.sax.SAXException
import zm.ProgressDialogHelper
import java.io.IOException

/**
 * The subjects of a new request ([NewRequestFragment]), asked once a contribution position is
 * chosen: dominio and deprecati (values[0], values[1]) are posted to the form's OGGETTI address,
 * the subjects are kept in [NewRequestFragment.subjects] and their categories, headed by
 * "Selezione", fill the first subject spinner (the second follows the chosen category).
 */
class OggettiLoadTask(private val fragment: NewRequestFragment, private val values: ArrayList<String>) :
    AsyncTask<Unit, Unit, Unit>() {
    /**
     * Collects the parsed subjects; its items are read only after the task ends and are cast to
     * OggettoCassPrev there.
     */
    private val handler = ServiceXmlHandler(0)
    private var failed = false
    private var sessionExpired = false
    private var segnalazione: String? = null

    override fun onPreExecute() {
        fragment.activity?.let {
            ProgressDialogHelper.newInstance(it, this, fragment.getString(R.string.caricamento), false)
                .show(it.supportFragmentManager, "progressDialogFragmentForTask")
        }
    }

    override fun doInBackground(vararg params: Unit) {
        var response: String? = null
        try {
            val form = HashMap<String, String>()
            form["dominio"] = values[0]
            form["deprecati"] = values[1]
            response = InpsHttpClient.postForm(fragment.objectsValue, form, fragment.cookie, fragment.appVersion, fragment.sourcePortal)
            if (!isCancelled) InpsHttpClient.parseXml(response, handler)
        } catch (e: IOException) {
            failed = true
            Log.e(fragment.TAG, "IOException", e)
        } catch (e: SAXException) {
            try {
                val segHandler = SegnalazioneHandler()
                InpsHttpClient.parseXml(response, segHandler)
                segnalazione = segHandler.segnalazione.descrizione ?: ""
            } catch (e1: Exception) {
                failed = true
            }
            Log.e(fragment.TAG, "SAXException", e)
        } catch (e: SessionExpiredException) {
            sessionExpired = true
        } catch (e: Exception) {
            failed = true
            Log.e(fragment.TAG, "Exception", e)
        }
    }

    override fun onPostExecute(result: Unit) {
        // With the fragment detached nothing runs, not even the removal of the progress dialog.
        val activity = fragment.activity ?: return
        activity.supportFragmentManager.findFragmentByTag("progressDialogFragmentForTask")?.let {
            activity.supportFragmentManager.beginTransaction().remove(it).commit()
        }
        @Suppress("UNCHECKED_CAST")
        val subjects = handler.items as ArrayList<OggettoCassPrev>?
        val message = when {
            sessionExpired -> activity.getString(R.string.sessione_utente_terminata)
            segnalazione != null -> segnalazione
            failed || subjects.isNullOrEmpty() -> activity.getString(R.string.msg_errore_generico)
            else -> null
        }
        if (message != null) {
            AlertDialog.Builder(activity).setTitle(R.string.attenzione).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, if (sessionExpired) GenericOkListener(0, fragment) else DialogAction(0))
                .show()
            return
        }
        fragment.subjects = subjects
        val categories = ArrayList<String>()
        // subjects is not null here, because a null list has already returned with the generic
        // message.
        for (subject in subjects!!) {
            // Categories keep first-seen order without repeats, and Selezione then goes in front.
            // For example, subjects in categories A, B, A give Selezione, A, B, so spinner
            // position 0 is the placeholder.
            if (!categories.contains(subject.getCategoria())) categories.add(subject.getCategoria())
        }
        categories.add(0, "Selezione")
        fragment.binding.objectSpinner1.adapter = ArrayAdapter(activity, R.layout.multiline_spinner_dropdown_item, categories)
    }
}

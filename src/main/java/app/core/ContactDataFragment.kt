/*
 * Shows the user's contact details in a layout whose contact inputs are disabled. onCreate copies
 * the endpoint, cookie, portal and app-version arguments into fields and starts a ScreenLoadTask,
 * kept in loadTask. onCreateView inflates the layout, checks that each expected child view exists
 * and keeps the binding. onViewCreated then shows the warning text and disables the inputs through
 * that binding, which lives only between onCreateView and onDestroyView.
 */
package app.core

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.CassPreviDatiContattoBinding
import java.util.HashMap

/**
 * Mostra in sola lettura i dati di contatto dell'utente.
 */
class ContactDataFragment : BaseFragment() {

    /**
     * Set in onCreate to the handle of the started ScreenLoadTask.
     */
    var loadTask: AsyncTask<*, *, *>? = null
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var srcPortal: String? = null
    /**
     * Non-null only from the end of onCreateView until onDestroyView clears it.
     */
    var binding: CassPreviDatiContattoBinding? = null
    var params: HashMap<String, String>? = null
    val TAG: String = ContactDataFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(TAG, "onCreate")

        setHasOptionsMenu(true)
        // Arguments are optional, but when a bundle is given each of the four keys must hold a
        // string, because `!!` throws NullPointerException for any missing one.
        getArguments()?.let {
            endpoint = it.getString("KEY_ENDPOINT")!!
            cookie = it.getString("KEY_Cookie")!!
            srcPortal = it.getString("KEY_SRC_PORTAL")!!
            appVersion = it.getString("KEY_VERSIONE_APP")!!
        }
        // The task receives this fragment and is started with an empty parameter array.
        this.loadTask = ScreenLoadTask(this).execute(*arrayOf<Unit>())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {

        val v: View = inflater.inflate(R.layout.cass_previ_dati_contatto, container, false)

        // Cerca una vista obbligatoria del layout; se manca, segnala l'id mancante.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(v, id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // Each lookup only checks that the view exists, throwing with the resource name if the id
        // is absent; the returned views are not kept.
        findRequired<AppCompatTextView>(R.id.TextView01)
        findRequired<AppCompatTextView>(R.id.TextView02)
        findRequired<AppCompatTextView>(R.id.TextView04)
        findRequired<AppCompatTextView>(R.id.TextView06)

        findRequired<AppCompatTextView>(R.id.avvertenza_contatto)
        findRequired<AppCompatTextView>(R.id.cellulare)
        findRequired<AppCompatTextView>(R.id.cognome)
        findRequired<AppCompatTextView>(R.id.email)
        findRequired<AppCompatTextView>(R.id.fax)
        findRequired<AppCompatTextView>(R.id.nome)
        findRequired<CheckBox>(R.id.notifica_mail)
        findRequired<CheckBox>(R.id.notifica_sms)
        findRequired<AppCompatTextView>(R.id.pec)
        findRequired<AppCompatTextView>(R.id.telefono)
        // The cast requires the layout root to be a LinearLayout, otherwise it throws
        // ClassCastException.
        val newBinding = CassPreviDatiContattoBinding.bind(v as LinearLayout)
        findRequired<AppCompatTextView>(R.id.textView1)
        findRequired<AppCompatTextView>(R.id.tvTitolo)
        // Assigned only after every lookup has passed, so a failed check leaves binding as it was.
        binding = newBinding

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, so onViewCreated must not run after this point.
        binding = null
    }

    override fun onViewCreated(view: View) {
        // Requires onCreateView to have set binding first, otherwise `!!` throws.
        val binding = this.binding!!

        binding.avvertenzaContatto.visibility = View.VISIBLE

        // Disabling the email, PEC, phone, fax and mobile fields and both notification checkboxes
        // keeps the data read-only; the name fields are not touched.
        binding.email.isEnabled = false
        binding.pec.isEnabled = false
        (binding.notificaMail as CheckBox).isEnabled = false
        (binding.telefono as AppCompatTextView).isEnabled = false
        binding.fax.isEnabled = false
        binding.cellulare.isEnabled = false
        (binding.notificaSms as CheckBox).isEnabled = false
    }
}

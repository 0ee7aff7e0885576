/*
 * Reads endpoint, cookie, portal, app version and quesito strings from the fragment arguments,
 * then inflates a layout whose required child views are checked one at a time before the binding
 * is built. After the view is created, both spinners share one adapter over the 24 quesito codes.
 * The exit and done buttons each get a ConfermaAppuntamentoClickListener, told apart by 0 and 1.
 * The host context, kept as listener from onAttach, has to implement AppointmentsNavigator.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatTextView

import it.inps.mobile.app.servizi.activity.R

import androidx.viewbinding.ViewBindings
import it.inps.mobile.app.servizi.activity.databinding.CassPreviConfermaAppuntmentoBinding

class ConfermaAppuntamentoFragment : BaseFragment() {
    @JvmField
    val logTag = ConfermaAppuntamentoFragment::class.java.simpleName

    /**
     * Non-null only between onCreateView, which builds it, and onDestroyView, which clears it; onViewCreated dereferences it with !!.
     */
    var binding: CassPreviConfermaAppuntmentoBinding? = null
    var task: AsyncTask<*, *, *>? = null
    /**
     * Set in onAttach from the host context and null before attachment.
     */
    var listener: AppointmentsNavigator? = null
    var quesito: String? = null

    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var appVersion: String? = null

    /**
     * Argument key whose string is stored in quesito during onCreate.
     */
    val keyQuesito = "QUESITO"
    /**
     * Exactly 24 zero-padded codes, "01" to "24".
     */
    val quesitoNumbers = arrayListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24")

    /**
     * Kept as the text "false" rather than as Boolean values.
     */
    var notifyMail: String = "false"
    var notifySms: String = "false"

    var email: String = ""
    var cellulare: String = ""


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        Log.d(logTag, "onCreate")

        // initialize() runs before the argument fields below are filled.
        initialize()
        
        val args: BaseBundle? = arguments
        // With no arguments bundle every field stays null; with a bundle each key must be present,
        // since !! throws NullPointerException on a missing string.
        args?.let{
            endpoint = it.getString("KEY_ENDPOINT")!!
            cookie = it.getString("KEY_Cookie")!!
            srcPortal = it.getString("KEY_SRC_PORTAL")!!
            appVersion = it.getString("KEY_VERSIONE_APP")!!

            quesito = it.getString(keyQuesito)!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                   container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.cass_previ_conferma_appuntmento, container, false)

        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.TextView04
        if (ViewBindings.findChildViewById<View>(view, R.id.TextView04) as AppCompatTextView? != null) {
            id = R.id.avvertenza_contatto
            if (ViewBindings.findChildViewById<View>(view, R.id.avvertenza_contatto) as AppCompatTextView? != null) {
                id = R.id.cellulare
                val cellulareSpinner = ViewBindings.findChildViewById<View>(view, R.id.cellulare) as Spinner?
                if (cellulareSpinner != null) {
                    id = R.id.done
                    val doneButton = ViewBindings.findChildViewById<View>(view, R.id.done) as Button?
                    if (doneButton != null) {
                        id = R.id.email
                        val emailSpinner = ViewBindings.findChildViewById<View>(view, R.id.email) as Spinner?
                        if (emailSpinner != null) {
                            id = R.id.esci
                            val esciButton = ViewBindings.findChildViewById<View>(view, R.id.esci) as Button?
                            if (esciButton != null) {
                                id = R.id.notifica_mail
                                val notificaMailBox = ViewBindings.findChildViewById<View>(view, R.id.notifica_mail) as CheckBox?
                                if (notificaMailBox != null) {
                                    id = R.id.notifica_sms
                                    val notificaSmsBox = ViewBindings.findChildViewById<View>(view, R.id.notifica_sms) as CheckBox?
                                    if (notificaSmsBox != null) {
                                        // The root itself must be a LinearLayout; any other root
                                        // type throws ClassCastException here even after every
                                        // child was found.
                                        val layout = view as LinearLayout
                                        binding = CassPreviConfermaAppuntmentoBinding.bind(layout)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if TextView04 and avvertenza_contatto exist but cellulare does not, id is
        // R.id.cellulare and the message carries that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is no longer referenced from the
        // fragment.
        binding = null
    }

    override fun onViewCreated(v: View) {
        // One adapter instance backs both spinners, so they always show the same list.
        val adapter = ArrayAdapter(v.context, android.R.layout.simple_spinner_item, quesitoNumbers)
        (binding!!.email as Spinner).adapter = adapter
        (binding!!.cellulare as Spinner).adapter = adapter
        (binding!!.esci as Button).setOnClickListener(ConfermaAppuntamentoClickListener(this, 0))
        (binding!!.done as Button).setOnClickListener(ConfermaAppuntamentoClickListener(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context must implement AppointmentsNavigator; otherwise attach fails
            // with a ClassCastException that names the context.
            listener = context as AppointmentsNavigator
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCassettoPrevidenzialeConfermaAppuntamentoListener")
        }
    }
}

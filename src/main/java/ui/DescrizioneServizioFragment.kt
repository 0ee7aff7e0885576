/*
 * Shows one text view that starts as a loading message and is replaced by the result of a single
 * gateway call made when the view is created. The call runs on the IO dispatcher inside the view's
 * lifecycle scope, so it is tied to the view's life. The outcome is written back on the main
 * thread: the description, the session-expired text, the backend's own message or a generic error.
 */
package ui

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.ServiceCall
import app.core.SessionExpiredException
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xe.BaseFragment

/**
 * The nursery bonus's service description: asks the gateway (URL, SERVIZIO, METODO) for it and
 * shows its text. Arguments also KEY_Cookie, KEY_SRC_PORTAL, KEY_VERSIONE_APP.
 */
class DescrizioneServizioFragment : BaseFragment() {
    private val logTag = DescrizioneServizioFragment::class.java.simpleName
    private var message: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setText(R.string.caricamento)
            message = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val records = withContext(Dispatchers.IO) {
                    XmlRecords.parse(ServiceCall.gateway(context, args.getString("URL") ?: "", args.getString("SERVIZIO") ?: "",
                        args.getString("METODO") ?: "", "", args.getString("KEY_VERSIONE_APP") ?: "", args.getString("KEY_SRC_PORTAL") ?: ""))
                }
                // The first record that has a descrizione wins and records without one are
                // skipped; if no record has one, the generic error text is shown.
                message?.text = records.firstNotNullOfOrNull { it["descrizione"] } ?: getString(R.string.msg_errore_generico)
            } catch (e: SessionExpiredException) {
                message?.setText(R.string.sessione_utente_terminata)
            } catch (e: XmlRecords.SegnalazioneException) {
                message?.text = e.message
            } catch (e: Exception) {
                Log.e(logTag, "descrizione servizio", e)
                message?.setText(R.string.MessageDialogError)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view; every use of message is
        // null-safe, so code running after this writes nothing.
        message = null
    }
}

/*
 * Loads the latest pension payslip and hands it on to the detail screen. The view is a single
 * centred TextView showing a loading text. Once the view exists, a coroutine bound to the view's
 * lifecycle posts to the endpoint and picks the first record that has an anno. It then replaces
 * the content of R.id.frame with the detail fragment, passing the payslip as JSON together with
 * the cookie, portal and version arguments. If no record is found, the session expired, a
 * segnalazione came back, or any other failure occurred, the loading text is replaced with a
 * message.
 */
package common

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.SessionExpiredException
import app.core.XmlRecords
import cedolino.CedolinoPensione
import com.google.gson.Gson
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi2.library.fragment.cedolinopensionegdp.CedolinoPensioneDettaglioFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xe.BaseFragment

/**
 * The latest pension payslip: asks KEY_ENDPOINT for it, then shows it in the payslip detail, which
 * downloads its PDF. Arguments: KEY_ENDPOINT, KEY_Cookie, KEY_SRC_PORTAL, KEY_VERSIONE_APP.
 */
class UltimoCedolinoFragment : BaseFragment() {
    private val logTag = UltimoCedolinoFragment::class.java.simpleName
    /**
     * Set only while the view exists and cleared in onDestroyView. Every write goes through ?., so
     * a write after that point does nothing.
     */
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
        // The application context is used for the background call and the endpoint lookup, so
        // neither holds on to the activity.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val record = withContext(Dispatchers.IO) {
                    // The call sends no parameters. A missing argument is sent as an empty string.
                    XmlRecords.post(context, args.getString("KEY_ENDPOINT") ?: "", emptyMap(), args.getString("KEY_VERSIONE_APP") ?: "", args.getString("KEY_SRC_PORTAL") ?: "")
                }.firstOrNull { it["anno"] != null }
                // Also reached when the answer has records but none of them carries anno.
                if (record == null) {
                    message?.setText(R.string.cedolino_nessun_cedolino)
                    return@launch
                }
                val cedolino = CedolinoPensione(record["anno"], record["mese"], record["note"], record["iscrizione"], record["numIscrizione"])
                val dettaglio = CedolinoPensioneDettaglioFragment()
                dettaglio.arguments = Bundle().apply {
                    // The detail's endpoint comes from the endpoint_cedolino_dettaglio property,
                    // not from this fragment's arguments.
                    putString("KEY_ENDPOINT", XmlRecords.endpoint(context, "endpoint_cedolino_dettaglio"))
                    putString("KEY_Cookie", args.getString("KEY_Cookie") ?: "")
                    putString("KEY_SRC_PORTAL", args.getString("KEY_SRC_PORTAL") ?: "")
                    putString("KEY_VERSIONE_APP", args.getString("KEY_VERSIONE_APP") ?: "")
                    putString("KEY_CEDOLINO", Gson().toJson(cedolino))
                }
                // commitAllowingStateLoss keeps the replace from throwing when the call finishes
                // after the state has been saved.
                parentFragmentManager.beginTransaction().replace(R.id.frame, dettaglio, null).commitAllowingStateLoss()
            } catch (e: SessionExpiredException) {
                message?.setText(R.string.sessione_utente_terminata)
            } catch (e: XmlRecords.SegnalazioneException) {
                // Shows the segnalazione's own message text.
                message?.text = e.message
            } catch (e: Exception) {
                Log.e(logTag, "ultimo cedolino", e)
                message?.setText(R.string.MessageDialogError)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        message = null
    }
}

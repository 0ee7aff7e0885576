/*
 * Loads a service's title and description through the gateway and shows them, or shows the
 * gateway's message when the call fails. A background task started in onCreate makes the call. The
 * task may finish before or after the view exists, so both onCreateView and the task's completion
 * call show(). show() writes only while a binding is held, so whichever comes last fills the
 * screen. The scan button starts the barcode activity from the host activity, so the host, not
 * this fragment, gets the result.
 */
package fragment

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.servizi.activity.databinding.VerificaInvDescrizioneBinding
import it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader.BarcodeCaptureActivity
import it.inps.servizi.verificainvalidita.model.VerbInvDescrizioneServizio
import it.inps.servizi.verificainvalidita.viewmodel.VerificaInvaliditaDescrizioneServizioState
import xe.BaseFragment

/**
 * The service's description (gateway: the description method), and the way to the scanner: the
 * host receives the scanned report (request 9001).
 */
class DescrizioneServizioFragment : BaseFragment() {
    /**
     * Held only between onCreateView and onDestroyView, and null outside that span, so a task
     * result that arrives then leaves the view untouched.
     */
    private var binding: VerificaInvDescrizioneBinding? = null
    var state = VerificaInvaliditaDescrizioneServizioState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LoadTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = VerificaInvDescrizioneBinding.inflate(inflater, container, false)
        binding = b
        b.scansiona.setOnClickListener {
            val intent = Intent(requireContext(), BarcodeCaptureActivity::class.java)
                .putExtra("AutoFocus", true).putExtra("UseFlash", false)
            // the host's onActivityResult reads the report
            requireActivity().startActivityForResult(intent, 9001)
        }
        show()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show() {
        val b = binding ?: return
        b.titolo.text = state.descrizioneServizio?.titolo.orEmpty()
        // An error message wins over the description; with neither, the text is empty.
        b.descrizione.text = state.error ?: state.descrizioneServizio?.descrizione.orEmpty()
    }

    private inner class LoadTask : AsyncTask<Unit, Unit, String?>() {
        private val handler = LeafHandler()

        override fun onPreExecute() {
            state = state.copy(loading = true)
        }

        override fun doInBackground(vararg params: Unit): String? {
            // Without arguments no call is made, and the result counts as success with an empty
            // title and description.
            val args = arguments ?: return null
            return verificaInvCall(args.getString("URL").orEmpty(), args.getString("SERVIZIO").orEmpty(), args.getString("METODO").orEmpty(),
                "", args.getString("KEY_Cookie").orEmpty(), args.getString("KEY_VERSIONE_APP").orEmpty(),
                args.getString("KEY_SRC_PORTAL").orEmpty(), handler)
        }

        override fun onPostExecute(error: String?) {
            state = state.copy(loading = false, error = error,
                descrizioneServizio = VerbInvDescrizioneServizio(handler.values["titolo"].orEmpty(), handler.values["descrizione"].orEmpty()))
            show()
        }
    }
}

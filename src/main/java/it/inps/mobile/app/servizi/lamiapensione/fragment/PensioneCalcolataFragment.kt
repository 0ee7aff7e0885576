/*
 * Shows a computed pension simulation. newInstance puts a title, a message and a GestioneMobileVO
 * serialized to JSON into the arguments, and onCreate reads them back into descrizioneServizio and
 * gestioneMobile before starting a background tracking ping. onViewCreated wires the three
 * buttons. If the simulation list is absent it shows a non-cancelable error dialog; otherwise it
 * builds HTML for the Vecchiaia and Anticipata sections, the notes and the information list, and
 * shows or hides each block by what was found. The binding exists only between onCreateView and
 * onDestroyView, so view work must stay inside that window.
 */
package it.inps.mobile.app.servizi.lamiapensione.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.DescrizioneServizio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.lamiapensione.model.GestioneMobileVO
import ki.ActionDialogListener
import ki.ButtonClickListener
import ki.DismissDialogListener2
import ri.AvantiClickListener
import com.google.gson.Gson
import vo.VoidResult
import x8.AlertDialogBuilder
import xe.BaseFragment
import yi.NoOpClickListener
import ze.FragmentPensioneCalcolataBinding
import app.core.InpsHttpClient

class PensioneCalcolataFragment : BaseFragment() {

    private var _binding: FragmentPensioneCalcolataBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView or after onDestroyView
     * throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(PensioneCalcolataFragment::class.java.simpleName, "onCreate")
        r0()
        val bundle = arguments
        // Without arguments both descrizioneServizio and gestioneMobile stay null, and
        // onViewCreated then takes the error-dialog branch.
        bundle?.let {
            descrizioneServizio = DescrizioneServizio()
            // A missing title or message is stored as an empty string, not null.
            descrizioneServizio?.titolo = it.getString(titleKey) ?: ""
            descrizioneServizio?.descrizione = it.getString(messageKey) ?: ""
            val gmJSON = bundle.getString("KEY_GM")
            gmJSON?.let {
                // The anonymous TypeToken subclass passes the concrete type to Gson so it can
                // rebuild the object that newInstance wrote under KEY_GM.
                val token = object : TypeToken<GestioneMobileVO>() {}
                gestioneMobile = Gson().fromJson(gmJSON, token.type)
            }
        }
        // This runs on every onCreate, including re-creation after a configuration change, so the
        // tracking ping can be sent more than once for the same screen.
        TrackingTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPensioneCalcolataBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var descrizioneServizio: DescrizioneServizio? = null
    var gestioneMobile: GestioneMobileVO? = null
    /**
     * These keys are instance fields, so newInstance reads them from the fragment it has just
     * built; writer and reader therefore use the same strings.
     */
    private val titleKey = "title_avvertenze"
    private val messageKey = "message_avvertenze"
    private val avvertenzeClickListener = AvantiClickListener(this, 9)

    companion object Factory {

        @JvmStatic
        fun newInstance(titAvvertenze: String, message: String?, gm: GestioneMobileVO): PensioneCalcolataFragment {
            val fragment = PensioneCalcolataFragment()
            val bundle = Bundle()
            bundle.putString(fragment.titleKey, titAvvertenze)
            bundle.putString(fragment.messageKey, message)
            bundle.putString("KEY_GM", Gson().toJson(gm))
            fragment.arguments = bundle
            return fragment
        }

        const val defaultCode = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAvvertenze.setOnClickListener(avvertenzeClickListener)

        binding.btnSimulazioneAvanzata.setOnClickListener(NoOpClickListener(0))

        binding.btnListaSimulazioni.setOnClickListener(ButtonClickListener(1))

        // A null gestioneMobile also lands here, so missing arguments lead to the error dialog
        // rather than an empty screen.
        if (gestioneMobile?.listaSimulazioni == null) {
            val context: Context = activity!!
            val ab = AlertDialogBuilder(context)
            val msg = context.getString(R.string.MessageDialogError)
            val title = getString(R.string.attenzione) ?: context.getString(R.string.attenzione)
            ab.setTitle(title)
            ab.setMessage(msg)
            // Cancelable is turned off on both the builder and the created dialog, so the Ok
            // button and its listener are the only way to leave it.
            ab.setCancelable(false)
            ab.setPositiveButton("Ok", ActionDialogListener(14, this))
            val dialog = ab.create()
            dialog.setCancelable(false)
            dialog.show()
        } else {
            var vecchiaia = false
            var anticipata = false

            // Each entry is matched on tipo ignoring case, and other types are skipped; if two
            // entries share a type, the later one replaces the section text. A voce with titolo
            // "Importo" and valore "1.000" becomes "Importo:" on one line, then "1.000" in black,
            // then a blank line.
            gestioneMobile!!.listaSimulazioni!!.forEach {
                Log.d("tipo simulazione", "-> " + it.tipo)
                if (it.tipo.equals("Vecchiaia", true)) {
                    var textinfoPensVecchiaia = ""
                    it.voci.forEach { voce ->
                        val nota = "${voce.titolo}:<br/>" +
                                "<font color=\"black\">${voce.valore}</font><br/><br/>"
                        textinfoPensVecchiaia += nota
                    }
                    binding.tvPensVecchiaia.text = Html.fromHtml(textinfoPensVecchiaia)
                    vecchiaia = true
                } else if (it.tipo.equals("Anticipata", true)) {
                    var textinfoPensAnticipata = ""
                    it.voci.forEach { voce ->
                        val nota = "${voce.titolo}:<br/>" +
                                "<font color=\"black\">${voce.valore}</font><br/><br/>"
                        textinfoPensAnticipata += nota
                    }
                    binding.tvPensAnticipata.text = Html.fromHtml(textinfoPensAnticipata)
                    anticipata = true
                }
            }

            // Legends and postille are both rendered as "(codice) descrizione" blocks; a null list
            // contributes nothing.
            var textLegende = ""
            gestioneMobile!!.listaLegende?.let { listaLegende ->
                listaLegende.forEach {
                    val nota = "(${it.codice}) ${it.descrizione}<br/><br/>"
                    textLegende += nota
                }
            }

            var textPostille = ""
            gestioneMobile!!.listaPostille?.let { listaPostille ->
                listaPostille.forEach {
                    val nota = "(${it.codice}) ${it.descrizione}<br/><br/>"
                    textPostille += nota
                }
            }

            // Postille come first and legends follow, in one combined notes text.
            binding.tvNotePens.text = Html.fromHtml(textPostille + textLegende)

            var textNote = ""
            gestioneMobile!!.listaInformazioni?.let { listaInformazioni ->
                listaInformazioni.forEach {
                    // Each information string goes into the HTML as it is, so any markup inside it
                    // is interpreted, and every item is followed by two line breaks.
                    textNote += "$it<br/><br/>"
                }
            }

            binding.tvInfoPens.text = Html.fromHtml(textNote)

            // A section stays hidden when its type never appeared, so a list with only a Vecchiaia
            // entry shows that block and hides the Anticipata one.
            if (anticipata) {
                binding.llBacchettaPensAnti.visibility = LinearLayout.VISIBLE
            } else {
                binding.llBacchettaPensAnti.visibility = LinearLayout.GONE
            }

            if (vecchiaia) {
                binding.llBacchettaPensVecchiaia.visibility = LinearLayout.VISIBLE
            } else {
                binding.llBacchettaPensVecchiaia.visibility = LinearLayout.GONE
            }

            // info
            if (textNote == "") {
                // A null or empty listaInformazioni leaves textNote empty, which hides the info
                // block.
                binding.llBacchettaInfo.visibility = LinearLayout.GONE
            } else {
                binding.llBacchettaInfo.visibility = LinearLayout.VISIBLE
            }

            // note aggiuntive
            if (textLegende == "" && textPostille == "") {
                // The notes block is hidden only when both legends and postille produced no text.
                binding.llBacchettaNote.visibility = LinearLayout.GONE
            } else {
                binding.llBacchettaNote.visibility = LinearLayout.VISIBLE
            }
        }
    }

    /**
     * Plain alert dialog whose title and message come from the "title" and "message" arguments;
     * onCreate fills them before onCreateDialog builds the dialog.
     */
    class MessageDialogFragment : DialogFragment() {

        private var title : String = ""
        private var message : String = ""

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            Log.d(PensioneCalcolataFragment::class.java.simpleName, "onCreate")
            val bundle = arguments
            bundle?.let {
                // When arguments are set, both keys must be present or the non-null assertion
                // throws; without arguments the dialog shows empty strings.
                title = it.getString("title")!!
                message = it.getString("message")!!
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok_string, DismissDialogListener2(11))
                .create()
        }

        companion object {
            /**
             * Reuses the outer defaultCode, so both classes expose the same value.
             */
            const val defaultCode = PensioneCalcolataFragment.defaultCode
        }
    }

    /**
     * As an inner class it keeps a reference to the fragment and reads its activity from the
     * background thread when doInBackground runs.
     */
    inner class TrackingTask : AsyncTask<VoidResult, Any, VoidResult>() {
        override fun doInBackground(vararg params: VoidResult): VoidResult {
            Log.d(PensioneCalcolataFragment::class.java.simpleName, "doInBackground")
            // Any exception from the ping is logged and swallowed, so a tracking failure does not
            // reach the screen.
            try {
                InpsHttpClient.pingEndpoint(
                    activity,
                    "piwik_lamiapensione_dettaglio_simulazione"
                )
            } catch (exx: Exception) {
                Log.e(PensioneCalcolataFragment::class.java.simpleName, "Exception", exx)
            }
            return VoidResult.INSTANCE
        }

        /**
         * This and the remaining callbacks only log their name on the main thread.
         */
        override fun onCancelled() {
            super.onCancelled()
            Log.d(PensioneCalcolataFragment::class.java.simpleName, "onCancelled")
        }

        override fun onPostExecute(result: VoidResult) {
            super.onPostExecute(result)
            Log.d(PensioneCalcolataFragment::class.java.simpleName, "onPostExecute")
        }

        override fun onPreExecute() {
            super.onPreExecute()
            Log.d(PensioneCalcolataFragment::class.java.simpleName, "onPreExecute")
        }
    }
}

package di

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.BaseActivity
import xe.BaseFragment

/**
 * Base of the questions-and-answers service's screens: a scrolling column of texts, fields and buttons, and the
 * backend calls (form posts read as records) made off the main thread.
 */
abstract class RispondeBaseFragment : BaseFragment() {

    lateinit var column: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        column = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        return ScrollView(requireContext()).apply { addView(column) }
    }

    fun text(value: String?): TextView =
        TextView(requireContext()).apply { text = value ?: ""; setPadding(0, 8, 0, 8); column.addView(this) }

    fun field(hint: String, value: String? = null, multiLine: Boolean = false): EditText =
        EditText(requireContext()).apply {
            this.hint = hint
            setText(value ?: "")
            if (multiLine) inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            column.addView(this)
        }

    fun button(label: String, onClick: () -> Unit): Button =
        Button(requireContext()).apply { text = label; setOnClickListener { onClick() }; column.addView(this) }

    /** The address of an endpoint.properties key ("" when missing). */
    fun endpoint(key: String): String = XmlRecords.endpoint(requireContext(), key)

    /**
     * Posts the form; [done] gets the answer's records, or null and the text to show (the
     * backend's segnalazione or the generic error), on the main thread.
     */
    fun call(url: String, params: Map<String, String>, done: (List<XmlRecords.Record>?, String?) -> Unit) {
        val context = requireContext().applicationContext
        val versionApp = arguments?.getString("KEY_VERSIONE_APP") ?: (activity as? BaseActivity)?.getVersionApp() ?: ""
        val srcPortal = arguments?.getString("KEY_SRC_PORTAL") ?: ""
        val generico = getString(R.string.msg_errore_generico)
        viewLifecycleOwner.lifecycleScope.launch {
            val (records, errore) = withContext(Dispatchers.IO) {
                try {
                    Pair(XmlRecords.post(context, url, params, versionApp, srcPortal), null)
                } catch (e: XmlRecords.SegnalazioneException) {
                    Pair(null, e.message ?: generico)
                } catch (e: Exception) {
                    Pair(null, generico)
                }
            }
            done(records, errore)
        }
    }
}

/*
 * Shows a service description as HTML in a text view, next to a button. onAttach requires the host
 * context to implement OnDescrServizioListener. onCreate reads the connection arguments and starts
 * a ScreenLoadTask, and onViewCreated binds the click listener and the description text. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import androidx.core.text.HtmlCompat
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.ServiceDescriptionBinding

class ServiceDescriptionFragment : BaseFragment() {

    private val tag = ServiceDescriptionFragment::class.java.simpleName
    var _binding: ServiceDescriptionBinding? = null

    var endpoint: String? = null
    var cookie: String? = null
    var versioneApp: String? = null
    var srcPortal: String? = null
    var serviceDescription: String? = ""
    var asyncTask: AsyncTask<*, *, *>? = null
    var listener: OnDescrServizioListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
        setHasOptionsMenu(true)

        arguments?.let {
            // When arguments exist, each of the four keys must be present or the !! throws; with
            // no arguments all four stay null.
            endpoint = it.getString("KEY_ENDPOINT")!!
            cookie = it.getString("KEY_Cookie")!!
            srcPortal = it.getString("KEY_SRC_PORTAL")!!
            versioneApp = it.getString("KEY_VERSIONE_APP")!!
        }
        // The task starts here, before any view exists, and its handle is kept in asyncTask.
        asyncTask = ScreenLoadTask(this@ServiceDescriptionFragment).execute()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        _binding = ServiceDescriptionBinding.inflate(inflater, container, false)
        return  _binding!!.root as LinearLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View) {
        with(_binding!!) {
            (button as MaterialButton).setOnClickListener(ClickListener(4, this@ServiceDescriptionFragment))

            // Text is set only when the description is non-null and non-empty; otherwise the label
            // keeps its layout text.
            if (!(serviceDescription == null) && !serviceDescription?.isEmpty()!!) {
                val s = HtmlCompat.fromHtml(serviceDescription ?: getString(R.string.nd), HtmlCompat.FROM_HTML_MODE_LEGACY)
                (label as AppCompatTextView).text = s
            }
        }
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails with a message naming the context.
            listener = context as OnDescrServizioListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnDescrServizioListener")
        }
    }
}

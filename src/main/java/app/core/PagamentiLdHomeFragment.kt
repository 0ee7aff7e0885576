/*
 * Shows a payment description and can move the flow on by clicking its action button for the user.
 * onCreate copies the session values and the optional codRdl, trimestre and anno from the
 * arguments, then starts ScreenLoadTask. The view binding exists only between onCreateView and
 * onDestroyView. The description is drawn in onViewCreated only when pagamentoCode is already
 * non-empty by then.
 */
package app.core

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.servizi.activity.databinding.PagamentiLdHomeBinding

class PagamentiLdHomeFragment : BaseFragment() {
    var binding: PagamentiLdHomeBinding? = null
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var versioneApp: String? = null
    var listener: PagamentiLdHomeListener? = null
    var loadTask: AsyncTask<*, *, *>? = null
    var pagamentoCode: String? = null
    var stato: String? = null
    var codRdl: String? = null
    var trimestre: String? = null
    var anno: String? = null
    /**
     * Makes the automatic click happen at most once per fragment instance, even when
     * updateDisplayedText runs again.
     */
    private var autoClickDone = false
    val TAG = PagamentiLdHomeFragment::class.java.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(this.TAG, "onCreate")
        initialize()
        val bundle = this.arguments
        if (bundle != null) {
            // These reads have no !!, so a missing key just leaves the field null.
            this.endpoint = bundle.getString("KEY_ENDPOINT")
            this.cookie = bundle.getString("KEY_Cookie")
            this.srcPortal = bundle.getString("KEY_SRC_PORTAL")
            this.versioneApp = bundle.getString("KEY_VERSIONE_APP")
            this.codRdl = bundle.getString("codRdl")
            this.trimestre = bundle.getString("trimestre")
            this.anno = bundle.getString("anno")
        }
        // Started before any view exists. The handle is kept in loadTask.
        this.loadTask = ScreenLoadTask(this).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        this.binding = PagamentiLdHomeBinding.inflate(inflater, container, false)
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any call to updateDisplayedText throws at binding!!.
        this.binding = null
    }

    override fun onViewCreated(view: View) {
        // The action button gets its listener here, before updateDisplayedText below might click
        // it.
        binding!!.actionButton.setOnClickListener(ClickListener(8, this))

        // A null or empty code skips the update, so the description is not set and no automatic
        // click happens here.
        if ((this.pagamentoCode != null) && !this.pagamentoCode!!.equals("")) {
            this.updateDisplayedText()
        }
    }

    /**
     * The binding must be set, which means it may only run between onViewCreated and
     * onDestroyView. When codRdl is present, the first call also clicks the action button for the
     * user, so the flow moves on without a tap.
     */
    public fun updateDisplayedText() {
        val context = binding!!.descriptionView.getContext()
        val text: CharSequence? = getStringOrNd(context, pagamentoCode)

        binding!!.descriptionView.setText(text)
        if (this.codRdl != null && !this.autoClickDone) {
            this.autoClickDone = true
            binding!!.actionButton.performClick()
        }
    }

    /**
     * The host activity must implement PagamentiLdHomeListener. A failed cast is rethrown with a
     * message that names the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val handler: PagamentiLdHomeListener?
        try {
            handler = context as PagamentiLdHomeListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() +
                    " must implement OnPagamentiLDHomeListener"
                
            )
        }
        this.listener = handler
    }
}

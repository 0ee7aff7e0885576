/*
 * Shows a list of news texts passed in as a JSON string argument, and sends a background tracking
 * ping when the fragment is created. onCreate reads the JSON from the arguments and starts
 * TrackingTask. onCreateView inflates the layout and checks it. onViewCreated parses the JSON into
 * NewsItem objects and gives only their testo values to a NewsAdapter on the ListView. The binding
 * is valid only between onCreateView and onDestroyView.
 */
package it.inps.mobile.app.servizi.redest.fragment

import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import fl.NewsAdapter
import hl.NewsItem
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.RedestNewsBinding
import app.core.InpsHttpClient

class RedEstNewsFragment : BaseFragment() {
    private var binding: RedestNewsBinding? = null

    private var listJson: String? = null
    /**
     * Argument key under which the caller stores the JSON list; the other fragments in this
     * package read the same key.
     */
    private val bundleKey = "LISTA"

    private var adapter: NewsAdapter? = null

    private val tag: String = RedEstNewsFragment::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d(tag, "onCreate")

        // A retained instance keeps listJson across configuration changes while the view is
        // rebuilt.
        retainInstance = true

        arguments?.let {
            listJson = it.getString(bundleKey)
        }
        // Sent from onCreate, so the ping runs once per fragment instance and not on every view
        // rebuild; the work runs off the main thread.
        TrackingTask().execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.redest_news, container, false)
        // Id of the first required child that is missing
        var missingId = R.id.lvLista
        // Children are checked in order, and missingId is updated before each check, so the
        // exception names the first child that was not found.
        val lvLista = ViewBindings.findChildViewById<View>(view, R.id.lvLista) as ListView?
        if (lvLista != null) {
            missingId = R.id.tvTitolo
            val tvTitolo = ViewBindings.findChildViewById<View>(view, R.id.tvTitolo) as AppCompatTextView?
            if (tvTitolo != null) {
                // Both children exist, so bind can succeed; the root must be a LinearLayout or
                // this cast throws.
                binding = RedestNewsBinding.bind(view as LinearLayout)
                return binding!!.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.tvTitolo.text = getString(R.string.redest_news)

        val listType = object : TypeToken<List<NewsItem>>() {}.type
        // The JSON array maps element by element onto NewsItem through the TypeToken, which keeps
        // the generic list type for Gson.
        val list: List<NewsItem> = Gson().fromJson(listJson, listType)

        // The adapter gets only each item's text, in JSON order.
        adapter = NewsAdapter(requireContext(), list.map { it.testo })

        binding!!.lvLista.adapter = adapter
    }

    private inner class TrackingTask : AsyncTask<Unit, Void?, Unit>() {
        override fun doInBackground(vararg params: Unit): Unit {
            Log.d(tag, "doInBackground")

            // Tracking
            try {
                // Any exception from the ping is logged and dropped, so a tracking failure doesn't
                // reach the screen.
                InpsHttpClient.pingEndpoint(activity, "piwik_redest_news")
            }
            catch (e: Exception) {
                Log.e(tag, "Exception", e)
            }
            return Unit
        }
    }
}

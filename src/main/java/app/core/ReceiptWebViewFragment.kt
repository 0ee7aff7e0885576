/*
 * Receipt screen fragment that takes endpoint, cookie, portal, app version, session id and code
 * lines from its arguments, then starts SettingsTask with itself. The host context must implement
 * MarkerSpec, which onAttach checks before onCreate. An exit menu item asks for confirmation, and
 * the view holder is kept only while the view exists.
 */
package app.core

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import it.inps.mobile.app.servizi.activity.R

class ReceiptWebViewFragment : BaseFragment() {

    @JvmField
    val logTag = ReceiptWebViewFragment::class.java.simpleName

    @JvmField
    val ricevutaOkKey = "RicevutaOK"
    @JvmField
    val ricevutaKoKey = "RicevutaKO"
    @JvmField
    var progressDialog: ProgressDialog? = null
    var binding: WebViewHolder? = null
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    /**
     * Overwritten in onCreate by the KEY_SESSIONE argument whenever arguments exist, so it can
     * become null.
     */
    var sessionId: String? = ""
    @JvmField
    var listener: MarkerSpec? = null

    // bundle values
    var endpoint: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var appVersion: String? = null
    /**
     * Filled from a string array argument, and it stays null if that key is absent.
     */
    var codeLines: Array<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        setHasOptionsMenu(true)
        initialize()

        // retrieve of values from bundle
        arguments?.let { bundle ->
            endpoint = bundle.getString("KEY_ENDPOINT")!!
            cookie = bundle.getString("KEY_Cookie")!!
            srcPortal = bundle.getString("KEY_SRC_PORTAL")!!
            appVersion = bundle.getString("KEY_VERSIONE_APP")!!
            sessionId = bundle.getString("KEY_SESSIONE")
            codeLines = bundle.getStringArray("KEY_CODELINE")
        }
        // Started only after the fields are set; with no arguments it runs with all of them at
        // their defaults.
        loadTask = SettingsTask(this).execute()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Cleared in onDestroyView, so it is non-null only while the view exists.
        binding = WebViewHolder.inflate(inflater, container)
        return binding!!.root as RelativeLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_esci, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.esci) {
            // The null negative listener just dismisses the dialog, and only "Si" reaches
            // PaymentClickListener.
            AlertDialog.Builder(activity).setTitle(getString(R.string.pagamentirrr_attenzione))
                    .setMessage(getString(R.string.msg_esci_pos)).setPositiveButton("Si", PaymentClickListener(this, 0))
                    .setNegativeButton("No", null).create()
                    .show()
            return true
        }
        return false
    }

    /* ---------------------- set listeners ----------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails for a host without MarkerSpec, and the exception is rethrown with an
        // explanatory message.
        listener = try {
            context as MarkerSpec
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnWebViewListener")
        }
    }
}

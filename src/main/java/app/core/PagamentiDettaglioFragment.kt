/*
 * Shows a payment detail screen whose inputs all arrive as fragment arguments. onCreate copies the
 * connection values, token and result string from the Bundle, turns two JSON strings into model
 * objects with Gson, and then starts ServiceRequestTask with this fragment. The view comes from a
 * view binding that lives only between onCreateView and onDestroyView. The host context must
 * implement PagamentoListener, and onAttach checks this before onCreate runs. The options menu
 * offers an exit item that asks for confirmation in a dialog.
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.model.PagamentiDettaglio
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.activity.databinding.PagamentiDettaglioWebViewBinding
import it.inps.mobile.app.servizi.pagamentold.fragment.PagamentiLDWebViewPagamentoFragment.PagamentoListener
import it.inps.mobile.app.servizi.pagamentold.model.PagamentiDettaglioJson
import it.inps.mobile.app.servizi.pagamentold.model.PagamentoMainVO
import java.lang.reflect.Type

class PagamentiDettaglioFragment : BaseFragment() {
    /**
     * Set in onAttach, so it is already non-null when onCreate starts the task.
     */
    var listener: PagamentoListener? = null
    val logTag = PagamentiDettaglioFragment::class.java.simpleName
    var dettaglio: PagamentiDettaglio? = null
    /**
     * Holds the raw JSON from the DETTAGLIO argument; Gson turns a null string into a null
     * dettaglio.
     */
    var dettaglioString: String? = null
    val dettaglioKey = "DETTAGLIO"

    var getResult: String? = null
    val getResultKey = "GETRESULT"

    var dettaglioJson: PagamentiDettaglioJson? = null
    var dettaglioJsonString: String? = null
    val dettaglioJsonKey = "PAGAMENTI_DETTAGLIO_JSON"

    var token: String? = null
    val tokenKey = "TOKEN"
    val ricevutaOkKey = "RicevutaOK"
    val ricevutaKoKey = "RicevutaKO"
    val esitoKey = "esito"
    var mainVO: PagamentoMainVO? = null

    var progressDialog: ProgressDialog? = null
    var binding: PagamentiDettaglioWebViewBinding? = null
    /**
     * Keeps the task that onCreate starts, so the fragment can reach it later.
     */
    var loadTask: AsyncTask<Unit, Unit, Unit>? = null
    var secondTask: AsyncTask<Unit, Unit, Unit>? = null


    // bundle values
    var endpoint: String? = null
    var endpoint1: String? = null
    var cookie: String? = null
    var srcPortal: String? = null
    var appVersion: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(logTag, "onCreate")

        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true)
        // Runs before the arguments are read, so it cannot depend on the values below.
        initialize()

        // retrieve of values from bundle
        arguments?.let { bundle ->
            endpoint = bundle.getString("KEY_ENDPOINT")
            endpoint1 = bundle.getString("KEY_ENDPOINT_1")
            cookie = bundle.getString("KEY_Cookie")
            srcPortal = bundle.getString("KEY_SRC_PORTAL")
            appVersion = bundle.getString("KEY_VERSIONE_APP")
            dettaglioString = bundle.getString(dettaglioKey)
            // The anonymous TypeToken subclass keeps the generic target type for Gson at runtime.
            val type: Type = object : TypeToken<PagamentiDettaglio>() {}.type
            dettaglio = Gson().fromJson(dettaglioString, type)
            dettaglioJsonString = bundle.getString(dettaglioJsonKey)
            dettaglioJson = Gson().fromJson(dettaglioJsonString, object : TypeToken<PagamentiDettaglioJson>() {}.type)
            getResult = bundle.getString(getResultKey)
            token = bundle.getString(tokenKey)
        }
        // The task is built after the fields are filled; with no arguments it still starts, and
        // every field is then null.
        loadTask = ServiceRequestTask(this).execute()
    }

    /**
     * Creation of view
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = PagamentiDettaglioWebViewBinding.inflate(inflater, container, false)
        // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
        return binding!!.root as RelativeLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // view tree.
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_esci, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the exit item is handled here; false lets other handlers process any other item.
        if (item.itemId == R.id.esci) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.pagamentild_attenzione_)
                .setMessage(R.string.msg_esci_pos)
                .setPositiveButton(R.string.si, DialogClickListener(this, 0))
                .setNegativeButton(R.string.no, DialogButtonListener(6))
                .show()
            return true
        }
        return false
    }

    /* ---------------------- set listeners ----------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here with a clearer message than the
        // bare cast gives.
        listener = try {
            context as PagamentoListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnPagamentiLDWebViewPagamentoListener")
        }
    }


}

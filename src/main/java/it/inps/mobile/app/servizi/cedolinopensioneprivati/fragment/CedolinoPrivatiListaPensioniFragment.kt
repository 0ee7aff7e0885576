/*
 * Lists the user's pensions of type "P" and hands the chosen one to the host activity. onAttach
 * requires the host to implement OnCedolinoPrivatiListaPensioniListener, and onCreate reads the
 * pension list JSON, year and month from the arguments. onViewCreated parses the list, keeps only
 * pensions whose trimmed flagPensione equals "P", warns if none remain, and binds the kept ones to
 * a PensioniListAdapter. A tap serializes that pension back to JSON and calls openCedolino with an
 * empty document type and the stored year and month.
 */
package it.inps.mobile.app.servizi.cedolinopensioneprivati.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import android.content.DialogInterface
import android.widget.AdapterView
import com.google.gson.Gson
import xe.BaseFragment
import androidx.appcompat.app.AlertDialog
import it.inps.mobile.app.servizi.activity.databinding.ListaAnniBinding
import adapter.PensioniListAdapter
import cedolino.CedolinoPensione
import it.inps.mobile.app.servizi.activity.R

class CedolinoPrivatiListaPensioniFragment : BaseFragment() {

    private val TAG: String = CedolinoPrivatiListaPensioniFragment::class.java.simpleName

    // CONSTANTS #############################
    private val ANNO = "ANNO"
    private val MESE = "MESE"
    private val LISTA = "LISTA"
    /**
     * Only pensions whose trimmed flag equals this value are listed.
     */
    private val tipoPensioneFlag = "P"
    // #######################################


    private var binding: ListaAnniBinding? = null
    /**
     * The host activity, cast in onAttach.
     */
    private var listener: OnCedolinoPrivatiListaPensioniListener? = null
    private var listaJson: String? = null
    private var anno: String? = null
    private var mese: String? = null
    /**
     * Positions in the list view index straight into this list, because the adapter is built from
     * it.
     */
    private var pensioniFiltrate: ArrayList<CedolinoPensione>? = null

    // ADAPTER LIST PENSIONI
    private var adapter: PensioniListAdapter? = null


    /**
     * Listener che gestisce il click sul singolo item della lista pensioni
     */
    interface OnCedolinoPrivatiListaPensioniListener {
        /**
         * The click handler passes the whole pension as JSON in chiavePensione.
         */
        fun openCedolino(chiavePensione: String, tipoDocumento: String,  anno: String, mese: String)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming it.
            listener = context as OnCedolinoPrivatiListaPensioniListener

        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnCedolinoPrivatiListaPensioniListener")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")
        setHasOptionsMenu(true)

        val bundle = arguments

        if (bundle != null) {
            // Missing keys leave these null; nothing is required here.
            listaJson = bundle.getString(LISTA)
            anno = bundle.getString(ANNO)
            mese = bundle.getString(MESE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListaAnniBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // GET LISTA PENSIONI FROM JSON
        val listaCompleta = Gson().fromJson<List<CedolinoPensione>>(listaJson, object : TypeToken<List<CedolinoPensione>>() {}.type)

        // SET TITLE
        (binding!!.tvHeader as TextView).setText(R.string.cedolino_privati_lista_pensioni_header)

        // Applica il filtro alla lista pensioni
        pensioniFiltrate = ArrayList()
        for (pensione in listaCompleta) {
            // flagPensione!! throws when a pension has no flag; trimming lets a value such as " P
            // " match.
            val flag = pensione.flagPensione!!.trim()
            Log.d("flag pensione", "" + flag)
            if (flag == tipoPensioneFlag) {
                pensioniFiltrate?.add(pensione)
                Log.d("aggiunto", "aggiunto in lista")
            }
        }
        Log.d("lista pensioni size", "" + pensioniFiltrate?.size)

        // With no matching pensions a non-cancelable notice appears, and an empty adapter is still
        // set below.
        if (pensioniFiltrate == null || pensioniFiltrate!!.size == 0) {
            val context = activity
            val title: String? = getString(R.string.attenzione)
            val message: String? = resources.getString(R.string.cedolino_privati_lista_pensioni_msg_no_lista_pensioni)
            val dialogListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
            val dialogTitle = title ?: context!!.getString(R.string.attenzione)
            val dialogMessage = message ?: context!!.getString(R.string.MessageDialogError)
            val builder = AlertDialog.Builder(context!!)
            builder.setTitle(dialogTitle)
            builder.setMessage(dialogMessage)
            builder.setCancelable(false)
            builder.setPositiveButton("Ok", dialogListener)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
        }

        // set lista pensioni recuperata
        adapter = PensioniListAdapter(requireActivity(), pensioniFiltrate!!)
        (binding!!.listView as ListView).adapter = adapter


        // Selettore di ogni item della lista pensioni
        (binding!!.listView as ListView).onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val pensione = pensioniFiltrate!![position]
            // The detail screen takes the pension as JSON and builds the pension key from it.
            listener?.openCedolino(Gson().toJson(pensione), "", anno ?: "", mese ?: "")
        }
    }
}

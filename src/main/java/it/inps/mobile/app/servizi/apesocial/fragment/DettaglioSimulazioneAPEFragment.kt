/*
 * Shows a titled list of APE simulations passed to the fragment as arguments. onCreate reads the
 * title, the note and a JSON array of simulations, which Gson turns into a list. onCreateView
 * inflates the layout and checks for its three required child views before binding it.
 * onViewCreated then fills the title, the list adapter and an info icon that opens the note. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package it.inps.mobile.app.servizi.apesocial.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.google.gson.reflect.TypeToken
import ef.SimulazioneAdapter
import gf.Simulazione
import it.inps.mobile.app.servizi.activity.R
import com.google.gson.Gson
import androidx.appcompat.app.AlertDialog
import xe.BaseFragment
import it.inps.mobile.app.servizi.activity.databinding.ApeDettaglioSimulazioneFinanziamentoBinding

class DettaglioSimulazioneAPEFragment : BaseFragment(){
    private val TAG = DettaglioSimulazioneAPEFragment::class.java.simpleName
    private var simulazioniAdapter: SimulazioneAdapter? = null

    /**
     * Argument keys; the caller must store the simulations as a JSON string under simulazioniKey,
     * not as a parcelable list.
     */
    private val simulazioniKey = "KEYLISTASIMULAZIONI"
    private val titleKey = "KEYTITOLO"
    private val noteKey = "KEY_NOTA"
    private var simulazioni: ArrayList<Simulazione>? = ArrayList()
    private var title: String? = ""
    private var note: String? = ""
    private var binding: ApeDettaglioSimulazioneFinanziamentoBinding? = null

    companion object{
        private const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate")

        initialize()

        arguments?.let {
            title = it.getString(titleKey)

            val listaSimuTemp = it.getString(simulazioniKey)

            val gson = Gson()
            val type = object : TypeToken<ArrayList<Simulazione>>() {}.type
            // The TypeToken keeps the generic element type, so Gson builds Simulazione objects
            // rather than maps; a null string gives a null list.
            simulazioni = gson.fromJson(listaSimuTemp, type)

            note = arguments!!.getString(noteKey)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ape_dettaglio_simulazione_finanziamento, container, false)
        // Id of the first required child view that is not found
        var missingId = R.id.imgInfo
        // Each view found moves missingId on to the next required id, so the exception names the
        // first view that is missing.
        val imgInfo = ViewBindings.findChildViewById<ImageView>(view, R.id.imgInfo)
        if (imgInfo != null) {
            missingId = R.id.lvLista
            val lvLista = ViewBindings.findChildViewById<ListView>(view, R.id.lvLista)
            if (lvLista != null) {
                missingId = R.id.tvTitolo
                val tvTitolo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitolo)
                if (tvTitolo != null) {
                    binding = ApeDettaglioSimulazioneFinanziamentoBinding.bind(view as LinearLayout)
                    return binding!!.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views while its view is destroyed; later binding!! uses
        // would fail.
        binding = null
    }

    /**
     * On the first creation simulazioniAdapter is still null, so this first assignment clears the
     * list until the block below sets a new adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.lvLista as ListView).adapter = simulazioniAdapter

        // A null or empty list leaves the title blank and the info icon visible, with no click
        // handler.
        if (simulazioni != null && simulazioni?.size!! > DEFAULT_INT) {

            // With a note of "abc", tapping the icon opens a dialog showing "abc"; with an empty
            // note the icon is hidden but keeps its space.
            if (!note.isNullOrEmpty()) {
                (binding!!.imgInfo as ImageView).setOnClickListener {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(note)
                        .show()
                }
            } else
                (binding!!.imgInfo as ImageView).visibility = View.INVISIBLE


            if(simulazioni?.size!! >0) {
                (binding!!.tvTitolo as AppCompatTextView).text = title

                simulazioniAdapter = SimulazioneAdapter(requireActivity(), simulazioni!!, title!!)
                (binding!!.lvLista as ListView).adapter = simulazioniAdapter
            }

        }


    }
}

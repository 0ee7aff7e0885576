/*
 * Shows an APE simulation's note screen. It reads the note text, the amount and a JSON list of
 * Simulazione rows from the fragment's arguments, puts the text and amount into two TextViews and
 * hands the rows to a SimulazioneAdapter on the ListView. The arguments must be set before the
 * view is created, because requireArguments throws when there are none.
 */
package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ef.SimulazioneAdapter
import gf.Simulazione
import it.inps.mobile.app.servizi.activity.R
import xe.BaseFragment

/** The note of an APE simulation: its text, the amount it refers to and the simulation's rows. */
class ApeSocialNotaFragment : BaseFragment() {
    /**
     * The caller must use these keys. The rows under keyItemList are read as a JSON string, not as
     * a Parcelable list.
     */
    val keyItemList = "KEY_LISTA"
    val keyNotaContent = "KEY_NOTA"
    val keyCurrentValue = "KEY_VALORE"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ape_social_nota, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        view.findViewById<TextView>(R.id.tvNota)!!.text = args.getString(keyNotaContent) ?: ""
        view.findViewById<TextView>(R.id.tvValore)!!.text = args.getString(keyCurrentValue) ?: ""
        // Gson returns null for a missing (null) string, so the adapter then gets an empty list
        // rather than failing.
        val voci: ArrayList<Simulazione>? =
            Gson().fromJson(args.getString(keyItemList), object : TypeToken<ArrayList<Simulazione>>() {}.type)
        view.findViewById<ListView>(R.id.lvVoci)!!.adapter = SimulazioneAdapter(requireActivity(), voci ?: ArrayList(), "")
    }
}

package lf

import android.view.View
import android.widget.AdapterView
import com.google.gson.Gson
import it.inps.mobile.app.servizi.redest.fragment.RedEstRicercaDichiarazioneFragment

/** A list's row click, for the screen that owns the list (kind 11: a RED Est campaign chosen). */
class ItemClickListener(private val owner: Any, private val kind: Int) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            11 -> (owner as RedEstRicercaDichiarazioneFragment).let {
                it.listener?.onDeclarationSelected(Gson().toJson(it.listaCampagneFiltrate[position]))
            }
        }
    }
}

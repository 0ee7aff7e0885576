/*
 * Lets the user pick which partner networks to search in, starting from the choices stored in the
 * host activity. The search button shows a message when nothing is chosen. Otherwise it writes the
 * three choices back to the host and opens the results when fine location is already granted, or
 * asks for that permission with the host's request code.
 */
package pk

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.puntipagretiamiche.activity.PuntiPagRetiAmicheActivity

/**
 * First screen: the kinds of partner network (banks, post offices, tobacconists) to look in; the
 * search needs the fine location, asked for with the host's request code.
 */
class PuntiListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Works only inside PuntiPagRetiAmicheActivity; in any other host the cast throws.
        val host = requireActivity() as PuntiPagRetiAmicheActivity
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        layout.addView(TextView(requireContext()).apply { setText(R.string.puntipag_scegli_rete) })
        val banche = CheckBox(requireContext()).apply { setText(R.string.puntipag_banche); isChecked = host.banche }
        val poste = CheckBox(requireContext()).apply { setText(R.string.puntipag_poste); isChecked = host.poste }
        val tabacchi = CheckBox(requireContext()).apply { setText(R.string.puntipag_tabacchi); isChecked = host.tabacchi }
        listOf(banche, poste, tabacchi).forEach { layout.addView(it) }
        val errore = TextView(requireContext())
        layout.addView(Button(requireContext()).apply {
            setText(R.string.puntipag_cerca)
            setOnClickListener {
                // With no network ticked, the host is left unchanged and the message shows below
                // the button.
                if (!banche.isChecked && !poste.isChecked && !tabacchi.isChecked) {
                    errore.setText(R.string.puntipag_nessuna_rete)
                    return@setOnClickListener
                }
                // Stored before the permission check, so the choices are in the host whichever
                // branch runs.
                host.banche = banche.isChecked
                host.poste = poste.isChecked
                host.tabacchi = tabacchi.isChecked
                if (ContextCompat.checkSelfPermission(host, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    host.showPuntiFragment()
                } else {
                    // The results are not opened here; the permission answer goes to the host
                    // activity with locationRequestCode.
                    ActivityCompat.requestPermissions(host, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), host.locationRequestCode)
                }
            }
        })
        layout.addView(errore)
        return layout
    }
}

/*
 * Shows one payment point from string arguments the host puts in the bundle: the name as a title,
 * then the address lines. A button opens directions from the user's start coordinates to the
 * point's coordinates in whichever app handles the link.
 */
package pk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.activity.R

/** One payment point: name and address, and directions to it from the user's position. */
class PuntoDetailFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val a = requireArguments()
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        layout.addView(TextView(requireContext()).apply { text = a.getString("DENOMINAZIONE"); textSize = 20f })
        layout.addView(TextView(requireContext()).apply {
            // A missing argument is printed as "null" in the address line, since Kotlin string
            // concatenation accepts nullable values.
            text = a.getString("INDIRIZZO") + "\n" + a.getString("CAP") + " " + a.getString("COMUNE") + " (" + a.getString("PROV") + ")"
        })
        layout.addView(Button(requireContext()).apply {
            setText(R.string.puntipag_indicazioni)
            setOnClickListener {
                // The Maps URL takes origin and destination as "lat,lon" pairs, concatenated from
                // the arguments as they are.
                val uri = Uri.parse("https://www.google.com/maps/dir/?api=1&origin=" + a.getString("START_LATITUD") + "," + a.getString("START_LONGITUD")
                        + "&destination=" + a.getString("LATITUD") + "," + a.getString("LONGITUD"))
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        })
        return layout
    }
}

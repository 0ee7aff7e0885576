/*
 * Builds the home's options menu as a vertical list of tappable texts, each forwarding to one
 * method of the host activity.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.activity.R

/**
 * The home's options: the tutorial, reporting a problem, the settings and the sportello
 * telematico, each handed to the activity.
 */
class OptionsFragment : Fragment() {
    interface Listener {
        fun openTutorial()
        fun openReportProblem()
        fun openSettings()
        fun openSportelloTelematico()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host activity must implement Listener, or this cast throws ClassCastException when
        // the view is created.
        val listener = activity as Listener
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The order of the pairs is the order of the rows, and each row's click calls the host
        // method bound here.
        for ((title, action) in listOf(
            R.string.home_opzioni_tutorial to listener::openTutorial,
            R.string.home_opzioni_segnala to listener::openReportProblem,
            R.string.impostazioni to listener::openSettings,
            R.string.home_opzioni_sportello to listener::openSportelloTelematico,
        )) {
            list.addView(TextView(context).apply {
                setText(title)
                // The padding is in pixels, 32 on every side.
                setPadding(32, 32, 32, 32)
                setOnClickListener { action() }
            })
        }
        return list
    }
}

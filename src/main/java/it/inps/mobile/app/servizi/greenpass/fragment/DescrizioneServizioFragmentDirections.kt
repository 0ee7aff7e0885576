/*
 * Gives the one route out of the green pass description screen, to the green pass screen, as an
 * action with no arguments.
 */
package it.inps.mobile.app.servizi.greenpass.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.inps.mobile.app.servizi.activity.R

/** Where the description screen leads (green pass navigation graph). */
class DescrizioneServizioFragmentDirections private constructor() {
    companion object {
        /**
         * Only the action id is carried; no bundle is attached.
         */
        fun actionDescrizioneServizioFragmentToGreenpassFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_descrizioneServizioFragment_to_greenpassFragment)
    }
}

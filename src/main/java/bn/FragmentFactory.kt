/*
 * Builds a RapportiFragment whose arguments carry the title, the two endpoints, the cookie, the
 * app version and the portal source, each under a fixed key.
 */
package bn

import android.os.Bundle
import mh.RapportiFragment

/** Makes the relationships screen of the notification settings with its arguments. */
object FragmentFactory {
    /**
     * Only the two endpoint keys are public constants; the other keys are literal strings written
     * here.
     */
    const val KEY_ENDPOINT_RAPPORTI = "KEY_ENDPOINT"
    const val KEY_ENDPOINT_SERVIZI = "KEY_ENDPOINT_1"

    @JvmStatic
    fun init(titolo: String, endpointRapporti: String, endpointServizi: String, cookie: String, versioneApp: String, srcPortal: String): RapportiFragment {
        val fragment = RapportiFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_TITOLO", titolo)
            putString(KEY_ENDPOINT_RAPPORTI, endpointRapporti)
            putString(KEY_ENDPOINT_SERVIZI, endpointServizi)
            putString("KEY_Cookie", cookie)
            putString("KEY_VERSIONE_APP", versioneApp)
            putString("KEY_SRC_PORTAL", srcPortal)
        }
        return fragment
    }
}

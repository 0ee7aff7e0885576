package xq

import android.os.Bundle
import di.SollecitoFragment

/** Builds the questions-and-answers screens that take many arguments. */
object RequestFactory {

    /** The reminder of a request: [endpoint] looks the request up, [endpointSollecito] sends the reminder. */
    @JvmStatic
    fun newSollecitoFragment(
        endpoint: String, endpointSollecito: String, cookie: String, versionApp: String, srcPortal: String,
        cf: String, protocollo: String, idRichiesta: String, conPin: Boolean
    ): SollecitoFragment = SollecitoFragment().apply {
        arguments = Bundle().apply {
            putString("KEY_ENDPOINT", endpoint)
            putString("KEY_ENDPOINT_1", endpointSollecito)
            putString("KEY_Cookie", cookie)
            putString("KEY_VERSIONE_APP", versionApp)
            putString("KEY_SRC_PORTAL", srcPortal)
            putString("KEY_CF", cf)
            putString("KEY_PROTO", protocollo)
            putString("KEY_ID", idRichiesta)
            putBoolean("KEY_CONPIN", conPin)
        }
    }
}

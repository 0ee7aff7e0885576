package app.core

/**
 * The app's member of the merged ColorUtils class (its other members are library code): the
 * period search of one domestic-work relationship, with the arguments
 * LavoroDomesticoRicercaFragment reads.
 */
object ColorUtils {
    fun newRapportoLavoroFragment(
        rapportoJson: String?, datoreJson: String?, token: String?, endpoint: String?, cookie: String?,
        srcPortal: String?, trimestre: String?, anno: String?
    ): LavoroDomesticoRicercaFragment {
        val fragment = LavoroDomesticoRicercaFragment()
        val bundle = android.os.Bundle()
        bundle.putString(fragment.rapportoKey, rapportoJson)
        bundle.putString(fragment.datoreKey, datoreJson)
        bundle.putString(fragment.tokenKey, token)
        bundle.putString("KEY_ENDPOINT", endpoint)
        bundle.putString("KEY_Cookie", cookie)
        bundle.putString("KEY_SRC_PORTAL", srcPortal)
        bundle.putString("KEY_VERSIONE_APP", "4.1.3")
        bundle.putString("trimestre", trimestre)
        bundle.putString("anno", anno)
        fragment.arguments = bundle
        return fragment
    }
}

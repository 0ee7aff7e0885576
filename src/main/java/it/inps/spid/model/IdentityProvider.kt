package it.inps.spid.model

import it.inps.mobile.app.servizi.activity.R
import java.io.Serializable

/**
 * One SPID identity provider: its name as shown and the query text that selects it.
 */
data class IdentityProvider(val name: String, val uri: String) : Serializable {

    /** A provider list's row (app.core.ServiceListAdapter): the logo's description, the logo, what a tap hands back. */
    val accessibilityName: String get() = name
    val logo: Int get() = R.drawable.ic_spid_idp
    val idpParameter: String get() = uri

    class Builder {
        private val list = ArrayList<IdentityProvider>()

        private fun add(name: String, uri: String) = apply { list.add(IdentityProvider(name, uri)) }

        fun addAruba(uri: String) = add("Aruba ID", uri)
        fun addInfocert(uri: String) = add("InfoCert ID", uri)
        fun addLepida(uri: String) = add("Lepida ID", uri)
        fun addNamirial(uri: String) = add("Namirial ID", uri)
        fun addPoste(uri: String) = add("Poste ID", uri)
        fun addSielte(uri: String) = add("Sielte ID", uri)
        fun addSpidItalia(uri: String) = add("SPIDItalia", uri)
        fun addTim(uri: String) = add("TIM ID", uri)
        fun addTeamSystem(uri: String) = add("TeamSystem ID", uri)
        fun addInfoCamere(uri: String) = add("InfoCamere ID", uri)
        fun addEtna(uri: String) = add("Etna ID", uri)
        fun addIntesiGroup(uri: String) = add("Intesi Group ID", uri)

        fun build(): ArrayList<IdentityProvider> = ArrayList(list)
    }
}

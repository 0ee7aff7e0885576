package it.inps.mobile.app.servizi.isee.model

import androidx.annotation.Keep

/**
 * A DSU (the citizen's declaration for the ISEE) that the pre-filled ISEE can be authorised for:
 * its protocol, when it was filed, its kind, and whether the authorisation is already given.
 */
@Keep
data class Dsu(
    var protocollo: String = "",
    var dataPresentazione: String = "",
    var tipologia: String = "",
    var stato: String = "",
    var autorizzata: Boolean = false,
)

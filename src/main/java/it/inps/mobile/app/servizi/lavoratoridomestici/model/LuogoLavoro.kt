package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import o.Go1

/**
 * Every field defaults to null, giving a no-argument constructor; any address part may be absent.
 */
@Keep
data class LuogoLavoro(
    @field:Go1("indirizzo") var indirizzo: String? = null,
    @field:Go1("civico") var civico: String? = null,
    @field:Go1("cap") var cap: String? = null,
    @field:Go1("comune") var comune: String? = null,
    @field:Go1("provincia") var provincia: String? = null,
    @field:Go1("presso") var presso: String? = null
)

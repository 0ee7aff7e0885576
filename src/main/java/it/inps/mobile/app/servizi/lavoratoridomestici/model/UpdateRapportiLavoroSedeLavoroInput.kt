package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import shared.JsonName

@Keep
data class UpdateRapportiLavoroSedeLavoroInput(
    @JsonName("rdl") var rdl: String? = null,
    @JsonName("indirizzo") var indirizzo: String? = null,
    @JsonName("cap") var cap: String? = null,
    @JsonName("comune") var comune: String? = null,
    @JsonName("provincia") var provincia: String? = null,
    @JsonName("numeroCivico") var numeroCivico: String? = null
) : Serializable

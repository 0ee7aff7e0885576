/*
 * Carries a work-site address update for one rdl as a Gson-mapped body; every field defaults to
 * null, and being Serializable allows Java serialization.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming the class, which Gson's reflective field mapping
 * relies on.
 */
@Keep
data class UpdateRapportiLavoroSedeLavoroInput(
    @SerializedName("rdl") var rdl: String? = null,
    @SerializedName("indirizzo") var indirizzo: String? = null,
    @SerializedName("cap") var cap: String? = null,
    @SerializedName("comune") var comune: String? = null,
    @SerializedName("provincia") var provincia: String? = null,
    @SerializedName("numeroCivico") var numeroCivico: String? = null
) : Serializable

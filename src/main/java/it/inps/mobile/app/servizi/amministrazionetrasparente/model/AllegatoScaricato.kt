/*
 * Carries a Gson-parsed response made of a string Blob, a name, an extension, a Success flag and a
 * Message, each nullable and null when its key is missing.
 */
package it.inps.mobile.app.servizi.amministrazionetrasparente.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable lets an instance go through Java serialization whole.
 */
@Keep
data class AllegatoScaricato(
    @field:SerializedName("Blob")
    var blob: String? = null,
    @field:SerializedName("Estensione")
    var estensione: String? = null,
    @field:SerializedName("Message")
    var message: String? = null,
    @field:SerializedName("NomeAllegato")
    var nomeAllegato: String? = null,
    @field:SerializedName("Success")
    var success: Boolean? = null
) : Serializable

/*
 * Holds a requester's nome, cognome, email and codicefiscale; Gson fills each from the same-named
 * JSON key and leaves it null if missing.
 */
package it.inps.servizi.durc.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RichiedenteDurc(

  @SerializedName("nome") var nome: String? = null,
  @SerializedName("cognome") var cognome: String? = null,
  @SerializedName("email") var email: String? = null,
  @SerializedName("codicefiscale") var codicefiscale: String? = null

) : Serializable

/*
 * Wraps the RapportoLavoro list under the JSON key data, with SerializedName placed on the backing
 * field that Gson reads.
 */
package it.inps.mobile.app.servizi.lavoratoridomestici.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class RapportoLavoroData(

        @field:SerializedName("data")
        val data: List<RapportoLavoro>
):Serializable

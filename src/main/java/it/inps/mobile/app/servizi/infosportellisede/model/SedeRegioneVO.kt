/*
 * Holds a named address with an optional code and point id, rendered either through a string
 * resource or via toString.
 */
package it.inps.mobile.app.servizi.infosportellisede.model

import android.content.Context
import androidx.annotation.Keep
import it.inps.mobile.app.servizi.activity.R
import app.core.getStringOrNd

@Keep
data class SedeRegioneVO(
    var denominazione: String = "",
    var indirizzo: String = "",
    var codiceSede: String? = null,
    var idPuntoINPS: String? = null
) {
    // I punti INPS usano un'etichetta dedicata per la denominazione
    fun getStringSpinner(context: Context): String =
        if (!idPuntoINPS.isNullOrBlank()) {
            // Formats the denomination into the label resource, then appends a dash and the
            // address.
            context.getString(
                R.string.infosportellisede_punto_inps_label,
                getStringOrNd(null, denominazione)
            ) + " - " + getStringOrNd(null, indirizzo)
        }else{
            getStringOrNd(null, denominazione) + " - " + getStringOrNd(null, indirizzo)
        }


    override fun toString(): String {
        // An empty denominazione yields only indirizzo with no leading dash, while a blank but
        // non-empty one still gets the dash.
        return if (denominazione!="")
            denominazione + " - " + indirizzo
        else
            indirizzo

    }

}

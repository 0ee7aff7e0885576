package it.inps.mobile.network

import android.content.Context
import it.inps.mobile.app.servizi.activity.R

/**
 * Puts endpoint.properties where the app reads it (openFileInput in the app's files). The file
 * ships in assets with the placeholder @BACKEND@ in every address; installing replaces it with
 * one base address, the setting backend_base_url unless another one is given.
 */
object EndpointSettings {
    const val FILE_NAME = "endpoint.properties"
    const val PLACEHOLDER = "@BACKEND@"

    @JvmStatic
    @JvmOverloads
    fun install(context: Context, baseUrl: String = context.getString(R.string.backend_base_url)) {
        val shipped = context.assets.open(FILE_NAME).use { it.readBytes().toString(Charsets.ISO_8859_1) }
        val text = shipped.replace(PLACEHOLDER, baseUrl.trimEnd('/'))
        context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE).use { it.write(text.toByteArray(Charsets.ISO_8859_1)) }
    }
}

package it.inps.mobile.app.servizi.estrattocontold.viewmodel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.inps.mobile.app.servizi.estrattocontold.model.RapportoLavoroDomestico
import java.util.Properties
import o.Et1
import o.Jw0
import o.aJ1
import o.nY1
import o.qJ1
import o.s01

class EstrattoContoLDRapportoViewModel(
    context: Context,
    savedStateHandle: Et1,
    versioneApp: String,
    sessionId: String?
) : nY1() {

    val state = aJ1.H0(EstrattoContoLDRapportoState(), qJ1.a)

    var events: s01? = null

    init {
        // If endpoint.properties cannot be opened or parsed, the error is only logged and
        // construction goes on.
        try {
            val inStream = context.openFileInput("endpoint.properties")
            val properties = Properties()
            properties.load(inStream)
            properties.getProperty("endpoint_consultazionedomandeanfld_get_informazioni")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Jw0.x0(context)
        // The "rapporto" entry holds the relationship as JSON. When it is missing or empty, the
        // state keeps the default rapporto.
        if (!savedStateHandle.b<String>("rapporto").isNullOrEmpty()) {
            // The anonymous TypeToken subclass keeps the full RapportoLavoroDomestico type for
            // Gson.
            val listItem = object : TypeToken<RapportoLavoroDomestico>() {}.type
            val gson = Gson()
            val rapportoVal = gson.fromJson<RapportoLavoroDomestico>(savedStateHandle.b<String>("rapporto"), listItem)
            state.value = state.value.copy(rapporto = rapportoVal)
        }
    }
}

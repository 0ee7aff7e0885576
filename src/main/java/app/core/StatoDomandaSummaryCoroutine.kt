/*
 * Builds a one-line summary of the user's first request found by the StatoDomanda service. It
 * reads the gateway base URL from the private file endpoint.properties and calls ServiceGateway
 * with the service, the method and the fiscal code. The JSON reply is parsed into
 * StatoDomandaListaDomandeVO. The function updates viewState and the view model's prefix and
 * suffix fields, then returns the summary text or a fallback message. Any exception clears
 * isLoading and returns the "service unavailable" string.
 */
package app.core

import com.google.gson.Gson
import it.inps.mobile.app.home.model.customhome.statodomanda.StatoDomandaListaDomandeVO
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.flow.update

suspend fun HomeViewModel.statoDomandaSummary(userFiscalCode: String): String? {
    val ctx = context
    val state = viewState

    try {
        // A missing file or property leaves the base URL empty, and the call still goes ahead.
        val baseUrl = try {
            val fis = ctx.openFileInput("endpoint.properties")
            val props = java.util.Properties()
            fis.use { props.load(it) }
            props.getProperty("endpoint_service_gateway_json") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        val params = java.util.HashMap<String, String>()
        params["Servizio"] = "StatoDomanda"
        params["Metodo"] = "CercaDomandePerCodiceFiscale"
        params["Parametri"] = ""

        val rawResult = ServiceGateway.call(
            ctx,
            baseUrl,
            params,
            userFiscalCode
        )

        val gson = Gson()
        val vo = gson.fromJson(rawResult, StatoDomandaListaDomandeVO::class.java)
        val listaDomande = vo.listaDomande

        // isLoading is cleared here only for an empty list. A non-empty result leaves it unchanged
        // in this function.
        if (listaDomande.isEmpty()) {
            state.update { currentState ->
                currentState.copy(
                    isLoading = false
                )
            }
        }

        val latest = listaDomande.firstOrNull()



        // Falls back to a single space when there is no entry.
        state.update { cs ->
            cs.copy(
                dataStatoDomanda = latest?.dataPresentazione ?: " "
            )
        }

        if (latest != null) {
            statoDomandaPrefix = latest.numeroDomus
            statoDomandaSuffix = latest.progressivoIstanza

            // For nomePrestazione "X" and stato "Y", this returns "X\nStato domanda: Y".
            return "${latest.nomePrestazione}\nStato domanda: ${latest.statoDomanda.stato}"

        }

        return ctx.getString(R.string.personalizza_home_nessun_dato_disponibile)


    } catch (e: Exception) {
        state.update { currentState ->
            currentState.copy(
                isLoading = false
            )
        }
        return ctx.getString(R.string.personalizza_home_servizio_momentaneamente_non_disponibile)
    }


}

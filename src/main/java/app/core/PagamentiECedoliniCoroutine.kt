package app.core

import com.google.gson.Gson
import it.inps.mobile.app.home.model.ListaPagamenti
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import java.util.Calendar
import java.util.Properties
import kotlinx.coroutines.flow.update

/**
 * The PagamentiECedolini card's text (named by statusFetch, written here): this year's latest
 * payment from the service's own list call, with the session cookie. No payment or a failure closes
 * the card's "Apri", as the sibling loaders do.
 */
internal fun PagamentiECedoliniCoroutine(homeViewModel: HomeViewModel, cookie: String): String {
    val context = homeViewModel.context
    return try {
        // A missing or unreadable properties file leaves the names empty, and the request still
        // goes ahead.
        val properties = Properties()
        try {
            context.openFileInput("endpoint.properties").use { properties.load(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = hashMapOf(
            "Servizio" to properties.getProperty("sgw_nuovo_servizio_pagamenti_cedolini", ""),
            "Metodo" to properties.getProperty("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti", ""),
            "Parametri" to "anno;" + Calendar.getInstance().get(Calendar.YEAR),
        )
        val json = ServiceGateway.call(context, properties.getProperty("endpoint_service_gateway", ""), params, cookie)
        val ultimo = Gson().fromJson(json, ListaPagamenti::class.java)?.listaPagamentoMovimentazione
            ?.maxByOrNull { it.mese?.toIntOrNull() ?: 0 }
        if (ultimo == null) {
            homeViewModel.viewState.update { it.copy(canOpenPagamentiECedolini = false) }
            return context.getString(R.string.personalizza_home_nessun_dato_disponibile)
        }
        homeViewModel.viewState.update { it.copy(dataPagamenti = ultimo.dataValuta.orEmpty()) }
        "${ultimo.descrizioneCausale ?: "n.d"}\nImporto: ${ultimo.importoEsteso ?: "n.d"}"
    } catch (e: Exception) {
        homeViewModel.viewState.update { it.copy(canOpenPagamentiECedolini = false) }
        context.getString(R.string.personalizza_home_servizio_momentaneamente_non_disponibile)
    }
}

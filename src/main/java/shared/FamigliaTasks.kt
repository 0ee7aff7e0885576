package shared

import android.content.Context
import android.os.AsyncTask
import app.core.RecordsHandler
import app.core.ServiceCall
import it.inps.mobile.app.home.viewmodel.AreaFamigliaViewModel
import it.inps.mobile.app.servizi.consultazionedomandeanfaz.model.DettaglioDomandaRichiedenteVO
import common.SgwCall

// Background loads of the family area: the citizen's latest family-allowance (ANF) application,
// separate management (GS) and domestic workers (LD), from the ANF services' own list calls.

/** The endpoint named [key] in endpoint.properties, "" when missing. */
internal fun areaEndpoint(context: Context, key: String): String = try {
    SgwCall.properties(context).getProperty(key) ?: ""
} catch (e: Exception) {
    ""
}

/** The first (latest) application of the list at [key]; null when the list is empty. */
internal fun ultimaDomandaAnf(viewModel: AreaFamigliaViewModel, key: String): DettaglioDomandaRichiedenteVO? {
    val xml = ServiceCall.direct(viewModel.context, areaEndpoint(viewModel.context, key), HashMap(), viewModel.appVersion, "")
    return RecordsHandler.parse(xml, "domanda").records.firstOrNull()?.let {
        DettaglioDomandaRichiedenteVO(it["numProtocollo"], it["titoloRichiedente"], it["sedeInpsCompetenza"], it["dataInvio"] ?: it["annoRiferimento"])
    }
}

/** The latest ANF application of the separate management (GS). */
@Suppress("DEPRECATION")
class LoadFamigliaDataTask(private val viewModel: AreaFamigliaViewModel) : AsyncTask<Void, Void, Any?>() {
    override fun onPreExecute() {
        AreaFamigliaViewModel.setState(viewModel, viewModel.getState().copy(loadingAnfGs = true))
    }

    override fun doInBackground(vararg params: Void?): Any? = try {
        ultimaDomandaAnf(viewModel, "endpoint_consultazionedomandeanfgs_lista_domande")
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any?) {
        AreaFamigliaViewModel.setState(viewModel, if (result is Exception) viewModel.getState().copy(loadingAnfGs = false, error = result.message)
        else viewModel.getState().copy(loadingAnfGs = false, ultimaDomAnfGs = result as DettaglioDomandaRichiedenteVO?))
    }
}

/** The latest ANF application for domestic workers (LD). */
@Suppress("DEPRECATION")
class LoadFamigliaServicesTask(private val viewModel: AreaFamigliaViewModel) : AsyncTask<Void, Void, Any?>() {
    override fun onPreExecute() {
        AreaFamigliaViewModel.setState(viewModel, viewModel.getState().copy(loadingAnfLd = true))
    }

    override fun doInBackground(vararg params: Void?): Any? = try {
        ultimaDomandaAnf(viewModel, "endpoint_consultazionedomandeanfld_get_domande")
    } catch (e: Exception) {
        e
    }

    override fun onPostExecute(result: Any?) {
        AreaFamigliaViewModel.setState(viewModel, if (result is Exception) viewModel.getState().copy(loadingAnfLd = false, error = result.message)
        else viewModel.getState().copy(loadingAnfLd = false, ultimaDomAnfLd = result as DettaglioDomandaRichiedenteVO?))
    }
}

package it.inps.mobile.app.servizi.pensami.viewmodel

import android.content.Context
import common.SgwCall
import files.FileUtils

/**
 * Asks the gateway (method [metodo]) for the PDF report of the simulation shown by [viewModel] and
 * opens it; the report comes back Base64 in the answer's <stream>.
 */
suspend fun generatePdfReport(viewModel: PensamiTutteLePensioniViewModel, metodo: String?, context: Context) {
    PensamiTutteLePensioniViewModel.startLoading(viewModel)
    try {
        val dati = viewModel.getState().pensamiDatiSelezionati
        val xml = SgwCall.post(context, viewModel.urlSgw, viewModel.serviceName, metodo ?: "",
            mapOf("sesso" to dati.sesso, "dataNascita" to dati.dataDiNascita, "scenari" to viewModel.getState().arrayVerificaScenario.size.toString()),
            viewModel.appVersion)
        val error = SgwCall.error(xml)
        if (error != null) {
            viewModel.setState(viewModel.getState().copy(error = error))
        } else {
            val report = SgwCall.records(xml, "report").firstOrNull()
            FileUtils.openAttachment(context, report?.get("stream"), "pensami", "pdf", report?.get("nomeFile") ?: "report_pensami")
        }
    } finally {
        PensamiTutteLePensioniViewModel.stopLoading(viewModel)
    }
}

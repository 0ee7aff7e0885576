package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The home's quick download confirmed after the PDF notice (pdfCode holds the card's service
 * code), with the session cookie: the loading shows meanwhile, a failure becomes the home's error.
 */
suspend fun DownloadJob(viewModel: HomeViewModel, context: Context, pdfCode: MutableState<String>) {
    val cookie = ServiceCall.cookie(context)
    try {
        viewModel.viewState.update { it.copy(isLoading = true) }
        when (pdfCode.value) {
            "CertificazioneUnica" -> downloadCudPdf(viewModel, cookie)
            "ISEE" -> viewModel.downloadIseePdf(cookie)
            "EstrattoConto" -> estrattoContoPdfCoroutine(viewModel, cookie)
            "ObisM" -> withContext(Dispatchers.IO) { ObismCertificatesLoader(viewModel, cookie)(this) }
        }
    } catch (e: Exception) {
        viewModel.viewState.update { it.copy(isLoading = false, error = context.getString(R.string.msg_errore_generico)) }
    }
}

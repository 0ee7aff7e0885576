package app.core

import android.util.Base64
import androidx.lifecycle.viewModelScope
import files.FileUtils
import it.inps.mobile.app.home.viewmodel.HomeViewModel
import it.inps.mobile.app.servizi.activity.R
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Downloads the PDF at the address pdfType (a quick download's UrlPdf) with the session cookie and opens it. */
fun DownloadLaunchTask(pdfType: String, viewModel: HomeViewModel): suspend CoroutineScope.() -> Unit = {
    val connection = URL(pdfType).openConnection() as HttpURLConnection
    connection.setRequestProperty("Cookie", ServiceCall.cookie(viewModel.context))
    val bytes = connection.inputStream.use { it.readBytes() }
    FileUtils.openAttachment(viewModel.context, Base64.encodeToString(bytes, Base64.NO_WRAP), "home", "pdf", "", false)
}

/** Starts the download on the home view model's scope and returns at once; a failure becomes the home's error. */
fun HomeViewModel.launchDownload(pdfType: String) {
    val errorHandler = CoroutineExceptionHandler { _, _ ->
        viewState.update { it.copy(isLoading = false, error = context.getString(R.string.msg_errore_generico)) }
    }
    viewModelScope.launch(Dispatchers.Default + errorHandler, block = DownloadLaunchTask(pdfType, this))
}

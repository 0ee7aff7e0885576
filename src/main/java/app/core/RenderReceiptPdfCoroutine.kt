/*
 * Turns one pending receipt into an on-screen preview: its base64 content goes to
 * FileUtils.saveAttachment as a .pdf file, the saved path is kept in bitmapJobs, page 0 is
 * rendered into a bitmap, and that bitmap is stored in bitmapCache and published in uiState with
 * its index. Loading is opened with beginLoading and closed with endLoading on both the
 * save-failure and render paths. When the save returns null, a generic error message is put into
 * uiState instead.
 */
package app.core

import files.FileUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.sportellotelematico.model.RicevutaDiProtocollo
import kotlinx.coroutines.CoroutineScope
import java.io.File

class RenderReceiptPdfCoroutine(
    val viewModel: ReceiptsViewModel,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReceiptsViewModel.beginLoading(viewModel)
        val context: Context = viewModel.context()
        val items: List<RicevutaDiProtocollo> = viewModel.pendingItems
        val base64Ricevuta = items.get(index).base64Ricevuta
        val nomeFile = viewModel.pendingItems.get(index).nomeFile
        // A receipt without nomeFile gets a name built by FileNames.fromIndex from its position.
        val fileName = nomeFile ?: FileNames.fromIndex(index, "pdf")
        val savedPath = FileUtils.saveAttachment(context, base64Ricevuta, viewModel.webMeetingEndpoint, ".pdf", fileName, false)
        val savedPaths = viewModel.bitmapJobs
        val uiState = viewModel.uiState
        if (savedPath == null) {
            // Compare-and-set retry: if another writer changed uiState between the read and the
            // write, the copy is rebuilt from the fresh value, so that update is not lost.
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(errorMessage = context.getString(R.string.msg_errore_generico))))
                    break
            }
            ReceiptsViewModel.endLoading(viewModel)
            return
        }
        savedPaths.put(index, savedPath)
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY
        val descriptor = ParcelFileDescriptor.open(File(savedPath), 268435456)
        // The nested use blocks close page, renderer and descriptor in that order before
        // endLoading runs.
        descriptor.use {
        val renderer = PdfRenderer(descriptor)
        renderer.use {
        val receiptIndex = index
        // Only the first page is shown, even for a multipage receipt.
        val page = renderer.openPage(0)
        page.use {
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            // 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            page.render(bitmap, null, null, 1)
            viewModel.bitmapCache.put(receiptIndex, bitmap)
            while (true) {
                val value = uiState.value
                // Bitmap and selectedIndex are set in one copy, so observers never see a bitmap
                // paired with another receipt's index.
                if (uiState.compareAndSet(value, value.copy(bitmap = HttpRequest(bitmap), selectedIndex = receiptIndex)))
                    break
            }
        }
        }
        }

        ReceiptsViewModel.endLoading(viewModel)
        return
    }
}

/*
 * Opens a PDF file read-only, wraps it in a PdfRenderer stored on the view model's current
 * communication state, and then loads the news. If opening throws IOException, the descriptor is
 * closed when it was opened, loading ends and the state gets a generic error message with
 * isLoading false. The news load runs only when the state holds a renderer afterwards.
 */
package app.core

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import it.inps.mobile.app.servizi.activity.R
import java.io.File
import java.io.IOException

class PdfRendererLoadCoroutine(
    val viewModel: NewsDetailViewModel,
    val pdfFile: File,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        return (this.create(p1, p2) as PdfRendererLoadCoroutine).invokeSuspend(Unit)
    }

    override fun create(p1: Any, completion: Continuation<*>?): Continuation<*> {
        return PdfRendererLoadCoroutine(this.viewModel, this.pdfFile, completion as Continuation<Any?>?)
    }

    override fun invokeSuspend(p1: Any): Any {
        val v = CoroutineSingletons.COROUTINE_SUSPENDED
        val a = Unit
        when (this.label) {
            0 -> {
                ScopedContinuation.throwIfError(p1)

                val file = this.pdfFile
                val viewModel = this.viewModel
                var pfd: ParcelFileDescriptor? = null
                try {
                    pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    viewModel.getState().comunicato.pdfRenderer = PdfRenderer(pfd)
                } catch (e: IOException) {
                    // pfd is non-null only when open succeeded and the PdfRenderer constructor
                    // threw, so only that case closes a descriptor.
                    pfd?.close()
                    viewModel.endLoading()

                    val state = viewModel.getState()
                    val message = viewModel.context.resources.getString(R.string.msg_errore_generico)

                    viewModel.setState(state.copy(isLoading = false, errore = message))
                }

                if (viewModel.getState().comunicato.pdfRenderer != null) {
                    // label moves to 1 before loadNews so a suspended load resumes in branch 1,
                    // which only rethrows a failure.
                    this.label = 1
                    if (viewModel.loadNews(this as Continuation<*>) == v) {
                        return v
                    }
                }
            }
            1 -> ScopedContinuation.throwIfError(p1)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return a
    }
}

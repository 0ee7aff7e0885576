/*
 * Shows one news item taken from the intent extras: a type "2" item shows its HTML body as text,
 * any other downloads the PDF at its link and shows one page at a time with page and zoom buttons.
 * The PDF path runs from onCreate through loadComunicato into renderSinglePage, which every button
 * handler also calls after changing currentPage or zoomFactor. pdfRenderer, currentPage and
 * zoomFactor are shared between the main thread and IO coroutines, and renderMutex keeps page
 * rendering and the final close in onDestroy from overlapping. Each button handler disables its
 * own button, and renderSinglePage sets all four buttons again from the new state.
 */
package it.inps.mobile.app.home.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import o.BaseActivity
import comunicato.ComunicatoExceptionHandler
import databinding.ActivityDettaglioNewsBinding
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import utils.StringHelper

class DettaglioNewsActivity : BaseActivity() {
    private val TAG = "DettaglioNewsActivity"
    /**
     * The lazy has no synchronization; every read in this class happens on the main thread, since
     * the IO paths switch to Dispatchers.Main before touching views.
     */
    private val binding: ActivityDettaglioNewsBinding by lazy(LazyThreadSafetyMode.NONE) { inflateBinding() }
    private var news: News? = null

    /**
     * Stays null until loadComunicato opens the downloaded file, and onDestroy sets it back to
     * null; while it is null the button handlers do nothing after disabling their button.
     */
    private var pdfRenderer: PdfRenderer? = null

    /**
     * PdfRenderer allows only one open page at a time, so renders queued by quick button taps wait
     * here for each other and for close.
     */
    private val renderMutex = Mutex()

    companion object {
        private const val DEFAULT_PAGE = 0
    }

    private var currentPage = DEFAULT_PAGE

    /**
     * Page width in pixels at zoom 1, set at the end of onCreate as screen width minus 32dp; for
     * example 1080 px at density 3 gives 1080 - 96 = 984.
     */
    private var renderWidth = 0

    /**
     * Changed in steps of 0.2 by zoomIn and zoomOut, which stop stepping once it reaches 2.0 or
     * drops to 0.8.
     */
    private var zoomFactor = 1f

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The !! throws if the intent has no extras, and a missing key makes the cast to a
        // non-null News throw.
        news = intent.extras!!.getParcelable<News>(
            "KEY_ARTICOLO_SELEZIONATO"
        ) as News

        // supportActionBar can be null, which is why each use goes through this? or this@with?.
        with(supportActionBar) {
            this?.run {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setCustomView(R.layout.inpsmobile_title_actionbar)
                setLogo(R.drawable.logo_inps_bianco)
            }

            news?.run {
                // Only a tipologia whose text is "2" shows inline text; every other value,
                // including null, which becomes "null", takes the PDF branch.
                when (tipologia.toString().equals(
                    "2",
                    ignoreCase = true
                )) {
                    true -> {
                        this@with?.customView?.findViewById<AppCompatTextView>(R.id.textView1)?.text = getString(
                            R.string.news
                        )
                        binding.run {
                            progressBar.hide()
                            ivTipoNews.setImageResource(R.drawable.news_azzurro)
                            tvTesto.run {
                                visibility = View.VISIBLE
                                // The inner pass decodes entity-escaped markup into a plain string
                                // of tags and the outer pass renders it, so "&lt;b&gt;x&lt;/b&gt;"
                                // becomes "<b>x</b>" and then a bold x.
                                text = HtmlCompat.fromHtml(
                                    HtmlCompat.fromHtml(
                                        StringHelper.toDisplayText(
                                            body,
                                            context
                                        ),
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    ).toString(),
                                    HtmlCompat.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                    }

                    else -> {
                        news?.let {
                            this@with?.customView?.findViewById<AppCompatTextView>(R.id.textView1)?.text =
                                getString(
                                    R.string.comunicato
                                )
                            binding.run {
                                ivTipoNews.setImageResource(R.drawable.megafono_azzurro)

                                pdfPreviewScrollView.visibility = View.VISIBLE
                                pdfControlsLayout.visibility = View.VISIBLE
                                progressBar.show()
                            }
                            Log.i(TAG, "link comunicato -> ${it.link}")

                            news?.let {
                                binding.run {
                                    val link = it.link
                                    // One handler instance goes both into the launch context and
                                    // into loadComunicato, so a failed download reaches it.
                                    val exceptionHandler = ComunicatoExceptionHandler(
                                        CoroutineExceptionHandler.Key,
                                        this@DettaglioNewsActivity
                                    )

                                    // Runs on IO because loadComunicato does a blocking network
                                    // download and file write.
                                    lifecycleScope.launch(Dispatchers.IO + exceptionHandler) {
                                        loadComunicato(link, this@DettaglioNewsActivity, exceptionHandler)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        binding.run {
            // Date and title are filled for both kinds of item.
            tvData.text = StringHelper.toDisplayText(news?.data, this@DettaglioNewsActivity)
            tvTitolo.text = StringHelper.toDisplayText(news?.titolo, this@DettaglioNewsActivity)
        }

        renderWidth = (binding.pdfPreviewScrollView.context.resources.displayMetrics.widthPixels
                - (32 * binding.pdfPreviewScrollView.context.resources.displayMetrics.density).toInt())
    }

    /**
     * run returns Unit and let only sequences the steps: the button stays disabled until
     * renderSinglePage sets it from the new page; at page 0 the same page is drawn again.
     */
    fun prevPage(view: View) {
        view.run {
            isEnabled = false
        }.let {
            pdfRenderer?.run {
                if (currentPage > 0) {
                    currentPage--
                }

                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        renderSinglePage()
                    }
                }
            }
        }
    }

    fun nextPage(view: View) {
        view.run {
            isEnabled = false
        }.let {
            pdfRenderer?.run {
                // With 5 pages and currentPage 4 the index stays 4 and the last page is drawn
                // again.
                if (currentPage + 1 < pageCount) {
                    currentPage++
                }

                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        renderSinglePage()
                    }
                }
            }
        }
    }

    fun zoomIn(view: View) {
        view.run {
            isEnabled = false
        }.let {
            pdfRenderer?.run {
                // From 1.0 each tap adds 0.2 and draws again; a tap made once the limit is reached
                // draws nothing.
                if (zoomFactor < 2.0f) {
                    zoomFactor += 0.2f

                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            renderSinglePage()
                        }
                    }
                }
            }
        }
    }

    fun zoomOut(view: View) {
        view.run {
            isEnabled = false
        }.let {
            pdfRenderer?.run {
                // Mirrors zoomIn, removing 0.2 per tap while above 0.8.
                if (zoomFactor > 0.8f) {
                    zoomFactor -= 0.2f

                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            renderSinglePage()
                        }
                    }
                }
            }
        }
    }

    /**
     * The bitmap width is renderWidth times zoom, and the height keeps the page's aspect ratio;
     * with renderWidth 984, zoom 1.2 and a 612 by 792 page this gives 1180.8 and 1528.09,
     * truncated to 1180 by 1528.
     */
    private suspend fun renderSinglePage() = withContext(Dispatchers.IO) {
        renderMutex.withLock {
        pdfRenderer?.run {
            val page = openPage(currentPage)
            val factor = renderWidth * zoomFactor
            val bitmap = Bitmap.createBitmap(
                factor.toInt(),
                (factor / page.width * page.height).toInt(),
                Bitmap.Config.ARGB_8888
            ).apply {
                val canvas = Canvas(this)
                // Filled white first so the parts of the bitmap the page render leaves untouched
                // show white, not transparent.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(this, 0f, 0f, null)
            }

            // With no clip and no transform the whole page is scaled to fill the bitmap.
            page.render(
                bitmap,
                null,
                null,
                PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            // Closed before the lock is released, so the next render can open a page.
            page.close()

            // View updates run on the main thread but still inside the lock, so a pending close in
            // onDestroy waits for them.
            withContext(Dispatchers.Main) {
                binding.pdfViewContainer.setImageBitmap(bitmap)

                binding.lblCurrentPage.text = "${currentPage + 1}/${pageCount}"

                // Button states follow the renderer currently held by the activity
                when (val renderer = pdfRenderer) {
                    null -> {
                        binding.btnZoomOut.isEnabled = false
                        binding.btnZoomIn.isEnabled = false
                        binding.btnPrevPage.isEnabled = false
                        binding.btnNextPage.isEnabled = false
                    }

                    else -> {
                        // A one-page document disables both navigation buttons whatever
                        // currentPage is.
                        when (val count = renderer.pageCount) {
                            1 -> {
                                binding.btnPrevPage.isEnabled = false
                                binding.btnNextPage.isEnabled = false
                            }

                            else -> {
                                binding.btnPrevPage.isEnabled = currentPage != 0
                                binding.btnNextPage.isEnabled = currentPage + 1 < count
                            }
                        }

                        // These two lines also enable again the zoom button that its handler
                        // disabled.
                        binding.btnZoomOut.isEnabled = zoomFactor > 0.8f
                        binding.btnZoomIn.isEnabled = zoomFactor < 2f
                    }
                }
            }
        }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is cleared at once so handlers and later renders see no renderer, and the
        // close waits on renderMutex until any render in progress ends; a fresh IO scope is used
        // because lifecycleScope is cancelled by now.
        val renderer = pdfRenderer
        pdfRenderer = null
        if (renderer != null) {
            CoroutineScope(Dispatchers.IO).launch {
                renderMutex.withLock { renderer.close() }
            }
        }
    }

    /**
     * Builds the binding by hand: the inflated root must be a LinearLayout, and the ids are passed
     * in the order the binding's constructor expects.
     */
    private fun inflateBinding() = with(layoutInflater) {
        inflate(
            R.layout.activity_dettaglio_news,
            null,
            false
        ).let { view ->
            // Looks up a direct child view, failing with the missing id's resource name
            fun <T : View> requireView(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                    )

            ActivityDettaglioNewsBinding(
                view as LinearLayout,
                requireView(
                    R.id.btnNextPage
                ),
                requireView(
                    R.id.btnPrevPage
                ),
                requireView(
                    R.id.btnZoomIn
                ),
                requireView(
                    R.id.btnZoomOut
                ),
                requireView(
                    R.id.emptyView
                ),
                requireView(
                    R.id.error_icon
                ),
                requireView(
                    R.id.iv_tipo_news
                ),
                requireView(
                    R.id.lblCurrentPage
                ),
                requireView(
                    R.id.pdfControlsLayout
                ),
                requireView(
                    R.id.pdfPreviewScrollView
                ),
                requireView(
                    R.id.pdfViewContainer
                ),
                requireView(
                    R.id.progress_bar
                ),
                requireView(
                    R.id.tv_data
                ),
                requireView(
                    R.id.tv_testo
                ),
                requireView(
                    R.id.tv_titolo
                )
            )
        }
    }

    /**
     * Downloads the press release at [link] into the cache, opens it and shows its first page; a
     * failure goes to [handler].
     */
    private suspend fun loadComunicato(link: String?, activity: DettaglioNewsActivity, handler: CoroutineExceptionHandler) = withContext(Dispatchers.IO) {
        // A fixed file name in the cache, so each load overwrites the previous download.
        val file = java.io.File(activity.cacheDir, "comunicato.pdf")
        // use closes both streams even when the copy fails; a null or malformed link throws here
        // and the error goes to the coroutine's exception handler.
        java.net.URL(link).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        // The renderer is assigned on the IO thread, and the button handlers see it only from this
        // point on.
        pdfRenderer = PdfRenderer(android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY))
        currentPage = DEFAULT_PAGE
        // The spinner is hidden before the first page is drawn, and rendering starts from page 0.
        withContext(Dispatchers.Main) { binding.progressBar.hide() }
        renderSinglePage()
    }
}

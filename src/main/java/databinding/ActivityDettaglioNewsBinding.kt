/*
 * Gives the news detail activity its already found views as plain fields. Nothing here inflates a
 * layout or looks up a view; the caller passes every view in through the constructor.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBinding

/** The views of layout activity_dettaglio_news (the older news detail), as its activity looks them up. */
class ActivityDettaglioNewsBinding(
    private val rootView: LinearLayout,
    @JvmField val btnNextPage: Button,
    @JvmField val btnPrevPage: Button,
    @JvmField val btnZoomIn: Button,
    @JvmField val btnZoomOut: Button,
    @JvmField val emptyView: TextView,
    @JvmField val errorIcon: ImageView,
    @JvmField val ivTipoNews: ImageView,
    @JvmField val lblCurrentPage: TextView,
    @JvmField val pdfControlsLayout: LinearLayout,
    @JvmField val pdfPreviewScrollView: ScrollView,
    @JvmField val pdfViewContainer: ImageView,
    @JvmField val progressBar: ContentLoadingProgressBar,
    @JvmField val tvData: TextView,
    @JvmField val tvTesto: TextView,
    @JvmField val tvTitolo: TextView,
) : ViewBinding {
    /**
     * ViewBinding needs the root as a plain View.
     */
    override fun getRoot(): View = rootView

    /**
     * Returns the same root object, typed as LinearLayout so callers need no cast.
     */
    val root: LinearLayout get() = rootView
}

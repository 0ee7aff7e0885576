package app.core

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton

/**
 * Views of the weeks of a quarter (layout pagamenti_ld_dettaglio_periodo_lavoro) that
 * PeriodDetailFragment keeps, in the order it finds them: the close button, then week by week the
 * image of each of the three months (img_settimanaNmeseM is week N of month M), and the header.
 */
class PeriodDetailBinding(
    val root: RelativeLayout,
    val closeButton: MaterialButton,
    val primoMese1: ImageView, val secondoMese1: ImageView, val terzoMese1: ImageView,
    val primoMese2: ImageView, val secondoMese2: ImageView, val terzoMese2: ImageView,
    val primoMese3: ImageView, val secondoMese3: ImageView, val terzoMese3: ImageView,
    val primoMese4: ImageView, val secondoMese4: ImageView, val terzoMese4: ImageView,
    val primoMese5: ImageView, val secondoMese5: ImageView, val terzoMese5: ImageView,
    val periodText: AppCompatTextView,
)

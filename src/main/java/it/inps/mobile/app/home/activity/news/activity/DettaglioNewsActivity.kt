/*
 * Shows the detail page of one news item. onCreate reads a News parcelable from the launching
 * intent's extras, keeps it in selectedNews and passes it to the DettaglioNewsPage composable with
 * two callbacks. The link callback opens the item's referenceUrl, or shows a default toast when
 * there is none; the back callback calls destroy().
 */
package it.inps.mobile.app.home.activity.news.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.core.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import it.inps.mobile.app.home.model.News

@AndroidEntryPoint
class DettaglioNewsActivity : ComponentActivity() {

    companion object {
        const val KEY_ARTICOLO_SELEZIONATO = "KEY_ARTICOLO_SELEZIONATO"
    }

    private var selectedNews: News? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Both system bars get white light-style scrims, so their icons are drawn dark.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE)
        )

        super.onCreate(savedInstanceState)
        // The !! throws if the activity starts without extras; a missing key only leaves
        // selectedNews null.
        selectedNews = intent.extras!!.getParcelable(KEY_ARTICOLO_SELEZIONATO)
        setContent {
            DettaglioNewsPage(
                mArticolo = selectedNews,
                onClickApriLink = {
                    if (selectedNews?.referenceUrl.isNullOrBlank().not())
                        this@DettaglioNewsActivity openUrl selectedNews?.referenceUrl!!
                    else
                        AppUtils.showDefaultToast(baseContext)
                },
                onClickBack = {
                    destroy()
                }
            )
        }
    }
}

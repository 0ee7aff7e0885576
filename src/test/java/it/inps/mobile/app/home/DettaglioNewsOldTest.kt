/*
 * Builds the older news detail with a News extra under KEY_ARTICOLO_SELEZIONATO and checks that
 * its date, title and body are among the shown texts.
 */
package it.inps.mobile.app.home

import android.content.Intent
import it.inps.mobile.app.home.activity.DettaglioNewsActivity
import it.inps.mobile.app.home.model.News
import it.inps.mobile.app.servizi.ServiceTestBase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older news detail (views), started with a news item as its extra. */
@RunWith(RobolectricTestRunner::class)
class DettaglioNewsOldTest : ServiceTestBase() {

    @Test
    fun aNewsItemShowsItsDateTitleAndText() {
        // The body holds escaped tags; the expected text keeps only the words, so both the
        // entities and the bold tags are gone on the way to the screen.
        val news = News(2, "NASpI: domande online", "02/03/2026", "https://www.example.org/news/naspi", "N-100", "La domanda si presenta &lt;b&gt;online&lt;/b&gt;.")
        val intent = Intent(context, DettaglioNewsActivity::class.java).putExtra("KEY_ARTICOLO_SELEZIONATO", news)
        val activity = Robolectric.buildActivity(DettaglioNewsActivity::class.java, intent).setup().get()
        // The list of texts is used as the failure message, so a mismatch shows everything that
        // was on screen.
        val texts = texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("02/03/2026", "NASpI: domande online", "La domanda si presenta online.")))
    }
}

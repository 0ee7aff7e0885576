/*
 * Starts screens from the older it.inps.mobile.app.servizi package directly with their class, each
 * through ServiceTestBase.launch or Robolectric's builder. Each test checks the first screen
 * shown. For DialogActivity it checks the text passed in and that the close button finishes it.
 */
package it.inps.mobile.app.servizi

import android.content.Intent
import android.view.View
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.certificazioneunica.activity.CertificazioneUnicaActivity
import it.inps.mobile.app.servizi.quotacedibile.activity.QuotaCedibileActivity
import it.inps.mobile.app.utils.DialogActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The older tree's screens that no route starts: each opens on its first screen when started. */
@RunWith(RobolectricTestRunner::class)
class OldTreeActivitiesTest : ServiceTestBase() {

    @Test
    fun certificazioneUnicaOpensOnItsMenu() {
        // ServiceTestBase.launch returns the activity itself here, not a controller, so it goes
        // straight to shows.
        val activity = launch(CertificazioneUnicaActivity::class.java, "CertificazioneUnica")
        assertTrue(shows(activity, "Scarica la Certificazione Unica 2026"))
    }

    @Test
    fun quotaCedibileOpensOnTheShare() {
        val activity = launch(QuotaCedibileActivity::class.java, "QuotaCedibile")
        assertTrue(shows(activity, "Quota cedibile mensile: € 316,02"))
    }

    @Test
    fun dialogShowsItsTextAndCloses() {
        // The dialog takes its message from the "testo" extra. Without it there would be no text
        // for waitText to find.
        val intent = Intent(context, DialogActivity::class.java).putExtra("testo", "Domanda accolta")
        val activity = Robolectric.buildActivity(DialogActivity::class.java, intent).setup().get()
        waitText(activity, "Domanda accolta")
        activity.findViewById<View>(R.id.btnChiudi)!!.performClick()
        // isFinishing turns true as soon as finish() is called, so the close is checked without
        // waiting for destruction.
        assertTrue(activity.isFinishing)
    }
}

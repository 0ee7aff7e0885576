/*
 * Opens the assignable-share screen signed in and checks the monthly amount and the description.
 * It then opens the lender list and filters it by name, checking that only matching lenders stay.
 * A second test clears the session cookie before launch and expects the session-expired message
 * instead of the share.
 */
package it.inps.mobile.app.servizi

import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.servizi.quotacedibile.activity.QuotaCedibileActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuotaCedibileTest : ServiceTestBase() {

    @Test
    fun showsTheShareAndFiltersTheLenders() {
        val activity = ServiceTestSupport.launch(QuotaCedibileActivity::class.java, "QuotaCedibile").get()
        assertTrue(shows(activity, "Quota cedibile mensile: € 316,02"))
        assertTrue(shows(activity, "Consulta la quota della pensione"))
        assertTrue(ScreenText.click(ServiceTestSupport.root(activity), "Finanziarie convenzionate"))
        assertTrue(shows(activity, "Finanziaria Prova S.r.l."))
        // The lowercase query "banca" still matches "Banca Esempio S.p.A.", so the filter ignores
        // case.
        ServiceTestSupport.type(activity, "Cerca per nome", "banca")
        assertTrue(shows(activity, "Banca Esempio S.p.A."))
        // The filter must hide non-matching entries, not just add the match.
        assertFalse(ScreenText.texts(ServiceTestSupport.root(activity)).any { it.contains("Finanziaria Prova") })
    }

    @Test
    fun withoutSessionTheShareIsRefused() {
        // Setting KEY_COOKIE to an empty value is what makes the screen treat the session as
        // expired.
        ServiceTestSupport.context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_COOKIE", "").commit()
        val activity = ServiceTestSupport.launch(QuotaCedibileActivity::class.java, "QuotaCedibile").get()
        assertTrue(shows(activity, "Sessione scaduta"))
    }
}

package it.inps.servizi.pagamentild

import android.app.Application
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.servizi.pagamentild.activity.PagamentiLDActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagamentiLDActivityTest : ServiceTestBase() {
    @Test
    fun informationThenTheActiveRelationshipsWithTheToken() {
        val activity = launch(PagamentiLDActivity::class.java, "PagamentiLD")
        val root = activity.window.decorView
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it.startsWith("Da qui paghi") } })
        assertEquals("TKLD0001", activity.token)
        assertTrue(ScreenText.click(root, "Rapporti di lavoro attivi"))
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == "LAURA BIANCHI" } })
        assertTrue(ScreenText.texts(root).containsAll(listOf("MARIO ROSSI", "Rapporto RDL0002 dal 15/09/2025", "Sede di Roma")))
    }

    @Test
    fun aNotificationForARelationshipGoesStraightToTheListAndAnEndedSessionIsSaid() {
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_COOKIE", "").commit()
        val root = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0001") }.window.decorView
        assertNotNull(waitFor { ScreenText.texts(root).firstOrNull { it == context.getString(R.string.sessione_utente_terminata) } })
        context.getSharedPreferences("Impostazioni", 0).edit().putString("KEY_COOKIE", "newSCCS=" + stub.signIn()).commit()
        val again = launch(PagamentiLDActivity::class.java, "PagamentiLD") { putExtra("codRdl", "RDL0001") }.window.decorView
        assertNotNull(waitFor { ScreenText.texts(again).firstOrNull { it == "LAURA BIANCHI" } })
    }
}

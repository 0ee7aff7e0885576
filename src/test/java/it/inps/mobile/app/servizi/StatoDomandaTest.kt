package it.inps.mobile.app.servizi

import android.content.Context
import android.content.Intent
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.model.Servizio
import it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Status of my applications against the backend stand-in, signed in. */
@RunWith(RobolectricTestRunner::class)
class StatoDomandaTest : ServiceTestBase() {
    @Before
    fun setUp() {
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("textCFperservizi", "RSSMRA80A01H501U").commit()
    }

    private fun start(): StatoDomandaActivity {
        val intent = Intent(context, StatoDomandaActivity::class.java)
            .putExtra("SRC_PORTAL", "1").putExtra("KEY_SERVIZIO_SELEZIONATO", Servizio())
        // Each call builds a new activity; setup runs it through to resumed.
        return Robolectric.buildActivity(StatoDomandaActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsMyApplications() {
        val activity = start()
        assertNotNull(shown(activity, "NASpI"))
        // The state is shown as one text, label and value together.
        assertTrue(ScreenText.texts(activity.window.decorView).contains("Stato In istruttoria"))
    }

    @Test
    fun detailShowsHistoryAndWithdrawableOnlyForListedProductAndState() {
        val activity = start()
        shown(activity, "NASpI")
        assertTrue(ScreenText.click(activity.window.decorView, "Assegno di inclusione, Data presentazione 12/01/2026, Stato In istruttoria"))
        assertNotNull(shown(activity, "Patronato INCA"))
        // The note appears here for an Assegno di inclusione that is still In istruttoria.
        assertTrue(ScreenText.texts(activity.window.decorView).contains("La domanda può essere annullata"))
    }

    @Test
    fun acceptedApplicationIsNotWithdrawable() {
        val activity = start()
        shown(activity, "NASpI")
        ScreenText.click(activity.window.decorView, "NASpI, Data presentazione 04/11/2025, Stato Accolta")
        // The office line marks the detail as loaded; !! fails the test if it does not show within
        // 10 seconds.
        val texts = shown(activity, "Sede INPS competente Roma Eur")!!
        assertTrue(texts.contains("Stato Accolta"))
        // The same detail layout, but an Accolta application carries no withdrawal note.
        assertFalse(texts.contains("La domanda può essere annullata"))
    }
}

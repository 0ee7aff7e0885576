/*
 * Robolectric tests for the notification inbox. Each test launches the inbox or the notice screen
 * through ServiceTestBase.launch with the service code, then waits for screen text and checks
 * which backend methods the stub recorded. The list screen loads its notices from the ELENCO
 * method. A source filter toggles which notices are shown, and the choice carries over to the next
 * launch. A pushed message goes through PushNotificationsService into a system notification, and
 * the intent behind that notification opens the notice screen.
 */
package it.inps.mobile.app.servizi.gestionenotificheinps

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.push.PushNotificationsService
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.GestioneNotificheInpsActivity
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The INPS notification inbox, opened as the router opens it (code GestioneNotificheInps). */
@RunWith(RobolectricTestRunner::class)
class GestioneNotificheInpsTest : ServiceTestBase() {

    /**
     * This is the method path the stub records when the inbox asks for its notice list. Tests look
     * for it in stub.calls to prove the list came from the backend.
     */
    private val ELENCO = "sgw_servizio_gestione_notifiche_inps/sgw_gestione_notifiche_metodo_getelenconotifiche"

    private fun inbox() = launch(GestioneNotificheInpsActivity::class.java, "GestioneNotificheInps")

    @Test
    fun listsTheCitizensNotices() {
        val activity = inbox()
        assertTrue(shows(activity, "Pagamento disposto"))
        assertTrue(shows(activity, "Certificazione Unica 2026"))
        assertTrue(stub.calls.contains(ELENCO))
    }

    @Test
    fun sourceFilterHidesTheAppIoNotices() {
        val activity = inbox()
        assertTrue(shows(activity, "Certificazione Unica 2026"))
        // unchecking "IO" keeps only the notices sent through the app
        assertTrue(clickContaining(activity, "IO"))
        // The filter applies asynchronously, so the check polls until no text mentions the removed
        // notice. takeIf yields null while the notice is still shown, which keeps the wait going.
        assertTrue(ScreenText.waitFor { texts(activity).takeIf { t -> t.none { it.contains("Certificazione") } } } != null)
        assertTrue(shows(activity, "Pagamento disposto"))
    }

    @Test
    fun theChosenSourceFilterHoldsOnReopening() {
        val first = inbox()
        assertTrue(shows(first, "Certificazione Unica 2026"))
        // unchecking the app's box keeps only the notices from IO, also when the inbox opens again
        assertTrue(clickContaining(first, "Example App"))
        // The test waits until the app's notice has gone from the first screen, so the second
        // launch starts only after the filter change has taken effect.
        assertTrue(ScreenText.waitFor { texts(first).takeIf { t -> t.none { it.contains("Pagamento disposto") } } } != null)
        val again = inbox()
        assertTrue(shows(again, "Certificazione Unica 2026"))
        // The texts are read once here and not polled, so the reopened inbox must come up already
        // filtered.
        assertTrue(texts(again).none { it.contains("Pagamento disposto") })
    }

    @Test
    fun opensANoticeToReadIt() {
        val activity = inbox()
        assertTrue(shows(activity, "Pagamento disposto"))
        assertTrue(clickContaining(activity, "Apri"))
        assertTrue(shows(activity, "La rata di gennaio 2026 e' in pagamento."))
    }

    @Test
    fun pushedNoticeIsLoadedWithTheSession() {
        val activity = launch(MostraNotificheInpsActivity::class.java, "GestioneNotificheInps") {
            // Only the id is passed. The screen has to fetch the list and match the notice by this
            // id to get its text.
            putExtra("notification", Notification(idNotifica = "102"))
        }
        // the session is recent, so the notice is asked for at once, found by its id and shown
        assertTrue(ScreenText.waitFor { stub.calls.contains(ELENCO).takeIf { it } } == true)
        assertTrue(shows(activity, "La CU 2026 e' disponibile."))
    }

    @Test
    fun aPushCarryingTheNoticesPncIdShowsThatNotice() {
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("codeName", "GestioneNotificheInps")
            putString("titolo", "Certificazione Unica 2026")
            putString("descrizione", "La CU 2026 e' disponibile.")
            putString("idNotifica", "2")
        }))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless the service posted exactly one notification. The PendingIntent's
        // saved intent is what a tap would start.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // The activity is built from that intent, so the test covers what the push put into it,
        // including idNotifica.
        val activity = Robolectric.buildActivity(MostraNotificheInpsActivity::class.java, tap).setup().get()
        assertTrue(shows(activity, "La CU 2026 e' disponibile."))
    }
}

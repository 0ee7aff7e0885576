/*
 * Builds a RemoteMessage from a Bundle, hands it to a running PushNotificationsService, and checks
 * three effects. Exactly one notification must be posted, on channel notificheINPS, with the
 * message's titolo as its title. Its content intent must target MostraNotificheInpsActivity and
 * carry a Notification with the same idNotifica. The titolo must also be stored in the notifiche
 * table of SedeDatabaseHelper's database.
 */
package it.inps.mobile.app.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.core.SedeDatabaseHelper
import com.google.firebase.messaging.RemoteMessage
import it.inps.mobile.app.model.Notification
import it.inps.mobile.app.servizi.gestionenotificheinps.activity.MostraNotificheInpsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A data message handed to the messaging service as the Firebase library builds it (from a Bundle). */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsServiceTest {
    @Test
    fun dataMessageIsKeptAndPostedAndOpensTheNotificationScreen() {
        val service = Robolectric.setupService(PushNotificationsService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("codeName", "PagamentiLD")
            putString("serviceName", "Pagamento Lavoratori Domestici")
            putString("titolo", "Pagamento in scadenza")
            putString("descrizione", "Il contributo del trimestre scade il 10 aprile.")
            putString("idNotifica", "1")
        }))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if no notification or more than one was posted.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Pagamento in scadenza", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("notificheINPS", posted.channelId)
        // savedIntent is the Intent wrapped by the PendingIntent, as Robolectric's shadow recorded
        // it.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MostraNotificheInpsActivity::class.java.name, tap.component!!.className)
        assertEquals("1", (tap.getSerializableExtra("notification") as Notification).idNotifica)

        val db = SedeDatabaseHelper(service).readableDatabase
        db.rawQuery("SELECT titolo FROM notifiche", null).use {
            // moveToFirst returns false on an empty table, and getString would then throw, so a
            // missing row fails the test.
            it.moveToFirst()
            assertEquals("Pagamento in scadenza", it.getString(0))
        }
    }
}

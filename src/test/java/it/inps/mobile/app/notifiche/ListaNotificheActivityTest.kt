package it.inps.mobile.app.notifiche

import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.push.PushNotificationsService
import it.inps.mobile.app.servizi.activity.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stored-notifications list shows what the push service kept, newest first. */
@RunWith(RobolectricTestRunner::class)
class ListaNotificheActivityTest {
    @Test
    fun listShowsTheReceivedNotifications() {
        val activity = Robolectric.buildActivity(ListaNotificheActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_list)!!.visibility)

        val push = Robolectric.setupService(PushNotificationsService::class.java)
        for (name in listOf("Certificazione Unica", "Stato Domanda")) {
            push.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("codeName", name.replace(" ", ""))
                putString("serviceName", name)
                putString("titolo", name)
                putString("descrizione", "Novità")
            }))
        }
        Robolectric.buildActivity(ListaNotificheActivity::class.java).setup().get().let {
            ScreenText.pump()
            val texts = ScreenText.texts(it.window.decorView)
            assertEquals(View.GONE, it.findViewById<View>(R.id.empty_list)!!.visibility)
            assertTrue(texts.indexOf("Stato Domanda") in 0 until texts.indexOf("Certificazione Unica"))
            assertTrue(texts.contains("Vai al servizio"))
        }
    }
}

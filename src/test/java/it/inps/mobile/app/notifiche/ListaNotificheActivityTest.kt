/*
 * Feeds notifications in through PushNotificationsService.onMessageReceived and then builds
 * ListaNotificheActivity to see what it lists. The first test checks the empty placeholder on a
 * fresh list, then pushes two messages and checks the order and the button label in a new
 * activity. The second test taps the button on the second row twice. The first tap has no cookie
 * in the Impostazioni preferences and the second has one, and each time the test checks which
 * activity is started.
 */
package it.inps.mobile.app.notifiche

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stored-notifications list shows what the push service kept, newest first. */
@RunWith(RobolectricTestRunner::class)
class ListaNotificheActivityTest {
    @Test
    fun listShowsTheReceivedNotifications() {
        val activity = Robolectric.buildActivity(ListaNotificheActivity::class.java).setup().get()
        // Nothing is stored yet, so the empty placeholder is visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_list)!!.visibility)

        val push = Robolectric.setupService(PushNotificationsService::class.java)
        for (name in listOf("Certificazione Unica", "Stato Domanda")) {
            push.onMessageReceived(RemoteMessage(Bundle().apply {
                // codeName is the name without spaces, so "Stato Domanda" becomes "StatoDomanda".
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
            // Newest first: "Stato Domanda", pushed second, must come before "Certificazione
            // Unica". If either is missing, indexOf gives -1 and the range check fails.
            assertTrue(texts.indexOf("Stato Domanda") in 0 until texts.indexOf("Certificazione Unica"))
            assertTrue(texts.contains("Vai al servizio"))
        }
    }

    /** "Vai al servizio" on a stored notice (here the older one) opens its service through the router; with no session it asks for sign-in first. */
    @Test
    fun vaiAlServizioOpensTheNoticesService() {
        val push = Robolectric.setupService(PushNotificationsService::class.java)
        // CertificazioneUnica is pushed last, so it is the newest and adapter position 1 holds
        // StatoDomanda, the older notice.
        for (code in listOf("StatoDomanda", "CertificazioneUnica")) {
            push.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("codeName", code)
                putString("serviceName", code)
                putString("descrizione", "Novità")
                putString("isAuthRequired", "true")
            }))
        }
        fun tapOlderNotice(): ListaNotificheActivity {
            val activity = Robolectric.buildActivity(ListaNotificheActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.service_list)!!
            // Measuring and laying the list out at a fixed 1080 by 4000 pixels binds its rows, so
            // findViewHolderForAdapterPosition(1) has a holder to return.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_vai_al_servizio)!!.performClick()
            return activity
        }

        val signedOut = tapOlderNotice()
        assertEquals("it.inps.mobile.app.home.activity.login.activity.LoginActivityV2",
            shadowOf(signedOut).nextStartedActivityForResult.intent.component!!.className)

        // With a cookie stored, the same tap now opens the service itself, and the list screen
        // finishes.
        RuntimeEnvironment.getApplication().getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("KEY_COOKIE", "newSCCS=abc").commit()
        val signedIn = tapOlderNotice()
        assertTrue(signedIn.isFinishing)
        assertEquals("it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity",
            shadowOf(signedIn).nextStartedActivityForResult.intent.component!!.className)
    }
}

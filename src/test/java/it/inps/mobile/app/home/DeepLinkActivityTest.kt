/*
 * Starts DeepLinkActivity with or without a DeepLink extra and reads the next started intent from
 * Robolectric's shadow to see where it routes. With no link it goes to the splash. When the
 * session is live, or when the service needs no sign-in, it opens the service screen. When the
 * session has been idle too long, it opens the login. Koin is stopped after each test so that the
 * next Application can start it again.
 */
package it.inps.mobile.app.home

import android.content.Intent
import it.inps.mobile.app.home.activity.DeepLinkActivity
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.home.model.DeepLink
import it.inps.mobile.network.EndpointSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Only a non-null link is put under deeplinkobject, so open(null) builds an intent with no
     * extra at all.
     */
    private fun open(deepLink: DeepLink?): DeepLinkActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
        if (deepLink != null) intent.putExtra("deeplinkobject", deepLink)
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
    }

    /**
     * Installs the endpoint settings, then stores the cookie and the last-action time in
     * Impostazioni. commit writes synchronously, so the values are there before the activity is
     * built.
     */
    private fun session(cookie: String, lastAction: Long) {
        val app = RuntimeEnvironment.getApplication()
        EndpointSettings.install(app)
        app.getSharedPreferences("Impostazioni", 0).edit()
            .putString("KEY_COOKIE", cookie).putLong("last_timer_action", lastAction).commit()
    }

    @Test
    fun withoutDeepLinkGoesToTheSplash() {
        val activity = open(null)
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Once it has routed, the activity finishes itself in every case except the login one,
        // which this class does not assert.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liveSessionOpensTheServiceThroughTheRouter() {
        session("newSCCS=abc", Date().time)
        val activity = open(DeepLink("StatoDomanda", "Stato Domanda", true, "7"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.mobile.app.servizi.statodomanda.activity.StatoDomandaActivity", started.intent.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serviceWithoutLoginOpensWithoutASession() {
        // The cookie is empty and the link's third argument is false, where the other tests pass
        // true, yet the service still opens.
        session("", Date().time)
        val activity = open(DeepLink("SegnalaUnProblema", "Segnala un problema", false, "7"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.mobile.app.servizi.segnalaunproblema.activity.SegnalaUnProblemaActivity", started.intent.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun sessionIdleBeyondTheTimeoutAsksForLogin() {
        // The last action is 1,000,000 ms, about 16.7 minutes, in the past, so the session counts
        // as idle beyond the timeout.
        session("newSCCS=abc", Date().time - 1_000_000)
        val activity = open(DeepLink("StatoDomanda", "Stato Domanda", true, "7"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("it.inps.mobile.app.home.activity.login.activity.LoginActivityV2", started.intent.component!!.className)
        // The login is started for a result with request code 193.
        assertEquals(193, started.requestCode)
    }
}

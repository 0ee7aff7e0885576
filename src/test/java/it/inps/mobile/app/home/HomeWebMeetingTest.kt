package it.inps.mobile.app.home

import android.content.Context
import it.inps.mobile.app.ScreenText
import it.inps.mobile.network.EndpointSettings
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.BackendStub

/** The home, signed in: the web meetings booked come from the JSON gateway, and the home says so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeWebMeetingTest {
    private val stub = BackendStub.start("stubs/citizen.json", 0)

    @After
    fun tearDown() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun aBookedWebMeetingIsShownOnTheHome() {
        val app = RuntimeEnvironment.getApplication()
        EndpointSettings.install(app, stub.baseUrl())
        app.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit().putString("KEY_COOKIE", "newSCCS=" + stub.signIn()).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).nextStartedActivityForResult // the notification permission request
        val testo = app.getString(it.inps.mobile.app.servizi.activity.R.string.home_web_meeting)
        assertNotNull(ScreenText.waitFor { ScreenText.texts(activity.window.decorView).takeIf { testo in it } })
        assertTrue(stub.calls.contains("servizio_sportellisede_webmeeting/metodo_sportellisede_elenco_webMeeting"))
    }
}

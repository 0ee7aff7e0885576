package it.inps.mobile.app.login

import android.webkit.CookieManager
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SplashLogoutTest : ServiceTestBase() {

    /** A start from the launcher with a portal session left over logs it out (LogoutVeloceCoroutine):
     *  the web cookies go, whatever the backend answers. */
    @Test
    fun launcherStartEndsTheSessionLeftOver() {
        CookieManager.getInstance().setCookie("https://www.inps.it", "newSCCS=abc")
        assertNotNull(CookieManager.getInstance().getCookie("https://www.inps.it"))
        startSplash()
        assertNotNull(ScreenText.waitFor { true.takeIf { CookieManager.getInstance().getCookie("https://www.inps.it") == null } })
    }

    private fun startSplash() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ScreenText.pump()
        if (splash.rootState.value) {
            ScreenText.click(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Continua")
        }
    }

    /** The start logout ends the session at the portal and here: the home's next service asks for sign-in
     *  instead of opening and saying that the session has ended. */
    @Test
    fun afterTheStartLogoutTheNextServiceAsksForSignIn() {
        val prefs = context.getSharedPreferences("Impostazioni", 0)
        startSplash()
        // (the splash's startup checks point the endpoints at the app's own setting, so the logout's answer
        // here is a refused connection: the session ends here all the same)
        assertNotNull(ScreenText.waitFor { true.takeIf { prefs.getString("KEY_COOKIE", "").isNullOrEmpty() } })

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ScreenText.pump(500)
        shadowOf(home).nextStartedActivityForResult // the notification permission request
        ScreenText.click(home.window.decorView, "Servizi")
        ServiceTestSupport.type(home, 0, "Cassetta Postale")
        ScreenText.pump(500)
        ScreenText.click(home.window.decorView, "Cassetta Postale")
        assertEquals("it.inps.mobile.app.home.activity.login.activity.LoginActivityV2",
            shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }
}

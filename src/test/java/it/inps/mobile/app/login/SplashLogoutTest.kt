package it.inps.mobile.app.login

import android.webkit.CookieManager
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.servizi.ServiceTestBase
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashLogoutTest : ServiceTestBase() {

    /** A start from the launcher with a portal session left over logs it out (LogoutVeloceCoroutine):
     *  the web cookies go, whatever the backend answers. */
    @Test
    fun launcherStartEndsTheSessionLeftOver() {
        CookieManager.getInstance().setCookie("https://www.inps.it", "newSCCS=abc")
        assertNotNull(CookieManager.getInstance().getCookie("https://www.inps.it"))
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ScreenText.pump()
        if (splash.rootState.value) {
            ScreenText.click(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Continua")
        }
        assertNotNull(ScreenText.waitFor { true.takeIf { CookieManager.getInstance().getCookie("https://www.inps.it") == null } })
    }
}

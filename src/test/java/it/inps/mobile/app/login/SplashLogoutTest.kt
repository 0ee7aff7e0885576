package it.inps.mobile.app.login

import android.webkit.CookieManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import android.view.ViewGroup
import it.inps.mobile.app.home.MainActivity
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.home.activity.SplashScreenActivity
import it.inps.mobile.app.servizi.ServiceTestBase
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

    private fun nodes(v: View): List<SemanticsNode> = when {
        v is ViewRootForTest -> v.semanticsOwner.rootSemanticsNode.let { r -> generateSequence(listOf(r)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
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
        nodes(home.window.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Cassetta Postale"))
        ScreenText.pump(500)
        nodes(home.window.decorView).last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null &&
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Cassetta Postale" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ScreenText.pump()
        assertEquals("it.inps.mobile.app.home.activity.login.activity.LoginActivityV2",
            shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }
}

package it.inps.mobile.app.servizi.smarttv

import android.content.Context
import android.net.Uri
import app.core.CastDevice2
import app.core.SearchSession
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.ServiceTestSupport.clickContaining
import it.inps.mobile.app.servizi.ServiceTestSupport.shows
import it.inps.mobile.app.servizi.smarttv.activity.SmartTvActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class SmartTvTest : ServiceTestBase() {
    // The platform media router the AndroidX one runs on is a system service Robolectric leaves
    // unset: the test makes it as the system would.
    @Before
    fun mediaRouterService() {
        ReflectionHelpers.callConstructor(android.media.MediaRouter::class.java, ClassParameter.from(Context::class.java, context))
    }

    private fun open(platform: String, qrCode: String? = null) = launch(SmartTvActivity::class.java, "INPSsmartTV") {
        putExtra("smart_tv_platform", platform)
        if (qrCode != null) putExtra("association_code_from_qr", qrCode)
    }

    private fun tokenFetched() = ScreenText.waitFor { stub.calls.takeIf { it.contains("endpoint_passi_gettokentv") } } != null

    /** Scanned QR code (home deep link): the TV's matching code confirms at once, the token is fetched, the TV reports the login. */
    @Test
    fun qrCodePairsTheTvOnItsOwn() {
        val activity = open("ANDROID", "ABC123")
        assertTrue(shows(activity, "Accedi alla Smart TV"))
        activity.viewModel().onMessage("""{"association":{"loginId":"TV-LOGIN-1","code":"ABC123"}}""")
        assertTrue(tokenFetched())
        activity.viewModel().onMessage("""{"loginSuccess":true}""")
        assertTrue(shows(activity, "Accesso eseguito sulla TV"))
    }

    /** Samsung TV found on the network, picked from the list; its code is confirmed by the user and the token goes to the TV. */
    @Test
    fun samsungTvPickedAndCodeConfirmed() {
        val activity = open("TIZEN")
        SearchSession.instance!!.found(CastDevice2("TV Soggiorno", "AA:BB:CC:DD:EE:FF", false, Uri.parse("http://192.168.1.20:8001/api/v2/")))
        assertTrue(clickContaining(activity, "Scegli la TV"))
        assertTrue(clickContaining(activity, "TV Soggiorno"))
        val tv = activity.viewModel().samsungSession!!
        assertTrue(tv.sent.single().contains("\"startAssociation\":true"))
        tv.receive("onSamsungMessage", """{"association":{"loginId":"TV-LOGIN-1","code":"XYZ789"}}""")
        assertTrue(shows(activity, "XYZ789"))
        assertTrue(clickContaining(activity, "Conferma"))
        assertTrue(tokenFetched())
        assertTrue(ScreenText.waitFor { tv.sent.lastOrNull()?.takeIf { it.contains("CAA-TV-1") } } != null)
    }
}

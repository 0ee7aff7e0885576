/*
 * Loads the Cast options provider the way the Cast framework finds it. The test reads the
 * provider's class name from the application's manifest metadata, builds it through its
 * no-argument constructor, and checks the namespace, media intent receiver and receiver
 * compatibility it returns.
 */
package it.inps.mobile.app.cast

import android.content.pm.PackageManager
import com.google.android.gms.cast.framework.OptionsProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The options the Cast framework reads: the provider it finds in the manifest, as it loads it. */
@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {
    @Test
    fun manifestProviderGivesTheSmartTvReceiverAndNamespace() {
        val context = RuntimeEnvironment.getApplication()
        val meta = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val name = meta.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")
        // If the metadata entry is missing, the !! throws before any option is checked.
        val provider = Class.forName(name!!).getDeclaredConstructor().newInstance() as OptionsProvider
        val options = provider.getCastOptions(context)
        assertEquals(listOf("urn:x-cast:it.inps.app.tvsmart"), options.supportedNamespaces)
        assertEquals("com.google.android.gms.cast.framework.media.MediaIntentReceiver", options.castMediaOptions!!.mediaIntentReceiverClassName)
        assertTrue(options.launchOptions.androidReceiverCompatible)
    }
}

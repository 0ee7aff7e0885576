/*
 * Gives the Cast framework its session settings: the receiver app id from resources, one custom
 * message namespace, launch options carrying the device's default locale, and media options whose
 * notification has three transport buttons. getCastOptions builds the notification options, wraps
 * them in media options, adds launch options, and feeds all of it into a single
 * CastOptions.Builder. Saved sessions resume, the reconnection service is on, and ending a session
 * leaves the receiver app running. No extra session providers are offered.
 */
package it.inps.mobile.app.cast

import android.content.Context
import android.text.TextUtils
import it.inps.mobile.app.servizi.activity.R
import java.util.Locale
import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val namespaces = ArrayList<String>()
        namespaces.add("urn:x-cast:it.inps.app.tvsmart")

        val notificationBuilder = NotificationOptions.Builder()
        val buttonActions = listOf(
            "com.google.android.gms.cast.framework.action.SKIP_NEXT",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"
        )
        // Positions in buttonActions for the compact notification view: 1 and 2 select
        // TOGGLE_PLAYBACK and STOP_CASTING, so SKIP_NEXT shows only in the expanded notification.
        val compactIndices = intArrayOf(1, 2)
        var size = buttonActions.size
        if (2 > size) {
            val locale = Locale.ROOT
            throw IllegalArgumentException("Invalid number of compat actions: 2 > $size.")
        }
        // Each compact index must lie in [0, size); with three actions, indices 1 and 2 both pass,
        // so neither throw fires for these constants.
        for (i in 0 until 2) {
            val index = compactIndices[i]
            if (index < 0 || index >= size) {
                val locale = Locale.ROOT
                size--
                throw IllegalArgumentException("Index $index in compatActionIndices out of range: [0, $size]")
            }
        }
        // Copies are passed, so later changes to the local list or array do not reach the built
        // options.
        notificationBuilder.setActions(ArrayList(buttonActions), compactIndices.copyOf(2))
        val notificationOptions: NotificationOptions = notificationBuilder.build()
        NotificationOptions.Builder().build()

        val mediaOptions = CastMediaOptions.Builder()
            .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
            .setNotificationOptions(notificationOptions)
            .build()

        val launchOptions = LaunchOptions.Builder()
        launchOptions.setAndroidReceiverCompatible(true)
        ArrayList<String>()
        val locale = Locale.getDefault()
        launchOptions.setLocale(locale)
        locale.language
        TextUtils.isEmpty(locale.country)
        TextUtils.isEmpty(locale.variant)
        val extraNamespaces = ArrayList<String>()

        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(R.string.app_id_cast))
            .setSupportedNamespaces(namespaces)
            .setStopReceiverApplicationWhenEndingSession(false)
            .setLaunchOptions(launchOptions.build())
            .setResumeSavedSession(true)
            .setCastMediaOptions(mediaOptions)
            .setEnableReconnectionService(true)
            .setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806)
            .build()
    }

    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? {
        // Null adds no session providers beyond the Cast framework's own.
        return null
    }
}

package it.inps.mobile.app.cast

import android.content.Context
import android.text.TextUtils
import it.inps.mobile.app.servizi.activity.R
import java.util.Locale
import app.core.HB1
import app.core.IB1
import app.core.XV2
import app.core.h71
import app.core.nD
import app.core.oD
import app.core.qD

class CastOptionsProvider {
    fun getCastOptions(context: Context): oD {
        val namespaces = ArrayList<String>()
        namespaces.add("urn:x-cast:it.inps.app.tvsmart")

        val notificationBuilder = HB1()
        val buttonActions = listOf(
            "com.google.android.gms.cast.framework.action.SKIP_NEXT",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"
        )
        // Indices into buttonActions: 1 is TOGGLE_PLAYBACK and 2 is STOP_CASTING; each must lie in
        // [0, size - 1].
        val compactIndices = intArrayOf(1, 2)
        var size = buttonActions.size
        // There must be at least as many actions as compact indices; here 3 actions cover 2
        // indices.
        if (2 > size) {
            val locale = Locale.ROOT
            throw IllegalArgumentException("Invalid number of compat actions: 2 > $size.")
        }
        for (i in 0 until 2) {
            val index = compactIndices[i]
            if (index < 0 || index >= size) {
                val locale = Locale.ROOT
                // Decremented only so the message shows the inclusive upper bound, for example
                // "[0, 2]" for 3 actions.
                size--
                throw IllegalArgumentException("Index $index in compatActionIndices out of range: [0, $size]")
            }
        }
        notificationBuilder.a = ArrayList(buttonActions)
        // Only the first two indices are kept, matching the count checked above.
        notificationBuilder.b = compactIndices.copyOf(2)
        val notificationOptions: IB1 = notificationBuilder.a()
        HB1().a()

        val mediaOptions = nD(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            null,
            null,
            notificationOptions,
            false,
            true
        )

        val launchOptions = h71()
        launchOptions.m = true
        ArrayList<String>()
        val locale = Locale.getDefault()
        qD.a
        locale.language
        TextUtils.isEmpty(locale.country)
        TextUtils.isEmpty(locale.variant)
        val extraNamespaces = ArrayList<String>()

        return oD(
            context.getString(R.string.app_id_cast),
            namespaces,
            false,
            launchOptions,
            true,
            mediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            extraNamespaces,
            true,
            0,
            false
        )
    }

    /**
     * Null means no session providers beyond the default one.
     */
    fun getAdditionalSessionProviders(appContext: Context): List<XV2>? {
        return null
    }
}

package xq

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device's id sent with some backend calls: the platform's ANDROID_ID, "" when there is none. */
object DeviceIdHelper {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

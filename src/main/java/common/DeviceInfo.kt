package common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** This device's identifier, sent with the calls whose answers are cached per device. */
object DeviceInfo {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceToken(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

package xq

import android.content.Context
import android.os.Build

/** The device description sent with some backend calls: maker, model and Android release. */
object DeviceInfoUtils {
    @JvmStatic
    fun getDeviceInfo(context: Context): String =
        Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE + " (" + DeviceIdHelper.getDeviceId(context) + ")"
}

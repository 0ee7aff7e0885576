package o

import android.content.Context
import common.DeviceInfo

/**
 * The key of the statement's encrypted local cache (CommonViewModel.readCachedFile /
 * writeCachedFile take an AES key of 16 bytes): made from this device's identifier.
 */
object ContextInfoProvider {
    @JvmStatic
    fun contextInfo(context: Context): String = (DeviceInfo.getDeviceToken(context) + "0000000000000000").take(16)
}

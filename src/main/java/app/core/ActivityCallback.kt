package app.core

import android.util.Log
import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.push.PushNotificationsUtils

/**
 * Receives the device's push token for the old login screen: it is kept in pendingPin, which the
 * login's user-data load sends as the device id.
 */
class ActivityCallback(
    private val kind: Int,
    private val activity: LoginActivity
) : PushNotificationsUtils.SubscriptionListener {

    override fun onError() {
        Log.w(activity.TAG, "token FCM non disponibile")
    }

    override fun onSuccess(suscribedTopic: String) {
        activity.pendingPin = suscribedTopic
    }
}

package app.core

import android.util.Log
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.push.PushNotificationsUtils

/**
 * Receives the push token fetched when the login opens; the login sends it as the device id.
 * Without Firebase (no token) the login goes on with an empty one.
 */
class LoginActivityCheckAccessCoroutine(
    private val kind: Int,
    private val activity: LoginActivityV2
) : PushNotificationsUtils.SubscriptionListener {

    override fun onError() {
        Log.w(activity.tag, "token FCM non disponibile")
    }

    override fun onSuccess(suscribedTopic: String) {
        activity.cookieHeader = suscribedTopic
    }
}

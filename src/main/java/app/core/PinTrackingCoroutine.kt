package app.core

import it.inps.mobile.app.home.activity.login.LoginActivity
import it.inps.mobile.app.servizi.activity.R

/**
 * Invia il tracciamento del pulsante PIN con la versione dell'app
 */
suspend fun pinTracking(activity: LoginActivity) {

    // The session is initialised before the tracking call is sent.
    SessionChecker.initSession(activity)

    val urlName = activity.getString(R.string.piwik_bottone_pin)
    // The APP_VERSION marker in the tracking name is replaced with a fixed version string.
    InpsHttpClient.pingLogin(urlName.replace("APP_VERSION", "4.1.3"))
}

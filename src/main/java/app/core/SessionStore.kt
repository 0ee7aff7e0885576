package app.core

import android.content.Context

/**
 * The portal session the phone hands to the TV: the session cookies kept in "Impostazioni"
 * (KEY_COOKIE); [clear] forgets them when the phone logs out.
 */
class SessionStore(val context: Context) {
    private val prefs get() = PreferencesHelper.getPreferences(context, "Impostazioni")

    fun cookies(): String = prefs.getString("KEY_COOKIE", "") ?: ""

    fun clear() {
        prefs.edit().remove("KEY_COOKIE").apply()
    }
}

package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings stores by name ("Impostazioni", "servizi", ...). The splash migrates the
 * plain "Impostazioni" values into the store this returns and marks the plain file `migrated`.
 * The stores are the private files of that name: no encrypted preferences library is served here.
 */
object PreferencesHelper {
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}

package o

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import app.core.PreferencesHelper
import it.inps.mobile.app.servizi.infosportellisede.activity.InfoSportelliSedeActivity

/** The settings stores and the offices activity a view model's context belongs to. */
object PreferencesProvider {
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences =
        PreferencesHelper.getPreferences(context, name)

    /** The offices activity that [context] is or wraps; null when it is another context. */
    @JvmStatic
    fun getInfoSportelliSedeActivity(context: Context): InfoSportelliSedeActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is InfoSportelliSedeActivity) return c
            c = c.baseContext
        }
        return null
    }

    /** The activity of type [T] that [context] is or wraps; null when there is none. */
    @JvmStatic
    inline fun <reified T : Activity> findAppCompatActivity(context: Context): T? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is T) return c
            c = c.baseContext
        }
        return null
    }
}

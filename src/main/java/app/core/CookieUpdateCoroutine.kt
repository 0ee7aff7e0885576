/*
 * A coroutine body that saves the given cookies under KEY_COOKIE in the Impostazioni preferences,
 * unless the stored cookie string already contains newSCCS. On every path it then starts a
 * ScreenLoadTask for the same activity.
 */
package app.core

import android.util.Log
import io.ktor.http.Cookie
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class CookieUpdateCoroutine(
    val activity: LoginActivityV2,
    val cookies: ArrayList<Cookie>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(activity.tag, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask")
        val contains = PreferencesHelper.getPreferences(activity, "Impostazioni").getString("KEY_COOKIE", "")!!.contains("newSCCS", false)
        val logTag = activity.tag
        // The match is case-sensitive; with a newSCCS session the cookies are never written again.
        if (contains) {
            Log.d(logTag, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - YES newSCCS")
            ScreenLoadTask(activity).execute()
            return
        }
        Log.d(logTag, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - NO newSCCS")
        val entry = PreferencesHelper.getPreferences(activity, "Impostazioni").edit()
        // Each cookie is prefixed with a semicolon and a space and joined with no separator. For
        // cookies a=1 and b=2 this stores "; a=1; b=2", and an empty list stores an empty string.
        // commit writes synchronously and returns whether the write succeeded.
        val updateCookies = entry.putString("KEY_COOKIE", cookies.joinToString("") { "; " + it.name + "=" + it.value }).commit()
        // Both outcomes start the same task; only the log line differs.
        if (updateCookies) {
            Log.d(activity.tag, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - updateCookies == true ")
            ScreenLoadTask(activity).execute()
        } else {
            Log.d(activity.tag, "!!!! launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - updateCookies == FALSE ")
            ScreenLoadTask(activity).execute()
        }
    }
}

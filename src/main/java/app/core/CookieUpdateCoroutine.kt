package app.core

import android.util.Log
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class CookieUpdateCoroutine(
    val activity: LoginActivityV2,
    val cookies: ArrayList<Cookie>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(activity.TAG, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask")
        val contains = ((activity.cacheEntry as ValueSource).value as CacheEntry2).getMode().contains("newSCCS", false)
        val logTag = activity.TAG
        // The match is case-sensitive; in newSCCS mode the cookies are never written to the entry.
        if (contains) {
            Log.d(logTag, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - YES newSCCS")
            ScreenLoadTask(activity).execute()
            return
        }
        Log.d(logTag, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - NO newSCCS")
        val entry = (activity.cacheEntry as ValueSource).value as CacheEntry2
        // The result only changes the log line; the screen load runs either way.
        val updateCookies = entry.updateCookies(*cookies.toTypedArray())
        if (updateCookies) {
            Log.d(activity.TAG, "launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - updateCookies == true ")
            ScreenLoadTask(activity).execute()
        } else {
            Log.d(activity.TAG, "!!!! launch(Dispatchers.IO) in onPostExecute UserMenuCookieTask - updateCookies == FALSE ")
            ScreenLoadTask(activity).execute()
        }
    }
}

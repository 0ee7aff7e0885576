/*
 * Sends a logout request through the splash activity with the given HTTP client and logs the
 * returned status; a null result is logged as the text "null".
 */
package app.core

import android.util.Log
import io.ktor.client.HttpClient
import it.inps.mobile.app.home.activity.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope

public class LogoutVeloceCoroutine(
    private val activity: SplashScreenActivity,
    private val credentials: HttpClient,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = activity.logout(
            credentials
        )
        Log.d(activity.logTag, "LogoutVeloce() request status_code: " + model?.status.toString())
    }
}

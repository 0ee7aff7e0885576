package app.core

import android.util.Log
import it.inps.mobile.app.home.activity.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope

public class LogoutVeloceCoroutine(
    private val activity: SplashScreenActivity,
    private val credentials: SessionHttpClient,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = SplashScreenActivity.requestLogoutVeloce(
            activity, credentials
        )
        // When model is null, the safe call yields null and toString logs "null" as the status
        // code.
        Log.d(activity.logTag, "LogoutVeloce() request status_code: " + model?.statusCode().toString())
    }
}

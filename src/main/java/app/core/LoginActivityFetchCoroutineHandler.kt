package app.core

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the IO dispatcher when the login opens: gives this installation its device UUID, which
 * the PIN calls send, the first time.
 */
class LoginActivityFetchCoroutineHandler(
    private val activity: LoginActivityV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = PreferencesHelper.getPreferences(activity, "Impostazioni")
        if (prefs.getString("uuid", null).isNullOrBlank()) {
            prefs.edit().putString("uuid", UUID.randomUUID().toString()).commit()
        }
    }
}

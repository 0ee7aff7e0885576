package app.core

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the login result is set: closes the progress dialog still open on the login screen.
 */
class LoginActivityOnActivityResultCoroutine(
    private val activity: LoginActivityV2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = activity.progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}

/*
 * Shows a non-cancelable progress dialog while a login check runs off the main thread. On success
 * it returns the login to the caller and closes the activity; on failure it shows a generic error.
 */
package app.core

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.notifiche.NotificheSettingsActivity
import it.inps.mobile.app.servizi.activity.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginResultLambda(
    private val activity: LoginActivityV2,
    private val requestData: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
        activity.progressDialog = dialog
        dialog.isIndeterminate = true
        activity.progressDialog?.setCancelable(false)
        activity.progressDialog?.setMessage(activity.getString(R.string.attendere))
        activity.progressDialog?.show()
        val cookie = activity.getCookie()
        // The cookie is read on the calling thread first, then the check runs on the IO
        // dispatcher; this coroutine suspends until its boolean comes back.
        val success = withContext(Dispatchers.IO, LoginCheckLambda(activity, requestData, cookie))
        val shownDialog: Dialog? = activity.progressDialog
        // Dismiss only a dialog that is still set and showing.
        if (shownDialog != null && shownDialog.isShowing) {
            activity.progressDialog?.dismiss()
        }
        if (success) {
            val intent = Intent()
            intent.putExtra("ESITO_LOGIN", activity.login)
            // -1 is Activity.RESULT_OK, so the caller receives ESITO_LOGIN as a successful result.
            activity.setResult(-1, intent)
            // Launched in the activity's lifecycle scope, so it does not hold up the steps below.
            activity.lifecycleScope.launch(block = AfterLoginLambda())
            // The flag defaults to true, so the notification settings screen opens only after the
            // first successful login; commit writes the flag synchronously before that screen
            // starts.
            if (activity.prefs.getBoolean("isFirstLogin", true)) {
                val editor = activity.prefs.edit()
                editor.putBoolean("isFirstLogin", false)
                editor.commit()
                activity.startActivity(Intent(activity, NotificheSettingsActivity::class.java))
            }
            activity.finish()
        } else {
            LoginActivityV2.showGenericError(activity)
        }
    }
}

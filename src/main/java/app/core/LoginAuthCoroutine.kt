/*
 * Runs a PIN login for the login screen. It shows an indeterminate progress dialog, gathers the
 * settings repository, a stored preference value and a credentials code, then runs the login on
 * the IO dispatcher. On success a UserMenuCookieTask continues with the dialog still showing. On
 * failure the dialog is dismissed and a reported error dialog or a generic error is shown.
 */
package app.core

import android.app.ProgressDialog
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.utils.newAuth.AuthResult

suspend fun loginAuth(
    activity: LoginActivityV2,
    pin: String,
    authResult: AuthCredentials
) {
    // 1) Mostro il progress dialog
    val dialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
    activity.progressDialog = dialog
    dialog.setIndeterminate(true)
    activity.progressDialog.setMessage(activity.getString(R.string.attendere))
    activity.progressDialog.show()

    // 2) Preparo i provider
    val settingsRepo: AuthRepository = activity.settingsLazy.value
    // A missing preference falls back to an empty string, so cf is never null.
    val cf = preferencesOf(activity, "Impostazioni").getString("textCFperservizi", "").orEmpty()
    val authHelper: ViewModelMarker = activity.authLazy.value
    val code = authHelper.credentialsCode()

    // 3) Eseguo il login in background
    val result: AuthResult = runInContext(IoDispatcher) {
        loginWithPin(cf, activity, settingsRepo, pin, authResult, code)
    }

    // 4) Gestisco il risultato
    if (result.isSuccess()) {
        // successo: chiamata a userMenuCookieTask
        UserMenuCookieTask(activity, 1).execute()
    } else {
        // fallback: chiudo il dialog
        if (activity.progressDialog?.isShowing == true) {
            // The isShowing check means dismiss runs only on a visible dialog.
            activity.progressDialog.dismiss()
        }
        // errore segnalato
        if (result.isSegnalazione()) {
            activity.showErrorDialog(
                result.getError(),
                ActionDispatcher(4, result, activity)
            )
            // errore generico
        } else {
            LoginActivityV2.showGenericError(activity)
        }
    }
}

/*
 * Initializes the session, then assigns an indeterminate waiting dialog to activity.progressDialog
 * and shows it, all before ScreenLoadTask starts.
 */
package app.core

import android.app.ProgressDialog

import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2
import it.inps.mobile.app.servizi.activity.R

suspend fun loginProgress(activity: LoginActivityV2) {
    SessionChecker.initSession(activity)
    var dialog: ProgressDialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
    activity.progressDialog = dialog
    dialog.setIndeterminate(true)
    activity.progressDialog!!.setMessage(activity.getString(R.string.attendere))
    activity.progressDialog!!.show()
    ScreenLoadTask(activity).execute()
}

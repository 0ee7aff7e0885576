package app.core

import android.content.DialogInterface
import it.inps.mobile.app.home.activity.login.activity.LoginActivityV2

/**
 * Ok of the user-data dialogs of [LoginActivityV2] ([ScreenLoadTask]): 1 a failed call and 2 the
 * backend's segnalazione close the sign-in; 3, the expired session, closes it with result 403.
 */
class RetryClickListener(private val activity: LoginActivityV2, private val code: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (code == 3) activity.setResult(403)
        activity.finish()
    }
}

package app.core

import android.app.Activity
import android.os.Build
import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi

/**
 * System back on the login screen (API 33+): leaves the login without a result.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class LoginBackCallback(private val activity: Activity) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}

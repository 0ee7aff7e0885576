package common

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import it.inps.mobile.app.home.MainActivity

/**
 * Offers a flexible in-app update when Play reports one. The activity is registered for install
 * state updates before the flow starts, so a finished download reaches its onStateUpdate.
 */
class UpdateInfoCallback(private val kind: Int, private val activity: MainActivity) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            val appUpdateManager = activity.getUpdateManager()
            appUpdateManager.registerListener(activity)
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE)
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 193
    }
}

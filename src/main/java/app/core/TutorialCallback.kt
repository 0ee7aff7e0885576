package app.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import it.inps.mobile.app.home.activity.SplashScreenActivity

/**
 * The tutorial has closed (finished or left with Back): the tutorial flag is already saved, so the
 * splash now starts the home.
 */
class TutorialCallback(private val activity: SplashScreenActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.startMainActivity()
    }
}

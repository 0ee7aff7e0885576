package li

import android.app.Activity
import timber.log.Timber

/** Page-view tracking of a service screen: made when the screen opens, it records the screen's name. */
class Analytics(activity: Activity) {
    val screen: String = activity.javaClass.simpleName

    init {
        Timber.tag("Analytics").i("screen %s", screen)
    }
}

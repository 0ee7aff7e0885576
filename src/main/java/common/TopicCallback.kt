package common

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Logs the outcome of the FCM topic subscription started by the home screen.
 */
class TopicCallback(activity: Activity, private val kind: Int) : OnCompleteListener<Void> {
    val tag: Any = activity.javaClass.simpleName

    override fun onComplete(task: Task<Void>) {
        Log.v(tag as String, "subscribe completed: successful=${task.isSuccessful}")
    }
}

package bn

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Readies the activity for the next screen: the soft keyboard of the focused field is hidden. */
class ActivityInitializer(activity: Activity) {
    init {
        val view = activity.currentFocus ?: activity.window?.decorView
        if (view != null) {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}

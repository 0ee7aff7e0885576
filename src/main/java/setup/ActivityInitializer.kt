package setup

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Readies the activity for the next screen: the soft keyboard of the form is hidden. */
class ActivityInitializer(activity: Activity) {
    init {
        val focus = activity.currentFocus
        if (focus != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }
}

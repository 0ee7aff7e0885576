package app.core

import android.view.View

/**
 * The drawer forms' attachment fields take no typing: gaining focus does what a tap does (the
 * tap handler picks the field and opens the file chooser). Kind 0 is the new request, 1 the reply
 * to a request.
 */
class FieldFocusListener(private val kind: Int, private val owner: Any) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            view.callOnClick()
        }
    }
}

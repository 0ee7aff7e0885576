package app.core

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** View binding of fragment_login_without_saved_pin; [content] is its compose_view. */
class LoginWithoutPinBinding(private val rootView: LinearLayout, @JvmField val content: View) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

/*
 * Wraps a screen's root LinearLayout and its ComposeView so callers reach both through one
 * ViewBinding.
 */
package app.core

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of fragment_choose_pin and fragment_login_with_saved_pin. */
class ChoosePinBinding(private val rootView: LinearLayout, @JvmField val composeView: ComposeView) : ViewBinding {
    /**
     * Returns the layout given to the constructor, typed as LinearLayout rather than View.
     */
    override fun getRoot(): LinearLayout = rootView
}

/*
 * Holds the PIN-confirmation layout's root LinearLayout and its ComposeView, and returns that root
 * as the binding's root.
 */
package app.core

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding

/** View binding of fragment_verify_pin. */
class VerifyPinBinding(private val rootView: LinearLayout, @JvmField val composeView: ComposeView) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

package databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** Binding of a layout holding one expandable list (expandableListView1); kind names the layout. */
class ExpandableListBinding(private val rootView: LinearLayout, @JvmField val expandableListView1: View, val kind: Int) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}

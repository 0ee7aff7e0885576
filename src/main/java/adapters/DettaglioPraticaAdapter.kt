/*
 * Backs an expandable list with the groups that a CedolinoXmlHandler holds. Each group is a header
 * row with title and subtitle, and its items are the child rows with label and value. Groups are
 * read through the handler on every call rather than copied, so the adapter follows the handler's
 * current list, and a null list counts as empty. Rows use Android's stock two-line layouts and
 * reuse the view the list passes back.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import details.CedolinoXmlHandler
import details.DettaglioGroup
import details.DettaglioItem

/** A file's detail groups (title and date) with their rows (label and value). */
class DettaglioPraticaAdapter(private val context: Context, private val dettaglio: CedolinoXmlHandler) : BaseExpandableListAdapter() {
    /**
     * The list is read again on each access, so groups that the handler sets later are seen on the
     * next call instead of a stale copy.
     */
    private val groups: List<DettaglioGroup> get() = dettaglio.groups.orEmpty()

    override fun getGroupCount() = groups.size
    /**
     * A group whose items are null reports no children, so the list never asks getChild for that
     * group.
     */
    override fun getChildrenCount(groupPosition: Int) = groups[groupPosition].items?.size ?: 0
    override fun getGroup(groupPosition: Int): DettaglioGroup = groups[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int): DettaglioItem = groups[groupPosition].items!![childPosition]
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false)
        val group = getGroup(groupPosition)
        view.findViewById<View>(android.R.id.text1).let { it as TextView }.text = group.title
        // A subtitle equal to the title is blanked. For example, a group with title "Rate" and
        // subtitle "Rate" shows only one line.
        view.findViewById<View>(android.R.id.text2).let { it as TextView }.text = if (group.subtitle == group.title) "" else group.subtitle
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)
        val item = getChild(groupPosition, childPosition)
        view.findViewById<View>(android.R.id.text1).let { it as TextView }.text = item.title
        view.findViewById<View>(android.R.id.text2).let { it as TextView }.text = item.value
        return view
    }
}

/*
 * Backs an expandable list of one day's time slots. Each hour in ore is a group header, and the
 * slots that slotPerOra holds for that hour are its child rows. Tapping a child row passes that
 * slot to the listener. A slot whose disponibile text is not "true" is drawn in light grey but can
 * still be tapped. An hour missing from the map gives an empty group.
 */
package adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import it.inps.mobile.app.servizi.infosportellisede.model.OrarioSlotVO

/**
 * A counter's time slots of one day, grouped by hour (ore in first-seen order, slotPerOra by hour);
 * a slot's row tells the listener it was chosen. Taken slots are greyed.
 */
class OrarioSlotAdapter(
    private val context: Context,
    private val ore: List<String>,
    private val slotPerOra: Map<String, List<OrarioSlotVO>>,
    private val listener: OnSlotSelectedListener
) : BaseExpandableListAdapter() {

    /** Told of the slot the user chose. */
    interface OnSlotSelectedListener {
        fun onSlotSelected(orarioSlot: OrarioSlotVO?)
    }

    override fun getGroupCount() = ore.size
    /**
     * An hour with no entry in slotPerOra counts as having no slots, which keeps getChild from
     * being called for it.
     */
    override fun getChildrenCount(groupPosition: Int) = slotPerOra[ore[groupPosition]]?.size ?: 0
    override fun getGroup(groupPosition: Int): String = ore[groupPosition]
    override fun getChild(groupPosition: Int, childPosition: Int): OrarioSlotVO = slotPerOra[ore[groupPosition]]!![childPosition]
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = false
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    /**
     * The header shows the hour key followed by ":00", so "09" is shown as "09:00".
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false)
        (view.findViewById<View>(android.R.id.text1) as TextView).text = getGroup(groupPosition) + ":00"
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val slot = getChild(groupPosition, childPosition)
        val text = view.findViewById<View>(android.R.id.text1) as TextView
        text.text = slot.ora
        // Availability is read from text, ignoring case and surrounding spaces: " TRUE " gives
        // black, while anything else, such as "false" or "", gives light grey.
        text.setTextColor(if ("true".equals(slot.disponibile.trim(), true)) Color.BLACK else Color.LTGRAY)
        // The click listener is set again on each bind, so a recycled row reports the slot it
        // shows now, not the one it showed before.
        view.setOnClickListener { listener.onSlotSelected(slot) }
        return view
    }
}

package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pages of the appointment pager ([AppointmentDetailFragment2]): one [AppointmentDetailFragment]
 * per chosen appointment, with the pager's arguments and that appointment's position in the list.
 */
@Suppress("DEPRECATION")
class AppointmentPagerAdapter(private val owner: AppointmentDetailFragment2, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val page = AppointmentDetailFragment()
        page.arguments = Bundle(owner.arguments).apply { putInt(owner.appointmentKey, owner.appointmentIds!![position]) }
        return page
    }

    override fun getCount(): Int = owner.appointmentIds!!.size
}

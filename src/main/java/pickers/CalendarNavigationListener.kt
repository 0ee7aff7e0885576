package pickers

import android.view.View
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.apesocial.fragment.AccessoAPEServizioFragment

/**
 * Click on APE's birth date field (2, on the access screen): opens its date picker, which writes the
 * chosen date back into the field.
 */
class CalendarNavigationListener(private val fragment: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picker = when (code) {
            2 -> AccessoAPEServizioFragment.DatePickerFragment()
            else -> return
        }
        picker.show(fragment.parentFragmentManager, "datePicker")
    }
}

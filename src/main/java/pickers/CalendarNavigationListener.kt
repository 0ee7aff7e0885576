package pickers

import android.view.View
import androidx.fragment.app.Fragment
import it.inps.mobile.app.servizi.apesocial.fragment.AccessoAPEServizioFragment
import it.inps.mobile.app.servizi.apesocial.fragment.ITuoiDatiFragment

/**
 * Click on an APE date field: opens that screen's date picker (2: birth date on the access screen,
 * 3: submission date on "I tuoi dati"), which writes the chosen date back into the field.
 */
class CalendarNavigationListener(private val fragment: Fragment, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val picker = when (code) {
            2 -> AccessoAPEServizioFragment.DatePickerFragment()
            3 -> ITuoiDatiFragment.DatePickerFragment()
            else -> return
        }
        picker.show(fragment.parentFragmentManager, "datePicker")
    }
}

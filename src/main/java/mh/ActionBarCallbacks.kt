package mh

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import it.inps.mobile.app.servizi.activity.R

/** The notification-settings screens write their title in the activity's custom action bar. */
interface ActionBarCallbacks {
    fun setActionBarTitle(title: String) {
        (this as? AppCompatActivity)?.supportActionBar?.customView?.findViewById<AppCompatTextView>(R.id.textView1)?.text = title
    }
}

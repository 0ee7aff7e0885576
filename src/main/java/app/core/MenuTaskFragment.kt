package app.core

import android.os.AsyncTask
import androidx.fragment.app.Fragment

/**
 * Screen that offers the free times of an appointment ([ScreenLoadTask] kind 2): the task posts
 * the meeting point, the office and the day, keeps the times it reads in [items] and calls
 * [updateList] when there is at least one.
 */
abstract class MenuTaskFragment : Fragment() {
    var endpoint: String? = null
    var cookie: String? = null
    var appVersion: String? = null
    var sourcePortal: String? = null
    var tipoPuntoIncontro: String? = null
    var codiceSedeInps: String? = null
    var codicePuntoIncontro: String? = null
    var dataAppuntamento: String? = null
    var menuTask: AsyncTask<*, *, *>? = null
    var items: ArrayList<*>? = null

    abstract fun updateList()
}

package app.core

import android.view.View

/** Tap on a notification row: hands the row's position (as bound) to the adapter's ClickHandler. */
class NotificationClickListener(private val adapter: ServiceListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        (adapter.callback as ClickHandler).onClickService(position)
    }
}

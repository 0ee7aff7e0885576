package mh

/** The title a notification-settings screen gives its activity when it is shown. */
interface TitleCallbacks {
    fun onTitle(title: String) {
        (this as? ActionBarCallbacks)?.setActionBarTitle(title)
    }
}

package app.core

/** What a row of the stored-notifications list does when tapped (ServiceListAdapter, notification rows). */
abstract class ClickHandler {
    abstract fun onClickService(index: Int)
}

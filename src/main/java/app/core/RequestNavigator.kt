package app.core

/** The host of the drawer's new-request form (NewRequestFragment and its buttons). */
interface RequestNavigator {
    /** Reopens an empty form in place of the current one. */
    fun reloadList(clearBackStack: Boolean)

    /** The contribution positions (JSON string array) to choose from. */
    fun submit(json: String)
}

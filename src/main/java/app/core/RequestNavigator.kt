package app.core

/** The host of the drawer's new-request form (NewRequestFragment and its buttons). */
interface RequestNavigator {
    /** The contribution positions (JSON string array) to choose from. */
    fun submit(json: String)
}

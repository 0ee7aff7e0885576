package app.core

import android.content.Context

/** Work the old login screen runs off the main thread once the sign-in has succeeded. */
object PostLoginTask {

    /** Opens the offices database once, so that it exists before the home screen reads it. */
    fun loadDatabaseHelper(context: Context) {
        SedeDatabaseHelper(context).writableDatabase.close()
    }
}

package shared

import android.content.Context

/** The application context kept for the area screens' background loads. */
object ContextProvider {
    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}

package utils

import android.content.Context

/** Texts of the news as the screens show them. */
object StringHelper {
    /** The text as it is, or "" when there is none. */
    @JvmStatic
    fun toDisplayText(value: String?, context: Context): String = value?.trim().orEmpty()
}

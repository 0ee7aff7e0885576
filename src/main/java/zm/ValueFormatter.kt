package zm

import android.content.Context

/** The text of a value on a detail screen: the value itself, or the placeholder when it is missing or blank. */
object ValueFormatter {
    @JvmStatic
    fun format(context: Context?, value: String?, placeholder: String): String =
        if (value.isNullOrBlank()) placeholder else value.trim()
}

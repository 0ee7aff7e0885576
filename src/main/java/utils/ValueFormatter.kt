package utils

import android.content.Context

/** A value as a screen shows it: "-" when missing or blank, else trimmed, with the optional suffix. */
object ValueFormatter {
    @JvmStatic
    fun format(context: Context?, value: String?, suffix: String?): String =
        if (value.isNullOrBlank()) "-" else value.trim() + (suffix?.let { " $it" } ?: "")
}

package dn

import android.content.Context

/** A value as the screens show it: its text, or "-" when it is missing or blank. */
object TextFormatter {
    @JvmStatic
    fun format(@Suppress("UNUSED_PARAMETER") context: Context?, value: Any?): String =
        value?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: "-"
}

package common

import android.content.Context

object FormatoUtil {
    /** The value, or [default] when it is null or blank. */
    @JvmStatic
    fun valoreOrDefault(context: Context, valore: String?, default: String): String =
        if (valore.isNullOrBlank()) default else valore
}

package common

import java.util.Locale

object EmailUtils {
    /** The e-mail address kept at sign-in, trimmed and lower-cased ("" when there is none). */
    @JvmStatic
    fun normalize(locale: Locale?, email: String?): String = email?.trim()?.lowercase(locale ?: Locale.ROOT) ?: ""
}

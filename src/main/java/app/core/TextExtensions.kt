package app.core

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text, or "N.D." (not available) when there is none. */
fun getStringOrNd(value: String?): String = if (value.isNullOrEmpty()) "N.D." else value

/** The HTML text as styled text, entities decoded and tags applied. */
fun String.fromHtmlCompat(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

package formatting

import android.content.Context

/**
 * The HTML of a service description made fit for a TextView: null becomes empty, and a relative
 * link ("/...") points at the portal the app's backend setting names.
 */
fun String?.fixHtmlContent(context: Context): String {
    val base = context.getString(it.inps.mobile.app.servizi.activity.R.string.backend_base_url).trimEnd('/')
    return orEmpty().replace("href=\"/", "href=\"$base/")
}

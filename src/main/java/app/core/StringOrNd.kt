package app.core

import android.content.Context
import it.inps.mobile.app.servizi.activity.R

/**
 * The text, or the "not available" placeholder when it is null or empty: localized when a
 * context is given, the literal "n.d." otherwise.
 */
fun getStringOrNd(context: Context?, s: String?): String =
    if (s.isNullOrEmpty()) context?.getString(R.string.nd) ?: "n.d." else s

/** The same, called on the context (the list rows' form). */
@JvmName("getStringOrNdOf")
fun Context.getStringOrNd(s: String?): String = getStringOrNd(this, s)

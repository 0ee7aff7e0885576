package it.inps.mobile.app.model.mappepoi

import androidx.annotation.Keep

/**
 * Common base of the points shown on the map (offices, post offices, banks).
 */
@Keep
open class VOMaps

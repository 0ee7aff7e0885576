package it.inps.mobile.app.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import it.inps.mobile.app.BuildConfig
import it.inps.mobile.app.model.Servizio

/** The activity behind a (possibly wrapped) context, or null. */
val Context.activity: Activity?
    get() {
        var c: Context? = this
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

/** The context that starts the home: the activity when there is one. */
val Context.homeActivity: Context
    get() = activity ?: this

/** The intent that brings back the home screen, above the activities opened from it. */
fun home(): Intent = Intent().setClassName(BuildConfig.APPLICATION_ID, "it.inps.mobile.app.home.MainActivity")
    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

/** Navigates to a deep link of the graph; a link the graph does not hold is ignored. */
fun NavController.safeNavigateTo(uri: String, options: NavOptions? = null) {
    try {
        navigate(Uri.parse(uri), options)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * The sub-services of a service: this version's services list carries none, so the screens fall
 * back to the service itself.
 */
val Servizio.sottoServizi: List<Servizio>?
    get() = null

/** The link of a (sub-)service: this version's services list names none. */
val Servizio.link: String?
    get() = null

/*
 * Builds the videos screen's arguments from a navigation Bundle: a description and a link string,
 * each null when its key is absent.
 */
package it.inps.mobile.app.servizi.gestionenaspi.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of [VideosFragment] (navigation_gestione_naspi), as Safe Args makes them. */
data class VideosFragmentArgs(val descrizione: String?, val link: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideosFragmentArgs {
            // Set before reading, so the bundle unparcels with this app's class loader.
            bundle.classLoader = VideosFragmentArgs::class.java.classLoader
            return VideosFragmentArgs(bundle.getString("descrizione"), bundle.getString("link"))
        }
    }
}

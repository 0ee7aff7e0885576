package app.core

import android.app.Activity
import io.ktor.http.HeadersBuilder

/**
 * Headers of the splash's downloads: the app's client header, as its logout call sends it.
 */
class ConfigureConfig(private val activity: Activity) : (HeadersBuilder) -> Unit {
    override fun invoke(p1: HeadersBuilder) {
        p1.append("INPS_PDA_ANDROID", "4.1.3")
    }
}

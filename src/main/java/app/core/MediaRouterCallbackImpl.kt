package app.core

import android.util.Log
import androidx.mediarouter.media.MediaRouter

/** Keeps media-route discovery active for the cast button; routes are picked from its dialog. */
class MediaRouterCallbackImpl : MediaRouter.Callback() {
    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        Log.d("SmartTvLoginViewModel", "onRouteAdded: " + route.name)
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        Log.d("SmartTvLoginViewModel", "onRouteRemoved: " + route.name)
    }
}

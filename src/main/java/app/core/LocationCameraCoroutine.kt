/*
 * Waits half a second, then animates the holder's map camera to the current location over one
 * second if a location is set.
 */
package app.core

import android.location.Location
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay

suspend fun locationCameraCoroutine(
    cameraHolder: HolderState,
    locationState: MutableState<Location?>,
) {
    // The location is read only after this pause, so a value set during it is used; if it is still
    // null the camera stays put.
    delay(500)
    if (locationState.value != null) {
        // animate is a suspending call whose second argument is the animation length in
        // milliseconds.
        cameraHolder.cameraPositionState.animate(
            CameraUpdateFactory.newLatLng(
                LatLng(
                    locationState.value?.latitude ?: 0.0,
                    locationState.value?.longitude ?: 0.0
                )
            ), 1000
        )
    }

}

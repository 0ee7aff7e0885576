@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.window.BackEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.internal.PredictiveBack
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a scoped block that passes the eased progress of [event] to [holder].
 */
fun backProgressEmitter(holder: Animatable<Float, AnimationVector1D>, event: BackEvent): suspend CoroutineScope.() -> Unit = {
    holder.snapTo(PredictiveBack.transform(event.progress))
}

/*
 * Wraps a press-gesture callback as a coroutine body. When invoked in a scope, it takes the
 * position of the held pointer change and calls the stored three-argument suspend function with
 * the PressGestureScope, that position as an Offset, and itself as the continuation. invoke makes
 * a fresh copy through create before running invokeSuspend with a successful Unit result, and
 * label marks whether the callback has been started. The file-level suppressions let the code use
 * members the compiler would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class TimerCoroutine(
    coroutineScope: Function3<PressGestureScope, Offset, Continuation<Any?>, Any?>,
    mutableState: PressGestureScope,
    TweenSpec: PointerInputChange,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the callback is called and 1 afterwards; any other value throws.
     */
    private var label: Int = 0
    private val coroutineScope: Function3<PressGestureScope, Offset, Continuation<Any?>, Any?> = coroutineScope
    private val mutableState: PressGestureScope = mutableState
    private val TweenSpec: PointerInputChange = TweenSpec

    override fun create(`object`: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return TimerCoroutine(
            coroutineScope,
            mutableState,
            TweenSpec,
            continuation as Continuation<Any?>?
        )
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as TimerCoroutine).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(`object`: Result<Any?>): Any? {
        val coroutine_suspended: Any = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, the incoming result goes through getOrThrow before returning Unit.
            `object`.getOrThrow()
        } else {
            `object`.getOrThrow()
            // The position is carried as its packed Long and rebuilt into an Offset, so the
            // callback receives the same coordinates.
            val imageCache: Long = TweenSpec.position.packedValue
            val componentAnimation2 = Offset(imageCache)
            this.label = 1
            if (coroutineScope.invoke(
                    mutableState,
                    componentAnimation2,
                    this
                ) === coroutine_suspended
            ) {
                return coroutine_suspended
            }
        }
        return Unit
    }
}

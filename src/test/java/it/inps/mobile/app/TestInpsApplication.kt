package it.inps.mobile.app

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.context.stopKoin

/**
 * The app's own Application for every Robolectric test (robolectric.properties): Robolectric makes a new
 * Application for each test in the same JVM, so the Koin that the test before started is stopped first.
 */
class TestInpsApplication : InpsApplication() {
    override fun onCreate() {
        stopKoin()
        rearmComposeDispatcher()
        super.onCreate()
    }

    companion object {
        /**
         * Compose's main dispatcher lives for the whole JVM, but Robolectric empties the main looper
         * between tests: a dispatch the test before left queued is dropped while the dispatcher still
         * counts it as scheduled, and it would never run Compose work again. Its flags are cleared and
         * a dispatch is queued anew, which also runs the work left waiting.
         */
        fun rearmComposeDispatcher() {
            val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
            for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
            }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }
}

package it.inps.mobile.app

import org.koin.core.context.stopKoin

/**
 * The app's own Application for every Robolectric test (robolectric.properties): Robolectric makes a new
 * Application for each test in the same JVM, so the Koin that the test before started is stopped first.
 */
class TestInpsApplication : InpsApplication() {
    override fun onCreate() {
        stopKoin()
        ScreenText.cancelEarlierRecomposers()
        ScreenText.rearmComposeDispatcher()
        super.onCreate()
    }
}

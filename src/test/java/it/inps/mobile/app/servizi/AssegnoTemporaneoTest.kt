package it.inps.mobile.app.servizi

import android.os.Bundle
import android.os.Looper
import it.inps.mobile.app.servizi.assegnounico.activity.AssegnoTemporaneoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowPausedAsyncTask

@RunWith(RobolectricTestRunner::class)
class AssegnoTemporaneoTest : ServiceTestBase() {
    @Test
    fun homeShowsTheLabelsAndGoesOnToTheDescription() {
        val activity = launch(AssegnoTemporaneoActivity::class.java, "AssegnoUnico")
        waitText(activity, "Presenta la domanda e seguine lo stato.")
        click(activity, "Accedi al servizio")
        waitText(activity, "sostegno economico alle famiglie")
    }

    /** The user leaves the app while the home's labels load; they are there on return. */
    @Test
    fun labelsLoadedInTheBackgroundAreShownOnReturn() {
        val background = PausedExecutorService()
        ShadowPausedAsyncTask.overrideExecutor(background)
        try {
            val controller = ServiceTestSupport.launch(AssegnoTemporaneoActivity::class.java, "AssegnoUnico")
            controller.pause().saveInstanceState(Bundle()).stop()
            background.runAll()
            shadowOf(Looper.getMainLooper()).idle()
            controller.restart().resume()
            waitText(controller.get(), "Presenta la domanda e seguine lo stato.")
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null)
            background.shutdown()
        }
    }
}

package it.inps.mobile.app.servizi

import it.inps.mobile.app.servizi.assegnounico.activity.AssegnoTemporaneoActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssegnoTemporaneoTest : ServiceTestBase() {
    @Test
    fun homeShowsTheLabelsAndGoesOnToTheDescription() {
        val activity = launch(AssegnoTemporaneoActivity::class.java, "AssegnoUnico")
        waitText(activity, "Presenta la domanda e seguine lo stato.")
        click(activity, "Accedi al servizio")
        waitText(activity, "sostegno economico alle famiglie")
    }
}

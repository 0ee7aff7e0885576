package it.inps.mobile.app.servizi

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.redest.fragment.RedEstPensioniEstereFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** RED Est (older tree): the foreign-pensions screen lists the pensions it is given. */
@RunWith(RobolectricTestRunner::class)
class RedEstFragmentsTest {

    @Test
    fun foreignPensionsAreListedWithTheirCountry() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RedEstPensioniEstereFragment().apply {
            arguments = bundleOf("LISTA" to "[{\"stato\":\"SPAGNA\",\"enteEstero\":\"INSS\",\"matricola\":\"ES-778\",\"importoAnnuo\":\"3.100,00\",\"mesi\":\"12\"}]")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val texts = ScreenText.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Stato: SPAGNA") && texts.contains("3.100,00"))
    }
}

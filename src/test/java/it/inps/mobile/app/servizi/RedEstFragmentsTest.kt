/*
 * Hosts two RED Est fragments of the older package in bare activities. The campaign-detail
 * fragment is built with newInstance from campaign JSON, the endpoint from SgwCall.properties and
 * the session cookie. It loads from the stub and reports taps through its listener interface,
 * which Host implements by recording each call in scelti. The foreign-pensions fragment reads a
 * JSON list from its LISTA argument and shows one entry per pension.
 */
package it.inps.mobile.app.servizi

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import common.SgwCall
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.servizi.redest.fragment.RedEstDettaglioCampagnaFragment
import it.inps.mobile.app.servizi.redest.fragment.RedEstPensioniEstereFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** RED Est (older tree): a campaign's detail from the stand-in, and the foreign-pensions screen. */
@RunWith(RobolectricTestRunner::class)
class RedEstFragmentsTest : ServiceTestBase() {

    /**
     * Used as the activity class, so the fragment can find its listener in the host. Each callback
     * appends the type number and the subject, so the test can check exactly which ones fired.
     */
    class Host : AppCompatActivity(), RedEstDettaglioCampagnaFragment.OnRedEstDettaglioCampagnaListener {
        val scelti = ArrayList<String>()
        override fun showRedditiTipo1(soggetto: String) { scelti.add("1 $soggetto") }
        override fun showRedditiTipo2(soggetto: String) { scelti.add("2 $soggetto") }
        override fun showRedditiTipo3(soggetto: String) { scelti.add("3 $soggetto") }
        override fun showRedditiTipo4(soggetto: String) { scelti.add("4 $soggetto") }
    }

    @Test
    fun campaignDetailShowsOnlyTheDeclaredIncomeTypes() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val endpoint = SgwCall.properties(context).getProperty("endpoint_redest_dettaglio_campagna")
        // The last two arguments are passed empty.
        val fragment = RedEstDettaglioCampagnaFragment.newInstance("{\"annoCampagna\":\"2026\",\"annoReddituale\":\"2025\",\"attiva\":\"true\"}",
            endpoint, SgwCall.cookie(context), "", "")
        // commit() is asynchronous, so the next line waits for the tagged view rather than reading
        // the tree at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        // The view tagged 1 appears only after the detail has loaded, so its presence marks the
        // end of the load.
        ScreenText.waitFor { host.window.decorView.findViewWithTag<android.view.View>(1)?.takeIf { it.isShown } }
        assertTrue(stub.calls.contains("endpoint_redest_dettaglio_campagna"))
        // the holder declared Italian and foreign pensions and other incomes, no self-employment
        assertEquals(android.view.View.GONE, host.window.decorView.findViewWithTag<android.view.View>(2).visibility)
        host.window.decorView.findViewWithTag<android.view.View>(1).performClick()
        // Tapping the view tagged 1 must call showRedditiTipo2 alone, with "Titolare", so scelti
        // holds just that one entry.
        assertEquals(listOf("2 Titolare"), host.scelti)
    }

    @Test
    fun foreignPensionsAreListedWithTheirCountry() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RedEstPensioniEstereFragment().apply {
            // One Spanish pension. Its country and amount are the two texts checked below.
            arguments = bundleOf("LISTA" to "[{\"stato\":\"SPAGNA\",\"enteEstero\":\"INSS\",\"matricola\":\"ES-778\",\"importoAnnuo\":\"3.100,00\",\"mesi\":\"12\"}]")
        }
        // commitNow runs the transaction at once, so the views can be read on the next line
        // without waiting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val texts = ScreenText.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("Stato: SPAGNA") && texts.contains("3.100,00"))
    }
}

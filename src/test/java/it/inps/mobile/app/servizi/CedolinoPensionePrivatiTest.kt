package it.inps.mobile.app.servizi

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.XmlRecords
import it.inps.mobile.app.servizi.activity.R
import it.inps.mobile.app.servizi.cedolinopensioneprivati.fragment.CedolinoPrivatiDettaglioPensioniFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CedolinoPensionePrivatiTest : ServiceTestBase() {
    @Test
    fun payslipRowsOfThePension() {
        // nothing in the first commit hosts these screens or starts them (see the README): a plain
        // activity holds the detail screen, given the second pension of the stand-in
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
        host.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = host.setup().get()
        val fragment = CedolinoPrivatiDettaglioPensioniFragment()
        fragment.arguments = Bundle().apply {
            putString("KEY_ENDPOINT", XmlRecords.endpoint(context, "endpoint_cedolino_privati_dettaglio"))
            putString("KEY_Cookie", context.getSharedPreferences("Impostazioni", 0).getString("KEY_COOKIE", ""))
            putString("KEY_SRC_PORTAL", "")
            putString("KEY_VERSIONE_APP", "4.1.3")
            putString("PENSIONE", """{"sede":"0200","categoria":"IO","numero":"7654321","progressivo":"1","descrizioneCategoria":"Invalidità","flagPensione":"P"}""")
            putString("ANNO", "2026")
            putString("MESE", "03")
            putString("DOCUMENTO", "C")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val shown = waitText(activity, "Importo netto")
        assertTrue(shown.toString(), shown.contains("859,50") && !shown.contains("1.207,60"))
        assertTrue(shown.contains("Invalidità"))
        assertTrue(stub.calls.contains("endpoint_cedolino_privati_dettaglio"))
    }
}

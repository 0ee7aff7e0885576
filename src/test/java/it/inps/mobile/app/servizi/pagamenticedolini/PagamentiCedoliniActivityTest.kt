/*
 * Checks the payments-and-payslips service in four areas: the latest-payments list and one detail,
 * a previous year's list, a detail the backend answers with an error, and the encrypted cache of
 * the payments list. The UI tests search the window's decor view through ScreenText. The year
 * fields make the expected labels follow the current date.
 */
package it.inps.mobile.app.servizi.pagamenticedolini

import android.app.Application
import it.inps.mobile.app.ScreenText
import it.inps.mobile.app.ScreenText.waitFor
import it.inps.mobile.app.servizi.ServiceTestBase
import it.inps.mobile.app.servizi.pagamenticedolini.activity.PagamentiCedoliniActivity
import it.inps.mobile.app.servizi.pagamenticedolini.viewmodel.StatoPagamentiElencoUltimiPagamentiViewModel
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import o.ServizioViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagamentiCedoliniActivityTest : ServiceTestBase() {
    private fun open(): android.view.View {
        // Returns the decor view rather than the activity, so ScreenText.texts and click search
        // the whole window.
        return launch(PagamentiCedoliniActivity::class.java, "PagamentiECedolini").window.decorView
    }

    /** The stand-in's payments are of this year and the one before. */
    private val year = LocalDate.now().year
    private val lastYear = year - 1

    /**
     * Waits until some on-screen text equals text exactly. It fails with text as the message if
     * waitFor gives null.
     */
    private fun shows(root: android.view.View, text: String) = assertNotNull(text, waitFor { ScreenText.texts(root).firstOrNull { it == text } })

    @Test
    fun latestPaymentsOpenTheirDetail() {
        val root = open()
        shows(root, "02/$year - Pensione di vecchiaia")
        // The row's clickable text joins label, amount and value date, so the whole string has to
        // match.
        assertTrue(ScreenText.click(root, "01/$year - Pensione di vecchiaia, 1.262,10 € - valuta 02/01/$year"))
        shows(root, "Stato: Pagato")
        assertTrue(ScreenText.texts(root).contains("Importo totale: 1.262,10 €"))
        assertTrue(ScreenText.texts(root).contains("Rivalutazione annuale applicata.\n"))
    }

    @Test
    fun paymentsOfAnEarlierYearAndADetailTheServerLacks() {
        val root = open()
        shows(root, "02/$year - Pensione di vecchiaia")
        assertTrue(ScreenText.click(root, "Tutti i pagamenti"))
        assertTrue(ScreenText.click(root, "$lastYear"))
        shows(root, "12/$lastYear - Pensione di vecchiaia")
        assertTrue(ScreenText.click(root, "12/$lastYear - Pensione di vecchiaia, 1.250,40 € - valuta 01/12/$lastYear"))
        shows(root, "Nessun dato trovato.")
        // The error text is shown, and the detail method is still the last call recorded.
        assertEquals("sgw_nuovo_servizio_pagamenti_cedolini/sgw_metodo_nuovo_pagamenti_cedolini_dettaglio_pagamenti", stub.calls.last())
    }

    @Test
    fun cachedPaymentsShowNoRepeatedBlocksAndReadBack() {
        // two payments alike, each two 16-byte blocks long
        val json = "[" + "{\"mese\":\"01\",\"importo\":\"10,00\"},".repeat(2) + "]"
        StatoPagamentiElencoUltimiPagamentiViewModel.writeCache(null, context, "cache", json, "0123456789abcdef", "Temp1")
        // The written file is cut into 16-byte chunks. The JSON holds two identical records, yet
        // every chunk must be distinct, so equal input blocks may not yield equal bytes.
        val blocks = File(context.cacheDir, "Temp1/" + ServizioViewModel.cacheFileName("cache")).readBytes().toList().chunked(16)
        assertEquals(blocks.size, blocks.distinct().size)
        // Reading back with the same key and folder must return the JSON unchanged.
        assertEquals(json, StatoPagamentiElencoUltimiPagamentiViewModel.readCache(null, context, "cache", "0123456789abcdef", "-1", "Temp1"))
    }
}

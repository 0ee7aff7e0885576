/*
 * Calls InpsHttpClient directly against the backend stub and covers sign-in, gateway and direct
 * calls, error answers, session expiry and a document download. Endpoint and service names are
 * read from endpoint.properties. signedIn is false, so each test needing a session calls signIn
 * and passes on the cookie header it returns. gateway wraps a call in the Servizio, Metodo and
 * Parametri form fields.
 */
package it.inps.mobile.network

import android.app.Application
import android.content.Intent
import app.core.InpsHttpClient
import app.core.SegnalazioneHandler
import app.core.SessionExpiredException
import files.FileUtils
import it.inps.mobile.app.servizi.ServiceTestBase
import java.io.File
import java.time.LocalDate
import java.util.Properties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's client against the backend stand-in, started on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientTest : ServiceTestBase() {
    override val signedIn get() = false
    private lateinit var endpoints: Properties

    @Before
    fun setUp() {
        // Read from the app's private files, so the properties must be written there before this
        // runs. A missing file makes openFileInput throw FileNotFoundException.
        endpoints = Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }
    }

    /**
     * Parametri holds a name;value pair, such as anno;<year>. Servizio and Metodo are property
     * keys resolved through endpoints.
     */
    private fun gateway(metodo: String, parametri: String, cookie: String) = InpsHttpClient.postForm(
        endpoints.getProperty("endpoint_service_gateway"),
        hashMapOf(
            "Servizio" to endpoints.getProperty("sgw_nuovo_servizio_pagamenti_cedolini"),
            "Metodo" to endpoints.getProperty(metodo),
            "Parametri" to parametri
        ),
        cookie, "4.1.3", ""
    )

    private fun signIn(): String {
        InpsHttpClient.postForm(endpoints.getProperty("endpoint_login"),
            hashMapOf("codiceFiscale" to "RSSMRA80A01H501U", "pin" to "12345678"), "", "4.1.3", "")
        // The login answer itself is ignored. The result is the client's cookie header after the
        // login.
        return InpsHttpClient.cookieHeader()
    }

    @Test
    fun signInKeepsTheSessionCookie() {
        assertTrue(signIn().contains("newSCCS"))
    }

    @Test
    fun gatewayCallAnswersFromTheCitizensData() {
        val xml = gateway("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti", "anno;${LocalDate.now().year}", signIn())
        assertTrue(xml.contains("P2601") && xml.contains("P2602"))
        // Only the current year is asked for, so P2512 must not be in the answer.
        assertFalse(xml.contains("P2512"))
    }

    @Test
    fun directCallPostsTheForm() {
        val xml = InpsHttpClient.postForm(endpoints.getProperty("endpoint_statodomanda_lista_domande_da_cf"),
            hashMapOf("codiceFiscale" to "RSSMRA80A01H501U"), signIn(), "4.1.3", "")
        assertTrue(xml.contains("<numeroDomanda>D-1001</numeroDomanda>"))
    }

    @Test
    fun errorAnswerIsReadAsSegnalazione() {
        val xml = gateway("sgw_metodo_nuovo_pagamenti_cedolini_dettaglio_pagamenti", "idPagamento;NOPE", signIn())
        val handler = SegnalazioneHandler()
        InpsHttpClient.parseXml(xml, handler)
        // An unknown payment id must come back as code 2 with the no-data text, read through
        // SegnalazioneHandler.
        assertEquals("2", handler.segnalazione.codice)
        assertEquals("Nessun dato trovato.", handler.segnalazione.descrizione)
    }

    @Test(expected = SessionExpiredException::class)
    fun callWithoutSessionIsSessionExpired() {
        // The cookie carries a session value the stub does not hold, which must raise
        // SessionExpiredException.
        gateway("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti", "anno;2026", "; newSCCS=scaduto")
    }

    @Test(expected = SessionExpiredException::class)
    fun logoutEndsTheSession() {
        val cookie = signIn()
        InpsHttpClient.postForm(endpoints.getProperty("endpoint_logout"), hashMapOf<String, String>(), cookie, "4.1.3", "")
        // The same cookie that worked before logout must now be refused.
        gateway("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti", "anno;2026", cookie)
    }

    @Test
    fun documentIsSavedAndOpenedAsPdf() {
        val xml = InpsHttpClient.postForm(endpoints.getProperty("endpoint_obism_download_certificato"),
            hashMapOf("anno" to "2026"), signIn(), "4.1.3", "")
        // The document is the text between the stream tags, handed on as a string with no decoding
        // here.
        val stream = xml.substringAfter("<stream>").substringBefore("</stream>")
        FileUtils.openAttachment(context, stream, "ObisM", "pdf", "ObisM_2026.pdf")
        val file = File(FileUtils.getDownloadDir(context), "ObisM_2026.pdf")
        // ISO-8859-1 maps each byte to one char, so the PDF header can be checked as text.
        assertTrue(file.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
        val opened: Intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("application/pdf", opened.type)
        // The viewer gets a content URI under the app's file provider authority, not a file path.
        assertEquals("it.inps.mobile.app.servizi.fileprovider", opened.data!!.authority)
    }
}

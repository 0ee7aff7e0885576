/*
 * Signs in through the endpoint_login form post, checks that the payments call with that cookie
 * answers with its data, then stores the cookie in the Impostazioni preferences and runs
 * LogoutViewModel.logout. The test then checks the view model's final state, that the stub logged
 * both logout endpoints, and that the same cookie now makes the payments call throw
 * SessionExpiredException. setUp must load endpoint.properties before anything else runs, because
 * every URL and service name used here is read from it.
 */
package it.inps.mobile.app.login

import android.app.Application
import android.content.Context
import app.core.InpsHttpClient
import app.core.LogoutViewModel
import app.core.SessionExpiredException
import it.inps.mobile.app.servizi.ServiceTestBase
import java.time.LocalDate
import java.util.Properties
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Logout through the profile's view model ends the portal session; calls with it then meet the sign-in page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutTest : ServiceTestBase() {
    /**
     * Turned off here because the test does its own sign-in with the post to endpoint_login below.
     */
    override val signedIn get() = false
    private lateinit var endpoints: Properties

    @Before
    fun setUp() {
        endpoints = Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }
    }

    /**
     * Posts the payments-list call to the service gateway for the current calendar year, so a run
     * in 2025 sends "anno;2025". Both the check before logout and the one after it use this helper
     * with the same cookie.
     */
    private fun pagamenti(cookie: String) = InpsHttpClient.postForm(
        endpoints.getProperty("endpoint_service_gateway"),
        hashMapOf(
            "Servizio" to endpoints.getProperty("sgw_nuovo_servizio_pagamenti_cedolini"),
            "Metodo" to endpoints.getProperty("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti"),
            "Parametri" to "anno;${LocalDate.now().year}"
        ), cookie, "4.1.3", ""
    )

    @Test
    fun logoutEndsTheSessionAndLaterCallsExpire() {
        InpsHttpClient.postForm(endpoints.getProperty("endpoint_login"),
            hashMapOf("codiceFiscale" to "RSSMRA80A01H501U", "pin" to "12345678"), "", "4.1.3", "")
        val cookie = InpsHttpClient.cookieHeader()
        assertTrue(pagamenti(cookie).contains("P2601"))
        // The values are stored before LogoutViewModel is created, and commit writes them at once
        // rather than in the background, so they are in place when logout runs.
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("KEY_COOKIE", cookie).putString("KEY_DATI_UTENTE", "MARIO;ROSSI").commit()

        val viewModel = LogoutViewModel(context)
        runBlocking { viewModel.logout() }

        val state = viewModel.stateHolder.value
        assertFalse(state.isLoading)
        // Both logout answers must be 200; a null result also fails, because null never equals
        // 200.
        assertEquals(200, state.resultPassi?.value)
        assertEquals(200, state.resultGateway?.value)
        assertTrue(stub.calls.containsAll(listOf("endpoint_logout", "endpoint_logout_gateway")))
        // runCatching turns the expected throw into a value; if the call returns normally,
        // exceptionOrNull gives null and the check below fails.
        val expired = runCatching { pagamenti(cookie) }.exceptionOrNull()
        assertTrue(expired is SessionExpiredException)
    }
}

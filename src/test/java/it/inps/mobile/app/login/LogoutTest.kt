package it.inps.mobile.app.login

import android.app.Application
import android.content.Context
import app.core.InpsHttpClient
import app.core.LogoutViewModel
import app.core.SessionExpiredException
import it.inps.mobile.network.EndpointSettings
import java.util.Properties
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.BackendStub

/** Logout through the profile's view model ends the portal session; calls with it then meet the sign-in page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutTest {
    private lateinit var stub: BackendStub
    private lateinit var context: Context
    private lateinit var endpoints: Properties

    @Before
    fun setUp() {
        stub = BackendStub.start("stubs/citizen.json", 0)
        context = RuntimeEnvironment.getApplication()
        EndpointSettings.install(context, stub.baseUrl())
        endpoints = Properties().apply { context.openFileInput("endpoint.properties").use { load(it) } }
    }

    @After
    fun tearDown() = stub.stop()

    private fun pagamenti(cookie: String) = InpsHttpClient.postForm(
        endpoints.getProperty("endpoint_service_gateway"),
        hashMapOf(
            "Servizio" to endpoints.getProperty("sgw_nuovo_servizio_pagamenti_cedolini"),
            "Metodo" to endpoints.getProperty("sgw_metodo_nuovo_pagamenti_cedolini_lista_pagamenti"),
            "Parametri" to "anno;2026"
        ), cookie, "4.1.3", ""
    )

    @Test
    fun logoutEndsTheSessionAndLaterCallsExpire() {
        InpsHttpClient.postForm(endpoints.getProperty("endpoint_login"),
            hashMapOf("codiceFiscale" to "RSSMRA80A01H501U", "pin" to "12345678"), "", "4.1.3", "")
        val cookie = InpsHttpClient.cookieHeader()
        assertTrue(pagamenti(cookie).contains("P2601"))
        context.getSharedPreferences("Impostazioni", Context.MODE_PRIVATE).edit()
            .putString("KEY_COOKIE", cookie).putString("KEY_DATI_UTENTE", "MARIO;ROSSI").commit()

        val viewModel = LogoutViewModel(context)
        runBlocking { viewModel.logout() }

        val state = viewModel.stateHolder.value
        assertFalse(state.isLoading)
        assertEquals(200, state.resultPassi?.value)
        assertEquals(200, state.resultGateway?.value)
        assertTrue(stub.calls.containsAll(listOf("endpoint_logout", "endpoint_logout_gateway")))
        val expired = runCatching { pagamenti(cookie) }.exceptionOrNull()
        assertTrue(expired is SessionExpiredException)
    }
}

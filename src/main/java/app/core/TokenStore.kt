package app.core

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

/**
 * The client of the smart-TV login's token call: the Ktor client it sends with, the context its
 * messages come from, the log tag. The old login's sign-in call sends with one too, whose client
 * keeps the cookies it receives in [cookies].
 */
class TokenStore(val context: Context, private val cookies: CookiesStorage? = null) {
    val tag = "TokenStore"
    val httpClient: HttpClient by lazy {
        val setup = HttpClientSetup(12)
        HttpClient {
            setup(this)
            if (cookies != null) {
                install(HttpCookies) { storage = cookies }
            }
        }
    }

    /** Gives the request its method and, when there is one, its text body. */
    fun configureRequest(builder: HttpRequestBuilder, method: HttpMethod, body: String) {
        builder.method = method
        if (body.isNotEmpty()) {
            builder.setBody(body)
        }
    }
}

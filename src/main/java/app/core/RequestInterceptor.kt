package app.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the cookies kept by [InpsHttpClient] from its last call to requests sent with OkHttp, so
 * that gateway calls made through postRequest carry the same session.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val cookies = InpsHttpClient.cookieHeader().removePrefix("; ")
        val request = if (cookies.isEmpty()) chain.request()
        else chain.request().newBuilder().header("Cookie", cookies).build()
        return chain.proceed(request)
    }
}

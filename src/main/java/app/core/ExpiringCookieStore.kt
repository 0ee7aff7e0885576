/*
 * Keeps a Ktor client's cookies in memory, each paired with the clock time at which it was stored.
 * addCookie replaces a same-named cookie that matches the URL. get returns the cookies that match
 * the URL once expired ones are removed. The mutex guards the list in both methods. oldestCookie
 * holds the earliest known expiry, so the list is only scanned once that time is reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.fillDefaults
import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.Url
import kotlinx.coroutines.sync.Mutex

/**
 * In-memory cookie storage that drops expired cookies when cookies are read.
 */
class ExpiringCookieStore : CookiesStorage {
    val clock: () -> Long = { System.currentTimeMillis() }
    val cookies = ArrayList<Pair<Cookie, Long>>()
    val mutex = Mutex()

    /**
     * Starts at 0, so the first get always evicts and then sets this to the real earliest expiry.
     */
    @Volatile
    private var oldestCookie : Long = 0


    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        if (cookie.name.isBlank()) {
            // new cookie is invalid
            return
        }

        mutex.lock()
        try {
            cookies.removeAll { it.first.name == cookie.name && it.first.matches(requestUrl) }

            val date = clock()
            cookies.add(Pair(cookie.fillDefaults(requestUrl), date))

            val newExpires = cookie.cookieExpiry(date)

            // Only ever lowers the cached value, and a cookie with no expiry leaves it unchanged.
            if (newExpires != null && oldestCookie > newExpires) {
                oldestCookie = newExpires
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        mutex.lock()
        try {
            val date = clock()
            if (date >= oldestCookie) {
                evictExpired(date)
            }

            return cookies
                .filter { it.first.matches(requestUrl) }
                .map { it.first }
        } finally {
            mutex.unlock(null)
        }
    }

    fun evictExpired(date: Long) {
        // Drops entries that expire at or before date, then recomputes the earliest expiry. With
        // none left it becomes Long.MAX_VALUE, and eviction then waits until addCookie lowers it.
        cookies.removeAll { entry -> entry.first.cookieExpiry(entry.second)?.let { it <= date } ?: false }

        var oldest = Long.MAX_VALUE
        cookies.forEach { entry ->
            entry.first.cookieExpiry(entry.second)?.let { expiryDate ->
                oldest = minOf(oldest, expiryDate)
            }
        }
        oldestCookie = oldest
    }

    override fun close() {
    }

    companion object {
        /**
         * Max-Age is in seconds and counts from the stored time, so maxAge 60 stored at 1_000_000
         * gives 1_060_000. With neither Max-Age nor Expires the result is null, and the cookie is
         * never evicted.
         */
        @JvmStatic
        fun Cookie.cookieExpiry(date: Long): Long? = maxAge?.let{ it * 1000L + date } ?: expires?.timestamp
    }
}

package app.core

/**
 * In-memory cookie storage that drops expired cookies when cookies are read.
 */
class ExpiringCookieStore : CookieStorage {
    val clock: () -> Long = { System.currentTimeMillis() }
    val cookies = ArrayList<ClockSource>()
    val mutex = ConfigReader()

    /**
     * It starts at 0, so the first fetch always evicts. Eviction then sets it to the earliest
     * remaining expiry, or Long.MAX_VALUE when no cookie expires.
     */
    @Volatile
    private var oldestCookie : Long = 0


    override suspend fun addCookie(requestUrl: RequestUrl, cookie: Cookie2) {
        if (cookie.name.isBlank()) {
            // new cookie is invalid
            return
        }

        mutex.lock()
        try {
            // A cookie with the same name that matches this URL is replaced, not kept as a
            // duplicate.
            cookies.removeAll { it.cookie.name == cookie.name && it.cookie.matches(requestUrl) }

            val date = clock()
            cookies.add(ClockSource(cookie.withDefaults(requestUrl), date))

            val newExpires = cookie.cookieExpiry(date)

            // This only ever moves the eviction threshold earlier. It never raises it.
            if (newExpires != null && oldestCookie > newExpires) {
                oldestCookie = newExpires
            }
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun fetchCookies(requestUrl: RequestUrl): List<Cookie2> {
        mutex.lock()
        try {
            val date = clock()
            // Eviction is skipped until the earliest known expiry has passed.
            if (date >= oldestCookie) {
                evictExpired(date)
            }

            return cookies
                .filter { it.cookie.matches(requestUrl) }
                .map { it.cookie }
        } finally {
            mutex.unlock(null)
        }
    }

    fun evictExpired(date: Long) {
        cookies.removeAll { entry -> entry.cookie.cookieExpiry(entry.createdAt)?.let { it <= date } ?: false }

        var oldest = Long.MAX_VALUE
        cookies.forEach { entry ->
            entry.cookie.cookieExpiry(entry.createdAt)?.let { expiryDate ->
                oldest = minOf(oldest, expiryDate)
            }
        }
        oldestCookie = oldest
    }

    override fun close() {
    }

    companion object {
        @JvmStatic
        fun Cookie2.cookieExpiry(date: Long): Long? = maxAge?.let{ it * 1000L + date } ?: expires?.timestamp
    }
}

package app.core

class RetryDelayCoroutine(
    private val clock: ApiResult
) {
    suspend operator fun invoke(scope: AwaitScope): ApiResult {
        scope.configuration()
        val timeOutMillis = clock.timeMillis + 40L
        var last: ApiResult

        // Awaits until a result is at least 40 ms past clock's time, for example the first with
        // timeMillis of 1040 or more when clock is at 1000.
        do {
            last = scope.await()
        } while (last.timeMillis < timeOutMillis)

        return last
    }
}

/*
 * Sets loading.d true while action runs, and finally back to false, even on exceptions or
 * cancellation.
 */
package app.core

import app.core.Ab2
import app.core.Q30

suspend fun ErrorHandlingCoroutine(receiver: Ab2, loading: Q30, action: suspend Ab2.() -> Unit) {
    loading.d.value = true
    try {
        action(receiver)
    } finally {
        loading.d.value = false
    }
}

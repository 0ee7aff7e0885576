package app.core

import kotlin.coroutines.CoroutineContext

class InterceptorChain(
    context: Any,
    val interceptors: List<*>,
    var subject: Any,
    val callInfo: CoroutineContext
) : ContextualScope(context) {

    /**
     * -1 means the chain has finished. Any later find returns the subject without running
     * interceptors again.
     */
    var index: Int = 0

    override suspend fun find(): Any {
        return if (index < 0) {
            subject
        } else if (index >= interceptors.size) {
            index = -1
            subject
        } else {
            proceedNext()
        }
    }

    override val coroutineContext: CoroutineContext get() {
        return callInfo
    }

    override fun getResult(): Any {
        return subject
    }

    override suspend fun dispatch(subject: Any): Any {
        this.subject = subject
        return find()
    }

    // Runs the remaining interceptors in order until the chain is finished
    suspend fun proceedNext(): Any {
        while (true) {
            val current = index
            if (current == -1) {
                return subject
            }
            if (current >= interceptors.size) {
                index = -1
                return subject
            }
            val interceptor = interceptors[current] as suspend ContextualScope.(Any) -> Unit
            // The index moves forward before the call, so a nested find or dispatch from inside an
            // interceptor continues with the next one rather than rerunning the current one.
            index = current + 1
            interceptor.invoke(this, subject)
        }
    }

    override suspend fun process(subject: Any): Any {
        // Restarts from the first interceptor, even after a reset or a finished run.
        index = 0
        this.subject = subject
        return find()
    }

    override fun release() {
        // Skips all remaining interceptors; the current subject becomes the result.
        index = -1
    }

}

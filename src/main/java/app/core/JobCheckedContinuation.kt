/*
 * Resolves a session request only after checking that the context's job handle exists and is
 * valid; otherwise throws JobInactiveException.
 */
package app.core

suspend fun resolveChecked(session: SessionHandle, request: SessionRequest): Any? {
    val job = session.context().get(ActivityFinder.key) as JobHandle?
    if (job == null || !job.isValid()) throw JobInactiveException()
    return session.resolve(request)
}

/*
 * Fetches a JWSResponse using this activity's SessionChecker id.
 */
package app.core

import android.app.Activity

suspend fun Activity.activityCoroutine(): JWSResponse? {
    val id = SessionChecker.getOrCreateUuid(this)
    return AttributeKeys.fetchJws(this, id)
}

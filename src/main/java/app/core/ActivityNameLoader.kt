/*
 * Builds AuthPinData for the activity: deviceId is the stored or fetched JWS when it is not blank,
 * otherwise the UUID, which always goes into uuid.
 */
package app.core

import android.app.Activity

class ActivityNameLoader(val activity: Activity) : suspend (CoroutineScope) -> AuthPinData {

    override suspend fun invoke(scope: CoroutineScope): AuthPinData {
        val uuid = AuthRepository2.getOrCreateUuid(activity)

        val jws = AuthRepository2.loadOrFetchJws(activity)

        val attestation = if (jws.isNotBlank()) jws else uuid

        return AuthPinData(
            deviceId = attestation,
            uuid = uuid
        )
    }
}

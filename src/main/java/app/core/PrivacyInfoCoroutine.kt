package app.core

internal suspend fun privacyInfoCoroutine() {
    // Both arguments are fixed, so every call sends the same pair.
    KindedHelper.INSTANCE.sendPiwik2("WebCRM", "getInfoPrivacy")
}

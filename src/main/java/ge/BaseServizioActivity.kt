package ge

import o.BaseActivity

/**
 * Base of a service's fragment host: the app's activity with the version name it sends to the
 * backend (KEY_VERSIONE_APP).
 */
open class BaseServizioActivity : BaseActivity() {
    val versionApp: String
        get() = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
}

package ge

import o.BaseActivity

/**
 * Base of a service's fragment host: the app's activity (cookie and version name for the backend
 * calls come from BaseActivity).
 */
open class BaseServizioActivity : BaseActivity()

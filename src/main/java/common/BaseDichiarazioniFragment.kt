package common

import xe.BaseFragment

/** Base of a service's mandatory declarations fragment. */
open class BaseDichiarazioniFragment : BaseFragment()

package common

import xe.BaseFragment

/** Base of a service's description fragment. */
open class BaseDescrizioneServizioFragment : BaseFragment()

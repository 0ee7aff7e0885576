package greenpass

import xe.BaseFragment

/** Base of the green pass employee-list screens. */
open class BaseElencoDipendentiFragment : BaseFragment()

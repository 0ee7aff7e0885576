package assegnounico

import xe.BaseFragment

/** Base of the single allowance's home fragment. */
open class HomeFragmentBase : BaseFragment()

package xe

import androidx.fragment.app.Fragment

/**
 * Base of the services' view fragments (imported by them from several packages). It adds nothing
 * to Fragment yet: each service's fragment does its own loading and dialogs.
 */
open class BaseFragment : Fragment()

package app.core

import it.inps.spid.activity.IdentityProviderSelectorActivity
import it.inps.spid.model.IdentityProvider
import it.inps.spid.model.SpidParams

// Reads the identity provider list (select 0) or the SPID configuration from the activity's intent extras
class IntentExtraProvider(
    private val target: IdentityProviderSelectorActivity,
    private val select: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any value other than 0 reads the configuration. A missing extra throws, because null is
        // cast to a non-null type.
        if (select == 0) {
            return target.intent.extras?.getSerializable("EXTRA_IDP_LIST") as List<IdentityProvider>
        } else {
            return target.intent.extras?.getSerializable("EXTRA_SPID_CONFIG") as SpidParams.Config
        }
    }
}

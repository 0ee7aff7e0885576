package it.inps.spid.model

import java.io.Serializable

/**
 * What the SPID sign-in needs: where to start the request, the page that means "signed in", and
 * the identity providers offered.
 */
data class SpidParams(val config: Config, val idpList: List<IdentityProvider>) : Serializable {

    /**
     * [authnRequestUrl] is followed by the chosen provider's uri; reaching [returnUrl] ends the
     * sign-in; after [timeout] seconds the sign-in gives up.
     */
    data class Config(val authnRequestUrl: String, val returnUrl: String, val timeout: Int) : Serializable
}

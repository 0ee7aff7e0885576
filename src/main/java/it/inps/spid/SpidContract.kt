/*
 * Opens the provider-choice activity with the providers and config as extras, and turns what it
 * sends back into a SpidResult.
 */
package it.inps.spid

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import it.inps.spid.activity.IdentityProviderSelectorActivity
import it.inps.spid.model.SpidParams
import it.inps.spid.model.SpidResult

/**
 * Starts the SPID sign-in (provider choice, then the provider's pages) and gives back its result.
 */
class SpidContract : ActivityResultContract<SpidParams, SpidResult>() {

    /**
     * The list is copied into an ArrayList so it can travel as a Serializable extra.
     */
    override fun createIntent(context: Context, input: SpidParams): Intent =
        Intent(context, IdentityProviderSelectorActivity::class.java)
            .putExtra(IdentityProviderSelectorActivity.EXTRA_IDP_LIST, ArrayList(input.idpList))
            .putExtra(IdentityProviderSelectorActivity.EXTRA_SPID_CONFIG, input.config)

    override fun parseResult(resultCode: Int, intent: Intent?): SpidResult {
        // When there is no result extra, RESULT_CANCELED maps to USER_CANCELLED and any other code
        // maps to GENERIC_ERROR.
        val result = intent?.getSerializableExtra(IdentityProviderSelectorActivity.EXTRA_SPID_RESULT) as SpidResult?
        return result ?: SpidResult(
            if (resultCode == Activity.RESULT_CANCELED) SpidResult.SpidEvent.USER_CANCELLED
            else SpidResult.SpidEvent.GENERIC_ERROR
        )
    }
}

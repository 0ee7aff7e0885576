package app.core

import android.view.View

/** Tap on a provider logo: hands the provider's idp parameter (captured at bind time) to the callback. kind 0: provider rows. */
class ProviderClickListener(val kind: Int, private val callback: ProviderCallback, private val idpParameter: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onProviderSelected(idpParameter)
    }
}

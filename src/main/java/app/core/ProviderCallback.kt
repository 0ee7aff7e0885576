package app.core

/** Told which identity provider the user chose in a provider list (ServiceListAdapter, provider rows). */
interface ProviderCallback {
    fun onProviderSelected(idpParameter: String)
}

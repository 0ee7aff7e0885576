/*
 * Forwards the scope's payload to the provider's collect call when invoked.
 */
package app.core

private class EntityUpdater(
    val provider: SpecProvider<String>
) {
    suspend operator fun invoke(repositoryScope: ItemScope2) {
        provider.collect(repositoryScope.payload)
    }
}

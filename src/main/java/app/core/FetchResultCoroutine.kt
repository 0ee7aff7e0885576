/*
 * Asks the repository's source for its result and discards that result.
 */
package app.core

suspend fun fetchResult(repository: ResultRepository) {
    repository.source.getResult()
}

/*
 * Animates the repository's animatable toward the given amount with a spring.
 */
package app.core

suspend fun updateAmount(repository: Repository, amount: Float) =
    repository.animatable.updateAnimationValue(amount, AnimationFactory.spring())

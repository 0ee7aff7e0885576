package app.core

/**
 * Animates [animatable] back to zero, sets the container state to false and then runs
 * [sequenceEndAnimation].
 */
suspend fun AnimatedValueHolder.onLoadingFinished(
  sequenceEndAnimation: Runnable
) {

  val animatable = animatable
  // The target is zero, so 0.4 animates to 0.
  animatable.animateTo(0f)
  containerState.state.value = false

  // The callback runs only after animateTo returns and the state is set to false.
  sequenceEndAnimation.run()
}

/*
 * Builds an image request from the loader's configuration, runs it on the IO dispatcher and wraps
 * the outcome as a success or failure drawable decoded by the image request. Only settings the
 * config leaves unset are filled in: a fallback when there is no placeholder, a scale derived from
 * the size, and inexact precision unless exact is configured.
 */
package app.core

suspend fun DrawableResultLoader(imageRequest: ImageRequest, info: ImageLoader): DrawableResult {
    val holder = imageRequest.stateHolder.value
    val listener = ImageLoader.builder(info)
    listener.onStart = ListBinding(10, imageRequest)
    listener.apply()

    val config = info.config
    if (config.placeholder == null) {
        listener.fallback = HomeBinding(6, imageRequest)
        listener.apply()
    }
    if (config.scale == null) {
        // A size of fit or fitInside gives FIT; any other size gives FILL.
        listener.scale = if (imageRequest.size in listOf(SizeConstants.fit, SizeConstants.fitInside)) ScaleType.FIT else ScaleType.FILL
    }
    if (config.precision != PrecisionType.EXACT) {
        listener.precision = PrecisionType.INEXACT
    }
    val request = listener.build()
    val result = LoginMutations.withContext(IoDispatcherHolder.dispatcher.io, ImageExecuteJob(holder as ImageState, request, null))
    return when (result) {
        is FailureResult -> FailureDrawable(result.drawable?.let { imageRequest.decode(it) }, result)
        is SuccessResult -> SuccessDrawable(imageRequest.decode(result.image), result)
        else -> throw UnmatchedBranchException(0)
    }
}

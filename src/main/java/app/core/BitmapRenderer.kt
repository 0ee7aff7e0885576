/*
 * Wraps the renderer state, decoded images, display size and renderer in a BitmapRenderTask and
 * returns what run gives; selected only sets a non-null flag.
 */
package app.core

import android.graphics.Bitmap

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.renderBitmap(
    rendererState: RendererState,
    dataDecoded: ImageState,
    displaySize: Defaults,
    resmin: ImageRenderer,
    selected: Bitmap?
): Any? {
    val task = BitmapRenderTask(
        rendererState,
        dataDecoded.images,
        0,
        rendererState,
        displaySize,
        resmin,
        selected != null
    )
    return task.run(rendererState)
}

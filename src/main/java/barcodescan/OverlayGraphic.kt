package barcodescan

import android.graphics.Canvas
import it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader.GraphicOverlay

/** Something drawn over the camera preview, in preview coordinates scaled to the overlay. */
abstract class OverlayGraphic(@JvmField val overlay: GraphicOverlay<*>) {
    abstract fun draw(canvas: Canvas)

    fun scaleX(x: Float): Float = x * overlay.widthScaleFactor
    fun scaleY(y: Float): Float = y * overlay.heightScaleFactor

    /** Mirrors x for the front camera. */
    fun translateX(x: Float): Float =
        if (overlay.cameraFacing == 1) overlay.width - scaleX(x) else scaleX(x)

    fun translateY(y: Float): Float = scaleY(y)

    fun postInvalidate() = overlay.postInvalidate()
}

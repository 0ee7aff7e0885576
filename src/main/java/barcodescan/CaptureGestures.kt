/*
 * Gesture handlers of the barcode capture screen. A confirmed single tap picks the barcode whose
 * drawn box holds the finger, falling back to the first barcode shown, and returns it to the
 * caller. A pinch is measured as a whole and applied as one zoom change when it ends.
 */
package barcodescan

import android.app.Activity
import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.google.android.gms.common.api.CommonStatusCodes
import it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader.BarcodeCaptureActivity

/**
 * A tap returns the barcode under the finger (or else the first one in view) to the caller, as
 * the extra "Barcode" with result code 0, and closes the scanner.
 */
class CaptureGestureListener(private val activity: BarcodeCaptureActivity) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val overlay = activity.overlay ?: return false
        // The touch's raw screen point is moved into the overlay's own coordinates, the space the
        // boxes are drawn in.
        val location = IntArray(2).also { overlay.getLocationOnScreen(it) }
        val x = (e.rawX - location[0])
        val y = (e.rawY - location[1])
        var best: com.google.android.gms.vision.barcode.Barcode? = null
        for (graphic in overlay.getGraphics()) {
            val g = graphic as? BarcodeGraphic ?: continue
            val barcode = g.barcode ?: continue
            val box = barcode.boundingBox
            if (box != null && g.translateX(box.left.toFloat()) <= x && x <= g.translateX(box.right.toFloat())
                && g.translateY(box.top.toFloat()) <= y && y <= g.translateY(box.bottom.toFloat())) {
                best = barcode
                break
            }
            // The first barcode seen is kept in case no box contains the tap.
            if (best == null) best = barcode
        }
        // With no barcode on screen the tap is not consumed and the scanner stays open.
        if (best == null) return false
        activity.setResult(CommonStatusCodes.SUCCESS, Intent().putExtra("Barcode", best))
        activity.finish()
        return true
    }
}

/** Pinch zoom of the camera. */
class ScaleListener(private val activity: BarcodeCaptureActivity) : ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Returning false lets the detector keep accumulating, so scaleFactor at the end covers the
     * whole pinch from its start.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean = false
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        activity.detector?.doZoom(detector.scaleFactor)
    }
}

/*
 * Draws one detected barcode over the preview. updateItem stores the barcode and asks the overlay
 * to redraw, and draw maps its bounding box into overlay coordinates, then outlines it in cyan
 * with its raw text.
 */
package barcodescan

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.gms.vision.barcode.Barcode
import it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader.GraphicOverlay

/** A barcode found in the preview: a box around it and its text. */
class BarcodeGraphic(overlay: GraphicOverlay<*>) : OverlayGraphic(overlay) {
    @JvmField var id: Int = 0
    /**
     * Written by updateItem and read both by draw and by the tap handler in
     * CaptureGestureListener.
     */
    @Volatile @JvmField var barcode: Barcode? = null
    private val rectPaint = Paint().apply { color = Color.CYAN; style = Paint.Style.STROKE; strokeWidth = 4f }
    private val textPaint = Paint().apply { color = Color.CYAN; textSize = 36f }

    fun updateItem(barcode: Barcode) {
        this.barcode = barcode
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until a barcode that has a bounding box is set.
        val b = barcode ?: return
        val box = b.boundingBox ?: return
        val rect = RectF(translateX(box.left.toFloat()), translateY(box.top.toFloat()),
            translateX(box.right.toFloat()), translateY(box.bottom.toFloat()))
        canvas.drawRect(rect, rectPaint)
        canvas.drawText(b.rawValue.orEmpty(), rect.left, rect.bottom, textPaint)
    }
}

/*
 * Draws the detector's barcodes on the overlay. The multiprocessor asks the factory for a tracker
 * when a new barcode appears. Each tracker owns one graphic for that barcode's whole life, adding
 * it on updates and removing it when the barcode goes missing or its tracking ends.
 */
package tracking

import barcodescan.BarcodeGraphic
import barcodescan.BarcodeUpdateListener
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader.GraphicOverlay

/** One tracker per barcode in view: it keeps that barcode's graphic on the overlay while it is seen. */
class BarcodeTrackerFactory(private val overlay: GraphicOverlay<BarcodeGraphic>, private val listener: BarcodeUpdateListener) :
    MultiProcessor.Factory<Barcode> {
    override fun create(barcode: Barcode): Tracker<Barcode> = BarcodeGraphicTracker(overlay, BarcodeGraphic(overlay), listener)
}

class BarcodeGraphicTracker(private val overlay: GraphicOverlay<BarcodeGraphic>, private val graphic: BarcodeGraphic,
                            private val listener: BarcodeUpdateListener) : Tracker<Barcode>() {
    override fun onNewItem(id: Int, item: Barcode) {
        graphic.id = id
        listener.onBarcodeDetected(item)
    }

    override fun onUpdate(detections: com.google.android.gms.vision.Detector.Detections<Barcode>, item: Barcode) {
        // The graphic is added under the overlay's lock on every update, not only in onNewItem, so
        // after onMissing removes it, it returns as soon as the barcode is seen again.
        synchronized(overlay.lock) { overlay.graphics.add(graphic) }
        graphic.updateItem(item)
    }

    override fun onMissing(detections: com.google.android.gms.vision.Detector.Detections<Barcode>) {
        overlay.removeGraphic(graphic)
    }

    override fun onDone() {
        overlay.removeGraphic(graphic)
    }
}

package barcodescan

import com.google.android.gms.vision.barcode.Barcode

/** Told of each barcode the tracker sees; the capture screen returns one only when it is tapped. */
interface BarcodeUpdateListener {
    fun onBarcodeDetected(barcode: Barcode) {}
}

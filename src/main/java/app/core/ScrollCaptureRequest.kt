/*
 * Copies the capture bounds into an FQ0, suspends while the delegate produces an image for the
 * session, then passes the result through OQ1.s to the consumer.
 */
package app.core

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer
import app.core.FQ0
import app.core.OQ1

class ScrollCaptureRequest(
    private val scroller: ScrollCaptureDelegate,
    private val session: ScrollCaptureSession,
    private val bounds: Rect,
    private val consumer: Consumer<Rect>,
) {
    suspend operator fun invoke() {
        val r = FQ0(bounds.left, bounds.top, bounds.right, bounds.bottom)
        val result = scroller.requestImage(session, r)
        consumer.accept(OQ1.s(result))
    }
}

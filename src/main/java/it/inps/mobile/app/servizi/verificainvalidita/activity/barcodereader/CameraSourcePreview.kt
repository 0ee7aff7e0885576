/*
 * Hosts a SurfaceView and starts the attached camera source on it once a start has been requested
 * and the surface exists, whichever happens second. The surface callback records availability and
 * retries the start. Callers set cameraSource and startRequested, then call startIfReady
 * themselves.
 */
package it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import barcodescan.BarcodeCameraSource
import java.io.IOException

/** The camera preview: starts the camera source on its surface once both are ready. */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    @JvmField var overlay: GraphicOverlay<*>? = null
    @JvmField var cameraSource: BarcodeCameraSource? = null
    /**
     * Cleared after a successful start, so a recreated surface does not restart the source unless
     * a start is requested again.
     */
    @JvmField var startRequested = false
    private var surfaceAvailable = false
    private val surfaceView = SurfaceView(context)

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                try {
                    startIfReady()
                } catch (e: IOException) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun startIfReady() {
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            source.start(surfaceView.holder)
            // The overlay gets the smaller preview side as width and the larger as height, e.g.
            // 1280 by 720 gives 720 and 1280 whichever way the source reports them.
            overlay?.setCameraInfo(Math.min(source.previewWidth, source.previewHeight),
                Math.max(source.previewWidth, source.previewHeight), source.facing)
            overlay?.clearGraphics()
            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) getChildAt(i).layout(0, 0, right - left, bottom - top)
    }
}

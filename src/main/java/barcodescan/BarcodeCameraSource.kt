/*
 * Drives the scanner camera through the old android.hardware.Camera API. start opens the camera
 * chosen by facing, fits the preview frame rate, format, focus and flash to what the device
 * supports, and shows the preview on a surface. Every NV21 preview frame goes to a FrameProcessor,
 * whose own thread hands only the latest frame to a Vision detector. stop ends that thread before
 * releasing the camera, and cameraLock keeps start, stop and doZoom from overlapping.
 */
package barcodescan

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import java.io.IOException
import java.nio.ByteBuffer

/**
 * The scanner's camera: opens the camera facing [facing], applies the frame rate, focus and flash
 * modes, shows the preview on a surface and hands each preview frame to [frameProcessor].
 */
@Suppress("DEPRECATION")
class BarcodeCameraSource {
    @JvmField var context: Context? = null
    @JvmField var facing: Int = 0
    @JvmField var requestedFps: Float = 30f
    @JvmField var focusMode: String? = null
    @JvmField var flashMode: String? = null
    @JvmField var frameProcessor: FrameProcessor? = null
    /**
     * Held by start, stop and doZoom, so none of them sees the camera half opened or half
     * released.
     */
    @JvmField val cameraLock = Any()
    @JvmField var camera: Camera? = null
    @JvmField var previewWidth: Int = 0
    @JvmField var previewHeight: Int = 0

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder): BarcodeCameraSource {
        synchronized(cameraLock) {
            // A second start while the camera is open does nothing and returns the same source.
            if (camera != null) return this
            val cam = Camera.open(facing) ?: throw IOException("No camera")
            try {
                val params = cam.parameters
                // The camera's current preview size sizes the frame buffer and is passed along
                // with every frame.
                params.previewSize?.let { previewWidth = it.width; previewHeight = it.height }
                // The Camera API gives frame-rate ranges in thousandths of a frame per second, so
                // 30f becomes 30000. The range whose two ends are closest in total wins:
                // [30000,30000] scores 0, against 15000 for [15000,30000].
                val fps = (requestedFps * 1000).toInt()
                params.supportedPreviewFpsRange?.minByOrNull { Math.abs(it[0] - fps) + Math.abs(it[1] - fps) }
                    ?.let { params.setPreviewFpsRange(it[0], it[1]) }
                params.previewFormat = ImageFormat.NV21
                // Focus and flash are set only to modes the device lists; otherwise the camera
                // keeps its defaults.
                focusMode?.takeIf { params.supportedFocusModes?.contains(it) == true }?.let { params.focusMode = it }
                flashMode?.takeIf { params.supportedFlashModes?.contains(it) == true }?.let { params.flashMode = it }
                cam.parameters = params
                cam.setPreviewDisplay(holder)
                // NV21 uses 12 bits per pixel, so a 640x480 preview needs 640*480*3/2 = 460800
                // bytes.
                val size = previewWidth * previewHeight * 3 / 2
                if (size > 0) cam.addCallbackBuffer(ByteArray(size))
                // setNextFrame copies each frame and the buffer is queued back at once, because
                // with setPreviewCallbackWithBuffer the camera skips frames while no buffer is
                // queued.
                cam.setPreviewCallbackWithBuffer { data, c ->
                    frameProcessor?.setNextFrame(data, previewWidth, previewHeight)
                    c.addCallbackBuffer(data)
                }
                cam.startPreview()
            } catch (e: Exception) {
                // On any failure the opened camera is released and camera stays null, so a later
                // start can try again.
                cam.release()
                throw e
            }
            camera = cam
            // The processing thread starts only once the preview is running and camera is set.
            frameProcessor?.start()
        }
        return this
    }

    fun stop() {
        synchronized(cameraLock) {
            // The processing thread is told to stop before the camera goes away.
            frameProcessor?.stopRunning()
            camera?.let {
                it.stopPreview()
                // The callback is cleared before release, so no frame is delivered for a released
                // camera.
                it.setPreviewCallbackWithBuffer(null)
                it.release()
            }
            camera = null
        }
    }

    /** Pinch zoom: scales the camera zoom by [scale]; returns the zoom applied. */
    fun doZoom(scale: Float): Int {
        synchronized(cameraLock) {
            val cam = camera ?: return 0
            val params = cam.parameters
            if (!params.isZoomSupported) return 0
            // Zoom is counted in device steps from 0 to maxZoom, and a spreading pinch moves at
            // least one step. Zoom 2 at scale 1.2 gives max(2, 3) = 3, while scale 0.5 on zoom 4
            // gives max(2, 0) = 2.
            val zoom = Math.max((params.zoom * scale).toInt(), if (scale > 1f) params.zoom + 1 else 0).coerceIn(0, params.maxZoom)
            params.zoom = zoom
            cam.parameters = params
            return zoom
        }
    }
}

/** Runs the detector on the latest preview frame, on a thread of its own. */
class FrameProcessor(private val source: BarcodeCameraSource, @JvmField var detector: com.google.android.gms.vision.Detector<*>?) : Runnable {
    /**
     * Guards pending, width, height and active, which are shared between the camera callback and
     * the processing thread.
     */
    private val lock = Object()
    /**
     * Only the newest frame is held; a frame that arrives before the thread takes the last one
     * replaces it.
     */
    private var pending: ByteArray? = null
    private var width = 0
    private var height = 0
    private var active = false
    private var thread: Thread? = null

    fun start() {
        synchronized(lock) { active = true }
        thread = Thread(this, "barcode-frames").also { it.start() }
    }

    fun stopRunning() {
        // notifyAll wakes a waiting run, which then sees active is false and returns.
        synchronized(lock) { active = false; lock.notifyAll() }
        thread = null
    }

    fun setNextFrame(data: ByteArray, width: Int, height: Int) {
        synchronized(lock) {
            // Copied because the camera reuses data for a later frame once the buffer is queued
            // back.
            pending = data.copyOf()
            this.width = width
            this.height = height
            lock.notifyAll()
        }
    }

    override fun run() {
        while (true) {
            val frame: com.google.android.gms.vision.Frame
            synchronized(lock) {
                // Waits until a frame arrives or the processor is stopped; a stop wins over a
                // pending frame.
                while (active && pending == null) lock.wait()
                if (!active) return
                frame = com.google.android.gms.vision.Frame.Builder()
                    .setImageData(ByteBuffer.wrap(pending!!), width, height, ImageFormat.NV21).build()
                pending = null
            }
            // A detector failure is logged and the loop goes on to the next frame.
            try {
                detector?.receiveFrame(frame)
            } catch (t: Throwable) {
                android.util.Log.e("FrameProcessor", "detector", t)
            }
        }
    }
}

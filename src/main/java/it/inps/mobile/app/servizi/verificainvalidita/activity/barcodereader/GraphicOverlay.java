package it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import barcodescan.BarcodeGraphic;
import barcodescan.OverlayGraphic;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A view which renders a set of graphics on top of an associated preview (i.e., the camera
 * preview), scaling them from the preview size to the view size.
 *
 * @param <T> Type of the graphics drawn by the overlay.
 */
public class GraphicOverlay<T extends OverlayGraphic> extends View {
    /**
     * The lock guards graphics, the preview size and the facing. The scale factors are written
     * under it in onDraw but read without it by the getters.
     */
    public final Object lock = new Object();
    public int previewWidth;
    /**
     * Both factors stay at 1.0 until a non-zero preview size has been drawn at least once.
     */
    public float widthScaleFactor = 1.0f;
    public int previewHeight;
    public float heightScaleFactor = 1.0f;
    public int cameraFacing = 0;
    public final HashSet<T> graphics = new HashSet<>();

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes all graphics from the overlay.
     */
    public final void clearGraphics() {
        synchronized (this.lock) {
            this.graphics.clear();
        }
        // postInvalidate runs outside the lock and may be called from any thread.
        postInvalidate();
    }

    /**
     * Removes the supplied graphic from the overlay.
     *
     * @param graphic Graphic to act upon.
     */
    public final void removeGraphic(BarcodeGraphic graphic) {
        synchronized (this.lock) {
            this.graphics.remove(graphic);
        }
        postInvalidate();
    }

    /**
     * Sets camera attributes for size and facing direction.
     *
     * @param previewWidth  Device Preview Width.
     * @param previewHeight Device Preview Height.
     * @param facing        Device camera source.
     */
    public final void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (this.lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.cameraFacing = facing;
        }
        postInvalidate();
    }

    /**
     * Returns a list of graphics instances that are being tracked by this overlay instance.
     */
    public List<T> getGraphics() {
        synchronized (this.lock) {
            // The copy lets callers iterate without holding the lock, while graphics keeps
            // changing.
            return new Vector<>(this.graphics);
        }
    }

    public float getHeightScaleFactor() {
        return this.heightScaleFactor;
    }

    public float getWidthScaleFactor() {
        return this.widthScaleFactor;
    }

    /**
     * Draws the overlay with its associated graphic objects.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            // When either preview dimension is zero, the factors from the last draw are kept.
            // Example: a 1080x1920 canvas over a 480x640 preview gives a width factor of 2.25 and
            // a height factor of 3.0.
            if (this.previewWidth != 0 && this.previewHeight != 0) {
                this.widthScaleFactor = (float) canvas.getWidth() / (float) this.previewWidth;
                this.heightScaleFactor = (float) canvas.getHeight() / (float) this.previewHeight;
            }
            Iterator<T> iterator = this.graphics.iterator();
            while (iterator.hasNext()) {
                T graphic = iterator.next();
                // Graphics are drawn while the lock is held, so none can be added or removed
                // during the loop.
                graphic.draw(canvas);
            }
        }
    }
}

/*
 * Scans barcodes with the camera: onCreate inflates the layout and either builds the camera source
 * at once or requests the camera permission, whose result later builds it or shows a dialog.
 * createCameraSource chains a detector to a tracker factory holding graphicOverlay and this
 * activity, and stores a CameraSource in cameraSource. onResume hands that source to preview and
 * starts it, onPause stops it, and onDestroy stops and releases it. Touch events go to the scale
 * and gesture detectors.
 */
package it.inps.servizi.verificainvalidita.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Toast;

import it.inps.mobile.app.servizi.activity.verificainvalidita.R;
import it.inps.servizi.verificainvalidita.barcodereader.CameraSourcePreview;
import it.inps.servizi.verificainvalidita.barcodereader.GraphicOverlay;

import java.io.IOException;

import common.BarcodeTrackerFactory;
import common.BarcodeUpdateListener;
import common.CameraPermissionRequestListener;
import common.CameraSource;
import common.CaptureGestureListener;
import common.FrameProcessingRunnable;
import common.PermissionDeniedListener;
import common.ScaleListener;
import o.DM0;
import o.Df0;
import o.Ef0;
import o.IQ0;
import o.SZ1;
import o.Tz;
import o.dQ;
import o.h;
import o.vr0;

/**
 * Activity that reads barcodes through the camera.
 */
public final class BarcodeCaptureActivity extends Tz implements BarcodeUpdateListener {

    private static final String TAG = "Barcode-reader";

    // request code for the Play Services error dialog
    private static final int RC_HANDLE_GMS = 9001;

    // request code for the camera permission
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    /**
     * Built by createCameraSource; null until the permission is granted, and reset to null if
     * starting it in onResume fails.
     */
    public CameraSource cameraSource;
    /**
     * Receives cameraSource in onResume; onDestroy drops its reference after shutting the source
     * down.
     */
    public CameraSourcePreview preview;
    public GraphicOverlay graphicOverlay;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.barcode_capture);

        preview = (CameraSourcePreview) findViewById(R.id.preview);
        graphicOverlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);

        // Both extras default to false and are read again in onRequestPermissionsResult, so both
        // paths build the source with the same options.
        boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);

        // The source is built immediately only when vr0.x for the camera permission equals
        // PERMISSION_GRANTED; otherwise nothing is built until a permission result arrives.
        if (vr0.x(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(autoFocus, useFlash);
        } else {
            Log.w(TAG, "Camera permission is not granted. Requesting permission");
            String[] permissions = {"android.permission.CAMERA"};
            // When vr0.U returns false the request goes out with RC_HANDLE_CAMERA_PERM, the code
            // onRequestPermissionsResult checks for; otherwise clicks on topLayout go to
            // CameraPermissionRequestListener, built with the same permission array.
            if (!vr0.U(this, "android.permission.CAMERA")) {
                vr0.S(this, permissions, RC_HANDLE_CAMERA_PERM);
            } else {
                CameraPermissionRequestListener listener = new CameraPermissionRequestListener(this, permissions);
                findViewById(R.id.topLayout).setOnClickListener(listener);
            }
        }

        // Created on every onCreate whatever the permission state, so onTouchEvent can always call
        // both.
        gestureDetector = new GestureDetector(this, new CaptureGestureListener(this));
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release the camera source held by the preview
        CameraSourcePreview currentPreview = preview;
        if (currentPreview != null) {
            CameraSource source = currentPreview.cameraSource;
            if (source != null) {
                // Stopping and releasing under cameraLock keeps the two steps together for any
                // other code locking the same object.
                synchronized (source.cameraLock) {
                    source.stop();
                    source.frameProcessor.release();
                }
                currentPreview.cameraSource = null;
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CameraSourcePreview currentPreview = preview;
        if (currentPreview != null) {
            CameraSource source = currentPreview.cameraSource;
            if (source != null) {
                // Only stops the source, keeping it and its frame processor so onResume can start
                // it again.
                source.stop();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty results array counts as a denial, as does any first result other than
        // PERMISSION_GRANTED; only grantResults[0] is checked.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
            boolean useFlash = getIntent().getBooleanExtra("UseFlash", false);
            createCameraSource(autoFocus, useFlash);
            return;
        }

        // The ternary logs "(empty)" instead of indexing when grantResults has no entries.
        Log.e(TAG, "Permission not granted: results len = " + grantResults.length
                + " Result code = " + (grantResults.length > 0 ? (Object) Integer.valueOf(grantResults[0]) : "(empty)"));

        // On this path no camera source is built; the dialog's positive button is handled by
        // PermissionDeniedListener.
        PermissionDeniedListener listener = new PermissionDeniedListener(this);

        new AlertDialog.Builder(this)
                .setTitle("Multitracker sample")
                .setMessage(R.string.verbinv_no_camera_permission)
                .setPositiveButton(R.string.verbinv_ok, listener)
                .show();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Df0 availability = Df0.d;
        // A nonzero code from availability.b shows the dialog from availability.c, but the camera
        // start below still runs.
        int code = availability.b(getApplicationContext(), Ef0.a);
        if (code != 0) {
            availability.c(this, code, RC_HANDLE_GMS, null).show();
        }

        // Nothing starts while cameraSource is null, for example before permission is granted or
        // after an earlier failed start.
        CameraSource source = cameraSource;
        if (source != null) {
            try {
                CameraSourcePreview currentPreview = preview;
                // Overlay, source and start flag are all set before startIfReady, which may throw
                // IOException.
                currentPreview.overlay = graphicOverlay;
                currentPreview.cameraSource = source;
                currentPreview.startRequested = true;
                currentPreview.startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // On failure the source is stopped and released under its lock and both the
                // activity's and the preview's references are cleared, so later resumes skip
                // starting until createCameraSource runs again.
                CameraSource failed = cameraSource;
                synchronized (failed.cameraLock) {
                    failed.stop();
                    failed.frameProcessor.release();
                }
                cameraSource = null;
                preview.cameraSource = null;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Both detectors are called and their results stored first, so each sees every event; the
        // superclass handles the event only when neither detector used it.
        boolean b = scaleDetector.onTouchEvent(e);
        boolean c = gestureDetector.onTouchEvent(e);
        return b || c || super.onTouchEvent(e);
    }

    public final void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();

        // Options go into dQ and dQ into DM0; DM0 is the detector handed to
        // FrameProcessingRunnable at the end.
        SZ1 options = new SZ1();
        dQ nativeDetector = new dQ(context, options);
        DM0 barcodeDetector = new DM0(nativeDetector);

        GraphicOverlay overlay = graphicOverlay;
        BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory();
        barcodeFactory.graphicOverlay = overlay;
        barcodeFactory.listener = this;

        // The new processor gets an empty SparseArray in q and barcodeFactory in p; the loop below
        // reads that same q field on the previous processor.
        h multiProcessor = new h(0);
        multiProcessor.q = new SparseArray<>();
        multiProcessor.o_3 = 3;
        multiProcessor.p = barcodeFactory;

        // Replace the detector's processor, releasing the trackers of the previous one
        synchronized (barcodeDetector.p) {
            // With two trackers in the previous processor, a.q() runs on indices 0 and 1, the loop
            // exits at i = 2, and the array is cleared before the new processor is stored.
            h previous = (h) barcodeDetector.q;
            if (previous != null) {
                int i = 0;
                SparseArray trackers;
                while (true) {
                    trackers = (SparseArray) previous.q;
                    if (i >= trackers.size()) {
                        break;
                    }
                    ((IQ0) trackers.valueAt(i)).a.q();
                    i++;
                }
                trackers.clear();
            }
            barcodeDetector.q = multiProcessor;
        }

        // Native detector not available yet
        if (nativeDetector.k() == null) {
            Log.w(TAG, "Detector dependencies are not yet available.");

            // registerReceiver with a null receiver registers nothing and returns the current
            // sticky low-storage broadcast, so a non-null result means storage is low.
            IntentFilter lowStorageFilter = new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW");
            boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;

            if (hasLowStorage) {
                // The warning is only shown and logged; the camera source is still built below.
                Toast.makeText(this, R.string.verbinv_low_storage_error, Toast.LENGTH_LONG).show();
                Log.w(TAG, getString(R.string.verbinv_low_storage_error));
            }
        }

        Context applicationContext = getApplicationContext();
        CameraSource source = new CameraSource();
        // A null application context throws before any CameraSource field is set, leaving
        // cameraSource unchanged.
        if (applicationContext == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        source.context = applicationContext;
        source.facing = 0;
        source.requestedFps = 15.0F;
        // Focus and flash get the camera parameter strings when their extras are true, and null
        // otherwise.
        source.focusMode = autoFocus ? "continuous-picture" : null;
        source.flashMode = useFlash ? "torch" : null;
        source.frameProcessor = new FrameProcessingRunnable(source, barcodeDetector);
        // Assigned last, so cameraSource only ever holds a fully configured source.
        cameraSource = source;
    }
}

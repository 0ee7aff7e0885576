package it.inps.mobile.app.servizi.verificainvalidita.activity.barcodereader;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import actions.DialogActionListener;

import barcodescan.BarcodeCameraSource;
import barcodescan.BarcodeUpdateListener;
import barcodescan.CaptureGestureListener;
import barcodescan.FrameProcessor;
import barcodescan.ScaleListener;

import it.inps.mobile.app.servizi.activity.R;

import java.io.IOException;

import permissionui.PermissionRequestListener;

import tracking.BarcodeTrackerFactory;

/**
 * Activity that scans barcodes with the camera and draws overlay graphics for them.
 */
public final class BarcodeCaptureActivity extends AppCompatActivity implements BarcodeUpdateListener {
    private static final String TAG = "Barcode-reader";

    // intent request code to handle updating play services if needed.
    private static final int RC_HANDLE_GMS = 9001;

    // permission request codes need to be < 256
    private static final int RC_HANDLE_CAMERA_PERM = 2;

    // constants used to pass extra data in the intent
    private static final String AutoFocus = "AutoFocus";
    private static final String UseFlash = "UseFlash";

    public BarcodeCameraSource detector;
    public GestureDetector gestureDetector;

    public CameraSourcePreview preview;
    public GraphicOverlay overlay;
    public ScaleGestureDetector scaleGestureDetector;

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.barcode_capture);

        preview = (CameraSourcePreview) findViewById(R.id.preview);
        overlay = (GraphicOverlay) findViewById(R.id.graphicOverlay);

        // Both extras default to false when the intent does not carry them.
        boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
        boolean useFlash = getIntent().getBooleanExtra(UseFlash, false);

        // Check for the camera permission before accessing the camera.  If the
        // permission is not granted yet, request permission.
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // The camera source is only built here when the permission is already held. Otherwise
        // detector stays null until onRequestPermissionsResult builds it, and onResume does not
        // start a camera until then.
        if (rc == PackageManager.PERMISSION_GRANTED) {
            createCameraSource(autoFocus, useFlash);
        } else {
            Log.w(TAG, "Camera permission is not granted. Requesting permission");
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            // Without a rationale to show, the permission is requested at once. With one, the
            // request waits for a tap on the top layout.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, permissions, RC_HANDLE_CAMERA_PERM);
            } else {
                PermissionRequestListener listener = new PermissionRequestListener(this, 9, permissions);
                findViewById(R.id.topLayout).setOnClickListener(listener);
            }
        }

        // The gesture detectors are created whether or not permission is held, because
        // onTouchEvent uses both without a null check.
        gestureDetector = new GestureDetector(this, new CaptureGestureListener(this));
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener(this));
    }

    /**
     * Creates the camera source that feeds the barcode detector.
     */
    public final void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context context = getApplicationContext();

        // The detector hands its results to a processor that creates a tracker for each barcode.
        BarcodeDetector barcodeFactory = new BarcodeDetector.Builder(context).build();
        BarcodeTrackerFactory graphicBarcode = new BarcodeTrackerFactory(overlay, this);
        MultiProcessor<Barcode> processor = new MultiProcessor.Builder<>(graphicBarcode).build();

        // Replace the processor already attached to the detector, releasing it first.
        barcodeFactory.setProcessor(processor);

        // A detector that is not operational cannot run yet. Low storage is reported because it is
        // checked as a likely cause.
        if (!barcodeFactory.isOperational()) {
            Log.w(TAG, "Detector dependencies are not yet available.");
            // With a null receiver, registerReceiver only returns the current sticky broadcast, so
            // a non-null result means the storage-low state is in effect.
            boolean hasLowStorage = registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null;
            if (hasLowStorage) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                Log.w(TAG, getString(R.string.low_storage_error));
            }
        }

        Context mContext = getApplicationContext();
        BarcodeCameraSource cameraSource = new BarcodeCameraSource();
        if (mContext == null) {
            throw new IllegalArgumentException("No context supplied.");
        }
        cameraSource.context = mContext;

        cameraSource.facing = 0;

        float requestedFps = 15.0f;
        cameraSource.requestedFps = requestedFps;
        // When an extra is false, the mode is left null rather than set to a value.
        cameraSource.focusMode = autoFocus ? "continuous-picture" : null;
        cameraSource.flashMode = useFlash ? "torch" : null;
        cameraSource.frameProcessor = new FrameProcessor(cameraSource, barcodeFactory);

        // The detector field holds the camera source, not the barcode detector. onResume, the
        // start-failure path and onDestroy read it from here.
        this.detector = cameraSource;
    }

    /**
     * Restarts the camera.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The Play services dialog does not stop the camera start below; both happen in the same
        // onResume.
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int code = api.isGooglePlayServicesAvailable(getApplicationContext());
        // A non-zero code means Play services are not usable as installed.
        if (code != 0) {
            api.getErrorDialog(this, code, RC_HANDLE_GMS, null).show();
        }

        // Null while the camera permission is missing, or after an earlier start failed.
        BarcodeCameraSource cameraSource = this.detector;
        if (cameraSource != null) {
            try {
                CameraSourcePreview preview = this.preview;
                preview.overlay = overlay;
                preview.cameraSource = cameraSource;
                preview.startRequested = true;
                preview.startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                BarcodeCameraSource failedSource = detector;
                // The stop and the release of the frame detector happen under cameraLock, the same
                // lock onDestroy uses for its teardown.
                synchronized (failedSource.cameraLock) {
                    failedSource.stop();
                    FrameProcessor frameProcessor = failedSource.frameProcessor;
                    frameProcessor.detector.release();
                    frameProcessor.detector = null;
                }
                detector = null;
                this.preview.cameraSource = null;
            }
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    public final void onPause() {
        // Pausing only stops the camera. The source stays set so onResume can start it again.
        super.onPause();

        CameraSourcePreview p = this.preview;
        if (p != null) {
            BarcodeCameraSource cameraSource = p.cameraSource;
            if (cameraSource != null) {
                cameraSource.stop();
            }
        }
    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    @Override
    public final void onDestroy() {
        // Unlike onPause, this releases the frame detector and clears the preview's source, so
        // that source cannot be restarted.
        super.onDestroy();

        CameraSourcePreview p = this.preview;
        if (p != null) {
            BarcodeCameraSource cameraSource = p.cameraSource;
            if (cameraSource != null) {
                synchronized (cameraSource.cameraLock) {
                    cameraSource.stop();
                    FrameProcessor frameProcessor = cameraSource.frameProcessor;
                    frameProcessor.detector.release();
                    frameProcessor.detector = null;
                }
                p.cameraSource = null;
            }
        }

    }

    /**
     * Callback for the result from requesting permissions. An empty results array means the
     * request was cancelled.
     *
     * @param requestCode  The request code passed when requesting the permissions.
     * @param permissions  The requested permissions.
     * @param grantResults The grant results for the corresponding permissions.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes go to the superclass unchanged.
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            Log.d(TAG, "Got unexpected permission result: " + requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty results array, meaning the request was cancelled, is handled the same way as a
        // denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "Camera permission granted - initialize the camera source");
            // We have permission, so create the camerasource
            boolean autoFocus = getIntent().getBooleanExtra(AutoFocus, false);
            boolean useFlash = getIntent().getBooleanExtra(UseFlash, false);
            createCameraSource(autoFocus, useFlash);
            return;
        }

        Log.e(TAG, "Permission not granted: results len = " + grantResults.length +
                " Result code = " + (grantResults.length > 0 ? grantResults[0] : "(empty)"));

        DialogActionListener listener = new DialogActionListener(28, this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Multitracker sample")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.ok, listener)
                .show();
    }

    /**
     * Touch event handler.
     *
     * @param e MotionEvent pointer to the activity's touch events.
     * @return true if the event has been handled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Both detectors are called before the results are combined, so each one sees every event.
        // The superclass only gets the event when neither detector used it.
        boolean b = scaleGestureDetector.onTouchEvent(e);
        boolean c = gestureDetector.onTouchEvent(e);
        return b || c || super.onTouchEvent(e);
    }
}

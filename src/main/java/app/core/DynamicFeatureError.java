package app.core;

import android.app.Activity;
import android.widget.Toast;

import it.inps.mobile.app.servizi.activity.R;

/**
 * Tells the user that the chosen service could not be opened (its module failed to install or
 * its activity failed to start).
 */
public final class DynamicFeatureError {
    private DynamicFeatureError() {
    }

    public static void show(Activity activity) {
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.MessageDialogError, Toast.LENGTH_LONG).show());
    }
}

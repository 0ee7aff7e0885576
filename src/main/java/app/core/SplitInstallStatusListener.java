/*
 * Reacts to Play Core split-install progress for one session and, once the module is in place,
 * opens the requested screen. Updates whose session id differs from the owner's sessionId are
 * ignored. Status 2 shows the progress dialog. Status 5 hides it and starts the activity named by
 * className, passing the captured portal, service, extra value, home-card flag and any extra data.
 * Statuses 0, 6 and 7 log and show DynamicFeatureError, and any other status does nothing.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import it.inps.mobile.app.model.Servizio;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

public final class SplitInstallStatusListener implements SplitInstallStateUpdatedListener {
    /**
     * These are captured at construction so the later callback can build the launch intent without
     * reaching back to the caller.
     */
    public final Activity activity;
    public final String className;
    public final Integer extraValue;
    public final ProgressDialog progressDialog;
    public final String sourcePortal;
    public final Servizio servizio;
    public final InstallSession owner;
    public final boolean fromHomeCard;
    public final String extraData;

    public SplitInstallStatusListener(InstallSession dFServiceLocator, ProgressDialog progressDialog, Activity activity, String className, String sourcePortal, Servizio servizio, Integer extraValue, boolean fromHomeCard, String extraData) {
        this.owner = dFServiceLocator;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.className = className;
        this.sourcePortal = sourcePortal;
        this.servizio = servizio;
        this.extraValue = extraValue;
        this.fromHomeCard = fromHomeCard;
        this.extraData = extraData;
    }

    @Override
    public final void onStateUpdate(SplitInstallSessionState update) {
        SplitInstallSessionState splitInstallSessionState = update;
        // Only react to updates of the session started by the owner
        if (splitInstallSessionState.sessionId() == owner.sessionId) {
            Intent intent;
            switch (splitInstallSessionState.status()) {
                // UNKNOWN, FAILED and CANCELED are each logged and then tell the user the service
                // could not be opened.
                // Only case 5 starts the target activity.
                case 0:
                    // Unlike the failed and canceled cases, this case leaves the progress dialog
                    // as it is.
                    Log.d("BaseServiceLocator", "SplitInstallSessionStatus.UNKNOWN");
                    Log.e("BaseServiceLocator", "SplitInstallSessionStatus.UNKNOWN");
                    DynamicFeatureError.show(activity);
                    break;
                case 2:
                    // This runs again on every update with this status, and the dialog stays open
                    // until status 5, 6 or 7 hides it.
                    progressDialog.show();
                    break;
                case 5:
                    progressDialog.hide();
                    try {
                        // The activity is named by its class name, so the intent is built even for
                        // a service whose activity is not in this build.
                        intent = new Intent().setClassName(activity, className);
                        intent.putExtra("SRC_PORTAL", sourcePortal);
                        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
                        intent.putExtra("KEY_EXTRA_VAL", extraValue);
                        intent.putExtra("is_from_home_card", fromHomeCard);
                        // Extra data is added only when it is non-empty. A null extraData throws
                        // here and is handled by the catch below, so the user sees the error
                        // instead of the screen.
                        if (extraData.length() > 0) {
                            intent.putExtra("extra_data", extraData);
                        }
                        // Request code 403 lets the launching activity's onActivityResult
                        // recognise results coming back from this screen.
                        activity.startActivityForResult(intent, 403);
                    } catch (Exception e) {
                        e.printStackTrace();
                        String message = e.getMessage();
                        Log.e("BaseServiceLocator", message == null ? "Exception - No message" : message);
                        DynamicFeatureError.show(activity);
                    }
                    break;
                case 6:
                    Log.d("BaseServiceLocator", "SplitInstallSessionStatus.FAILED");
                    Log.e("BaseServiceLocator", "SplitInstallSessionStatus.FAILED");
                    progressDialog.hide();
                    DynamicFeatureError.show(activity);
                    break;
                case 7:
                    Log.d("BaseServiceLocator", "SplitInstallSessionStatus.CANCELED");
                    Log.e("BaseServiceLocator", "SplitInstallSessionStatus.CANCELED");
                    progressDialog.hide();
                    DynamicFeatureError.show(activity);
                    break;
            }
        }
    }
}

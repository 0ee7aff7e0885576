package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import it.inps.mobile.app.model.Servizio;
import app.core.jV2;

/**
 * Reacts only to updates whose session id matches the owner's, so updates from other install
 * sessions are ignored. Statuses without a case here are also ignored.
 */
public final class SplitInstallStatusListener implements StatusListener {
    public final Activity activity;
    public final String className;
    public final Integer extraValue;
    public final ProgressDialog progressDialog;
    public final String sourcePortal;
    public final Servizio servizio;
    public final Continuation2 owner;
    public final boolean fromHomeCard;
    public final String extraData;

    public SplitInstallStatusListener(Continuation2 dFServiceLocator, ProgressDialog progressDialog, Activity activity, String className, String sourcePortal, Servizio servizio, Integer extraValue, boolean fromHomeCard, String extraData) {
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
    public final void onStateChanged(Object update) {
        // The cast throws ClassCastException if any other update type is passed in.
        jV2 splitInstallSessionState = (jV2) update;
        // Only react to updates of the session started by the owner
        if (splitInstallSessionState.a_2 == owner.sessionId) {
            Intent intent;
            switch (splitInstallSessionState.b) {
                // UNKNOWN, FAILED and CANCELED are each logged and then launch an error coroutine.
                // Only case 5 starts the target activity.
                case 0:
                    Log.d("BaseServiceLocator", "SplitInstallSessionStatus.UNKNOWN");
                    AppLogger.logger.log(
                            LogEntryFactory.create("BaseServiceLocator",
                                    null,
                                    Log.ERROR,
                                    null,
                                    "SplitInstallSessionStatus.UNKNOWN")
                    );
                    CoroutineLauncher.launch(
                            AppCoroutineScope.INSTANCE,
                            null,
                            null,
                            new DynamicFeatureErrorCoroutine3(2, null),
                            3
                    );
                    break;
                case 2:
                    progressDialog.show();
                    break;
                case 5:
                    // Hidden before the launch attempt, so the dialog is already down if starting
                    // the activity fails.
                    progressDialog.hide();
                    try {
                        // Class.forName throws when className names no loadable class. That is
                        // caught below and takes the error path instead of crashing.
                        intent = new Intent(activity, Class.forName(className));
                        intent.putExtra("SRC_PORTAL", sourcePortal);
                        intent.putExtra("KEY_SERVIZIO_SELEZIONATO", servizio);
                        intent.putExtra("KEY_EXTRA_VAL", extraValue);
                        intent.putExtra("is_from_home_card", fromHomeCard);
                        // An empty string leaves out the extra. A null extraData throws here
                        // inside the try, so it also ends in the catch and no activity is started.
                        if (extraData.length() > 0) {
                            intent.putExtra("extra_data", extraData);
                        }
                        activity.startActivityForResult(intent, 403);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger logger2 = AppLogger.logger;
                        // getMessage may return null, hence the fixed fallback text.
                        String message = e.getMessage();
                        logger2.logException(
                                LogEntryFactory.create("BaseServiceLocator",
                                        null,
                                        Log.ERROR,
                                        null,
                                        message == null ? "Exception - No message" : message)
                        );
                        CoroutineLauncher.launch(
                                AppCoroutineScope.INSTANCE,
                                null,
                                null,
                                new DynamicFeatureErrorCoroutine2(2, null),
                                3
                        );
                    }
                    break;
                case 6:
                    Log.d("BaseServiceLocator", "SplitInstallSessionStatus.FAILED");
                    AppLogger.logger.log(
                            LogEntryFactory.create("BaseServiceLocator",
                                    null,
                                    Log.ERROR,
                                    null,
                                    "SplitInstallSessionStatus.FAILED")
                    );
                    CoroutineLauncher.launch(
                            AppCoroutineScope.INSTANCE,
                            null,
                            null,
                            new DynamicFeatureErrorTask(2, null),
                            3
                    );
                    break;
                case 7:
                    Log.d("BaseServiceLocator", "SplitInstallSessionStatus.CANCELED");
                    AppLogger.logger.log(
                            LogEntryFactory.create("BaseServiceLocator",
                                    null,
                                    Log.ERROR,
                                    null,
                                    "SplitInstallSessionStatus.CANCELED")
                    );
                    CoroutineLauncher.launch(
                            AppCoroutineScope.INSTANCE,
                            null,
                            null,
                            new FeatureErrorCoroutine(2, null),
                            3
                    );
                    break;
            }
        }
    }
}

/*
 * Handles dialog buttons for LoginActivity, choosing the action by switchingId. The actions are:
 * finish the activity, finish it with result 403, show a progress dialog and start login with or
 * without saving credentials, start login directly, or open the system date settings.
 */
package app.core;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;

import it.inps.mobile.app.home.activity.login.LoginActivity;
import it.inps.mobile.app.servizi.activity.R;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The values are handled as follows: 0 and 1 finish the activity, 2 finishes with result 403,
     * 3 saves credentials, 4 skips saving, and 5 only starts login. Any other value opens the date
     * settings.
     */
    public final int switchingId;
    public final LoginActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (switchingId) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.finish();
                return;
            // The result is set before finish so that the 403 is in place when the activity
            // closes.
            case 2:
                ((Activity) activity).setResult(403);
                ((Activity) activity).finish();
                return;
            case 3:
                // The progress dialog is handed to the activity with setProgressDialog before it
                // is shown, so the activity holds a reference to the dialog it shows.
                ProgressDialog progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(activity.getString(R.string.attendere));
                activity.setProgressDialog(progressDialog);
                progressDialog.show();
                // The snackbar message depends on whether saveCredentials returned true. Login
                // then starts whether saving succeeded or failed.
                if (activity.saveCredentials())
                    Snackbar.make(activity.getBinding().getRoot(), R.string.msg_credenziali_salvate, Snackbar.LENGTH_LONG).show();
                else
                    Snackbar.make(activity.getBinding().getRoot(), R.string.msg_credenziali_non_salvate_errore, Snackbar.LENGTH_LONG).show();
                activity.startLogin();
                return;
            case 4:
                ProgressDialog progressDialog1 = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
                progressDialog1.setIndeterminate(true);
                progressDialog1.setMessage(activity.getString(R.string.attendere));
                activity.setProgressDialog(progressDialog1);
                progressDialog1.show();
                // Case 4 never calls saveCredentials. It always shows the credentials-not-saved
                // message before starting login.
                Snackbar.make(activity.getBinding().getRoot(), R.string.msg_credenziali_non_salvate, Snackbar.LENGTH_LONG).show();
                activity.startLogin();
                return;
            case 5:
                activity.startLogin();
                return;
            default:
                // The action string is the value of Settings.ACTION_DATE_SETTINGS, so the system
                // date and time settings screen opens.
                Intent settingsIntent = new Intent("android.settings.DATE_SETTINGS");
                activity.startActivity(settingsIntent);
        }
    }

    public LoginDialogClickListener(final LoginActivity activity, final int switchingId) {
        this.switchingId = switchingId;
        this.activity = activity;
    }
}

package app.core;

import o.BaseActivity;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Dialog button handler chosen by kind. Kinds 0 and 6 finish the host activity. Every other value,
 * including unknown ones, navigates back. The reporter is used only for its log tag.
 */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final CassettoRispondiFragment reporter;
    public final BaseActivity host;

    public ErrorDialogClickListener(BaseActivity host, CassettoRispondiFragment reporter, int kind) {
        this.kind = kind;
        this.host = host;
        this.reporter = reporter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                host.finish();
                // finish() does not end this method, so the log line still runs.
                Log.i(reporter.TAG, "errorService");
                break;
            case 1:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "segnalazione");
                break;
            case 2:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "erroreGenerico");
                break;
            case 3:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "errorService");
                break;
            case 4:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "segnalazione");
                break;
            case 5:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "erroreGenerico");
                break;
            case 6:
                host.finish();
                Log.i(reporter.TAG, "errorService");
                break;
            case 7:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "segnalazione");
                break;
            // Unlisted kinds navigate back and log with the generic-error tag.
            default:
                host.getNavigation().goBack();
                Log.i(reporter.TAG, "erroreGenerico");
                break;
        }
    }
}

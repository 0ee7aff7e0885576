/*
 * Handles a dialog button press by closing the host activity or sending it a back press, then logs
 * an info line tagged with the reporter fragment's simple class name. Which action and message
 * apply depends only on kind; the pressed button index is ignored.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.content.DialogInterface;
import android.util.Log;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Fragment reporter;
    public final FragmentActivity host;

    public ErrorDialogClickListener(FragmentActivity host, Fragment reporter, int kind) {
        this.kind = kind;
        this.host = host;
        this.reporter = reporter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only kinds 0 and 6 finish the activity. Messages cycle by kind: 0, 3 and 6 log
        // errorService; 1, 4 and 7 log segnalazione; 2, 5 and any other value, including negatives
        // and 8 or more, log erroreGenerico.
        switch (kind) {
            case 0:
                host.finish();
                Log.i(reporter.getClass().getSimpleName(), "errorService");
                break;
            case 1:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "segnalazione");
                break;
            case 2:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "erroreGenerico");
                break;
            case 3:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "errorService");
                break;
            case 4:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "segnalazione");
                break;
            case 5:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "erroreGenerico");
                break;
            case 6:
                host.finish();
                Log.i(reporter.getClass().getSimpleName(), "errorService");
                break;
            case 7:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "segnalazione");
                break;
            default:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(reporter.getClass().getSimpleName(), "erroreGenerico");
                break;
        }
    }
}

/*
 * Handles a dialog button click by firing the host activity's back-press dispatcher and then
 * writing an info log entry. The log tag is the owning fragment's simple class name, and the index
 * given to the constructor only chooses which message is logged.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.content.DialogInterface;
import android.util.Log;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Chooses the log message: 0 and 2 log errorService, 1 and 3 log segnalazione, and any other
     * value, such as -1 or 4, logs erroreGenerico.
     */
    public final int index;
    public final FragmentActivity host;
    /**
     * Used only for its runtime class name, which becomes the log tag.
     */
    public final Fragment owner;

    public DialogClickListener2(FragmentActivity host, Fragment owner, int index) {
        this.index = index;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (index) {
            case 0:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(owner.getClass().getSimpleName(), "errorService");
                break;
            case 1:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(owner.getClass().getSimpleName(), "segnalazione");
                break;
            case 2:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(owner.getClass().getSimpleName(), "errorService");
                break;
            case 3:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(owner.getClass().getSimpleName(), "segnalazione");
                break;
            default:
                host.getOnBackPressedDispatcher().onBackPressed();
                Log.i(owner.getClass().getSimpleName(), "erroreGenerico");
                break;
        }
    }
}
